/*
 * A CardLayout that, on each switch, stores the previously shown component's settings into the
 * shared preferences and then loads the new component's settings before showing its card.
 */
package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.defaults.preferences.IPreferences;

import java.awt.CardLayout;
import java.awt.Container;

public class TreeLayout extends CardLayout {

    private IPreferences preferences;
    private IConfigurable prevComponent;

    public TreeLayout(IPreferences preferences) {
        this.preferences = preferences;
    }

    public void show(IConfigurable component, Container parent, String name) {
        if (prevComponent != null) {
            prevComponent.store(preferences);
        }
        // If the same component is shown again, it first stores its own state and then reloads it.
        component.load(preferences);

        prevComponent = component;

        super.show(parent, name);
    }

}
