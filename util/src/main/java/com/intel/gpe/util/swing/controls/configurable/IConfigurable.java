package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;

/** A component that keeps its settings in preferences under its node, and so do its children. */
public interface IConfigurable {

    public void load(IPreferences preferences);

    public void store(IPreferences preferences);

    /** The child is loaded and stored along with this one. */
    public void addChild(IConfigurable child);

    public INode getNode();
}
