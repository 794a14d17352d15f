package com.intel.gpe.clients.common.swing.wrappers;

import java.awt.Component;

/** A panel shown in an {@link OKWrapper}. */
public interface OKPanel {

    public Component getComponent();
}
