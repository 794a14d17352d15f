package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.Arrays;

/**
 * Asks for a new password, typed twice. OK keeps the panel open until both fields match.
 */
public class DefinePasswordPanel extends PasswordPanel {

    private MessageProvider messageProvider;

    public DefinePasswordPanel(IConfigurable parent, INode node, MessageProvider messageProvider) {
        this(parent, node, messageProvider, "New password:", "Repeat new password:");
    }

    /**
     * The last two labels name the new password and its repetition.
     */
    protected DefinePasswordPanel(IConfigurable parent, INode node, MessageProvider messageProvider, String... labels) {
        super(parent, node, labels);
        this.messageProvider = messageProvider;
    }

    public boolean applyValues() {
        if (!Arrays.equals(fields[fields.length - 2].getPassword(), fields[fields.length - 1].getPassword())) {
            messageProvider.showMessage("The two new passwords differ. Please type them again.");
            return false;
        }
        return super.applyValues();
    }
}
