/*
 * Collects the parts of a distinguished name in a grid of labelled text fields and joins them into
 * one string when OK is applied. The constructor makes one field per entry of KEYS. applyValues
 * checks the common name and builds dnString, cancelValues clears it, and getDNString reads the
 * outcome once the dialog has closed.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.clients.common.swing.wrappers.OKCancelPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.naming.ldap.Rdn;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the distinguished name of a certification request. The common name is required; empty
 * fields are left out of the name.
 */
public class CSRPanel extends ConfigurablePanel implements OKCancelPanel {

    /**
     * KEYS and LABELS are read with the same index, so they must keep the same length and order.
     * CN must stay first, because applyValues checks fields[0] as the common name.
     */
    private static final String[] KEYS = {"CN", "OU", "O", "L", "ST", "C", "EMAILADDRESS"};
    private static final String[] LABELS = {"Common name:", "Organisational unit:", "Organisation:",
            "Location:", "State:", "Country (two letters):", "E-mail:"};

    private JTextField[] fields = new JTextField[KEYS.length];
    private MessageProvider messageProvider;
    private String dnString;

    public CSRPanel(IConfigurable parent, INode node, MessageProvider messageProvider) {
        super(parent, node);
        this.messageProvider = messageProvider;
        setLayout(new BorderLayout());
        JPanel grid = new JPanel(new GridLayout(KEYS.length, 2, 5, 5));
        grid.setBorder(BorderFactory.createTitledBorder("Distinguished name"));
        for (int i = 0; i < KEYS.length; i++) {
            fields[i] = new JTextField(25);
            grid.add(new JLabel(LABELS[i]));
            grid.add(fields[i]);
        }
        add(grid, BorderLayout.CENTER);
    }

    /**
     * Builds the name in field order, e.g. "CN=Jane Doe, O=Lab, C=DE", escaping special
     * characters.
     */
    public boolean applyValues() {
        // A blank common name shows a message and returns false, which keeps the panel open and
        // leaves dnString as it was.
        if (fields[0].getText().trim().length() == 0) {
            messageProvider.showMessage("Please enter a common name.");
            return false;
        }
        StringBuilder dn = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) {
            String value = fields[i].getText().trim();
            if (value.length() > 0) {
                // The separator goes only before the second and later parts, so blank fields leave
                // no stray commas.
                if (dn.length() > 0) {
                    dn.append(", ");
                }
                // Escaping keeps a value from splitting the name, e.g. "Lab, Inc" becomes "Lab\,
                // Inc".
                dn.append(KEYS[i]).append('=').append(Rdn.escapeValue(value));
            }
        }
        dnString = dn.toString();
        return true;
    }

    public boolean cancelValues() {
        dnString = null;
        return true;
    }

    /**
     * The distinguished name typed when OK was pressed; null before that and after Cancel.
     */
    public String getDNString() {
        return dnString;
    }

    public Component getComponent() {
        return this;
    }
}
