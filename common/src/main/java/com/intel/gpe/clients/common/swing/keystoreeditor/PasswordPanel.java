package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.clients.common.swing.wrappers.OKCancelPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for a keystore password. Subclasses add fields above it; the last field always holds the
 * password the panel returns.
 */
public class PasswordPanel extends ConfigurablePanel implements OKCancelPanel {

    protected JPasswordField[] fields;
    private char[] password;

    public PasswordPanel(IConfigurable parent, INode node) {
        this(parent, node, "Keystore password:");
    }

    /**
     * One password field per label, in that order.
     */
    protected PasswordPanel(IConfigurable parent, INode node, String... labels) {
        super(parent, node);
        setLayout(new BorderLayout());
        JPanel grid = new JPanel(new GridLayout(labels.length, 2, 5, 5));
        grid.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fields = new JPasswordField[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JPasswordField(20);
            grid.add(new JLabel(labels[i]));
            grid.add(fields[i]);
        }
        add(grid, BorderLayout.CENTER);
    }

    public boolean applyValues() {
        password = fields[fields.length - 1].getPassword();
        return true;
    }

    public boolean cancelValues() {
        password = null;
        return true;
    }

    /**
     * The password typed when OK was pressed; null before that and after Cancel.
     */
    public char[] getPassword() {
        return password;
    }

    public Component getComponent() {
        return this;
    }
}
