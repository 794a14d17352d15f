package com.intel.gpe.clients.common.swing.wrappers;

/** A panel shown in an {@link OKCancelWrapper}; it takes or drops the user's input. */
public interface OKCancelPanel extends OKPanel {

    /** Takes the input; false keeps the panel open. */
    public boolean applyValues();

    /** Drops the input; false keeps the panel open. */
    public boolean cancelValues();
}
