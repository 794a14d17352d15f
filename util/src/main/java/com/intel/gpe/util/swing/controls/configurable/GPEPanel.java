package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.swing.controls.CloseListener;

import java.awt.Component;

/**
 * A panel shown by a {@link MessageProvider}. It tells its close listeners when it is done and
 * then reports how it was closed.
 */
public interface GPEPanel extends IConfigurable {

    public Component getComponent();

    public String getTitle();

    public void addCloseListener(CloseListener listener);

    /** Called when the window showing the panel is closed by the user. */
    public void closePanel();

    public GPEPanelResult getResult();
}
