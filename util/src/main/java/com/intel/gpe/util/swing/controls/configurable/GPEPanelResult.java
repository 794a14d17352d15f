package com.intel.gpe.util.swing.controls.configurable;

/** How a panel was closed. */
public enum GPEPanelResult {
    OK, CANCEL, YES, NO
}
