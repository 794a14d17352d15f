package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that registers with its parent, if any, and loads and stores its children. Subclasses
 * override load and store for their own settings and call super.
 */
public class ConfigurablePanel extends JPanel implements IConfigurable {

    private INode node;
    private List<IConfigurable> children = new ArrayList<IConfigurable>();

    public ConfigurablePanel(IConfigurable parent, INode node) {
        this.node = node;
        if (parent != null) {
            parent.addChild(this);
        }
    }

    public void load(IPreferences preferences) {
        for (IConfigurable child : children) {
            child.load(preferences);
        }
    }

    public void store(IPreferences preferences) {
        for (IConfigurable child : children) {
            child.store(preferences);
        }
    }

    public void addChild(IConfigurable child) {
        children.add(child);
    }

    public INode getNode() {
        return node;
    }
}
