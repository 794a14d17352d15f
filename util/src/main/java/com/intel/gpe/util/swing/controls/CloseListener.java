package com.intel.gpe.util.swing.controls;

/** Told when a panel is done and its window may close. */
public interface CloseListener {

    public void closed();
}
