package com.intel.gpe.util.defaults.preferences;

/** Reads and writes values by key. */
public interface IPreferences {

    /** Returns the stored value, or null when none is stored. */
    public <T> T get(IKey<T> key);

    public <T> void set(IKey<T> key, T value);
}
