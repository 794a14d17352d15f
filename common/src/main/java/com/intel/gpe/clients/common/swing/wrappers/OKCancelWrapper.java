package com.intel.gpe.clients.common.swing.wrappers;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

/**
 * Shows a panel with OK and Cancel buttons. OK closes only when the panel applies its values,
 * Cancel only when it drops them; closing the window cancels.
 */
public class OKCancelWrapper extends OKWrapper {

    private OKCancelPanel panel;

    public OKCancelWrapper(IConfigurable parent, String title, OKCancelPanel panel) {
        super(parent, title, panel, GPEPanelResult.CANCEL);
        this.panel = panel;
        addButton(Messages.getString(MessagesKeys.common_panels_wrappers_OKCancelWrapper_OK), GPEPanelResult.OK);
        addButton(Messages.getString(MessagesKeys.common_panels_wrappers_OKCancelWrapper_Cancel), GPEPanelResult.CANCEL);
    }

    protected void press(GPEPanelResult pressed) {
        if (pressed == GPEPanelResult.OK ? panel.applyValues() : panel.cancelValues()) {
            super.press(pressed);
        }
    }

    public void closePanel() {
        panel.cancelValues();
        super.closePanel();
    }
}
