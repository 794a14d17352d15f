/*
 * Puts an old-password field before the new password and its repeat, so fields[0] is the old
 * password. applyValues runs the parent's match check first, and cancelValues clears both
 * passwords.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

/**
 * Asks for the old password and a new one, typed twice.
 */
public class ChangePasswordPanel extends DefinePasswordPanel {

    private char[] oldPassword;

    public ChangePasswordPanel(IConfigurable parent, INode node, MessageProvider messageProvider) {
        super(parent, node, messageProvider, "Old password:", "New password:", "Repeat new password:");
    }

    public boolean applyValues() {
        if (!super.applyValues()) {
            return false;
        }
        // This is read only after the new passwords match, so a mismatch leaves the old password
        // unchanged.
        oldPassword = fields[0].getPassword();
        return true;
    }

    public boolean cancelValues() {
        oldPassword = null;
        return super.cancelValues();
    }

    /**
     * Null before OK and after Cancel.
     */
    public char[] getOldPassword() {
        return oldPassword;
    }

    public char[] getNewPassword() {
        return getPassword();
    }
}
