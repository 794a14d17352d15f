package com.intel.gpe.util.swing.controls.configurable;

/** Names of GUI settings kept under a panel's node. */
public enum GUIKeys {
    lastPath, width, height;

    public String getKey() {
        return name();
    }
}
