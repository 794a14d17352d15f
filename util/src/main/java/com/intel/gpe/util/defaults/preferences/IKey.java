package com.intel.gpe.util.defaults.preferences;

import java.util.prefs.Preferences;

/**
 * A preference value of type T kept under a node. The key reads and writes its value in the
 * preference node that stands for {@link #getNode()}.
 */
public interface IKey<T> {

    public INode getNode();

    /** Returns the value, or null when none is stored. */
    public T read(Preferences node);

    public void write(Preferences node, T value);
}
