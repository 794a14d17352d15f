/*
 * Builds a two-button confirmation dialog on top of OKWrapper. The constructor passes NO as
 * OKWrapper's fourth argument, then adds one Yes button and one No button, each with its result.
 * showConfirmation puts the message in a bordered panel and wraps it. It hands the wrapper to the
 * MessageProvider and then reads back whichever result was recorded.
 */
package com.intel.gpe.clients.common.swing.wrappers;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/** Shows a panel with Yes and No buttons; closing the window answers No. */
public class YesNoWrapper extends OKWrapper {

    public YesNoWrapper(IConfigurable parent, String title, OKPanel panel) {
        super(parent, title, panel, GPEPanelResult.NO);
        // Button labels are looked up through Messages, so the text depends on the resource bundle
        // it resolves and not on the result constants.
        addButton(Messages.getString(MessagesKeys.common_panels_wrappers_YesNoWrapper_Yes), GPEPanelResult.YES);
        addButton(Messages.getString(MessagesKeys.common_panels_wrappers_YesNoWrapper_No), GPEPanelResult.NO);
    }

    /**
     * Asks the question in a window titled title, under the header, and returns YES or NO.
     */
    public static GPEPanelResult showConfirmation(IConfigurable parent, String title, String header,
            String message, MessageProvider messageProvider) {
        // The panel is final so the anonymous OKPanel below can capture it; getComponent only
        // returns this prebuilt panel.
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new TitledBorder(header));
        panel.add(new JLabel(message), BorderLayout.CENTER);
        YesNoWrapper wrapper = new YesNoWrapper(parent, title, new OKPanel() {
            public Component getComponent() {
                return panel;
            }
        });
        // The result is read only after show returns, so this relies on show blocking until the
        // wrapper has been answered or closed; otherwise getResult would not yet hold the choice.
        messageProvider.show(wrapper);
        return wrapper.getResult();
    }
}
