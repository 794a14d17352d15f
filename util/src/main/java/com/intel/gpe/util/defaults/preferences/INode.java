package com.intel.gpe.util.defaults.preferences;

/** A node of the preference tree, e.g. the settings of one panel. */
public interface INode {

    /** Path relative to the preferences root, with "/" between names, e.g. "Registries/12". */
    public String getPath();

    /** A string value named name under this node. */
    public IKey<String> getKey(String name);
}
