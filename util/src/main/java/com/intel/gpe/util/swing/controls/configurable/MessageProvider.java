package com.intel.gpe.util.swing.controls.configurable;

/** Shows panels, messages and failures to the user. */
public interface MessageProvider {

    /** Shows the panel and returns when its close listeners have fired. */
    public void show(GPEPanel panel);

    public void showMessage(String message);

    public void showException(String message, Throwable e);
}
