package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.clients.common.swing.wrappers.OKCancelPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Asks for a new alias, starting from the old one. OK is refused while the field is blank.
 */
public class ChangeAliasPanel extends ConfigurablePanel implements OKCancelPanel {

    private JTextField aliasField;
    private String alias;

    public ChangeAliasPanel(IConfigurable parent, INode node, String alias) {
        super(parent, node);
        this.alias = alias;
        aliasField = new JTextField(alias, 20);
        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(new JLabel("New alias:"), BorderLayout.WEST);
        add(aliasField, BorderLayout.CENTER);
    }

    public boolean applyValues() {
        if (aliasField.getText().trim().length() == 0) {
            return false;
        }
        alias = aliasField.getText().trim();
        return true;
    }

    public boolean cancelValues() {
        return true;
    }

    /**
     * The alias typed when OK was pressed, else the old one.
     */
    public String getAlias() {
        return alias;
    }

    public Component getComponent() {
        return this;
    }
}
