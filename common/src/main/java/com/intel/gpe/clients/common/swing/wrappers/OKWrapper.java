package com.intel.gpe.clients.common.swing.wrappers;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Shows a panel with an OK button below it. A pressed button closes the wrapper and becomes its
 * result.
 */
public class OKWrapper extends ConfigurablePanel implements GPEPanel {

    private List<CloseListener> listeners = new Vector<CloseListener>();
    private JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private String title;
    private GPEPanelResult closeResult;
    private GPEPanelResult result;

    public OKWrapper(IConfigurable parent, String title, OKPanel panel) {
        this(parent, title, panel, GPEPanelResult.OK);
        addButton(Messages.getString(MessagesKeys.common_panels_wrappers_OKWrapper_OK), GPEPanelResult.OK);
    }

    /**
     * Lays out the panel above an empty button row. closeResult is the result until a button
     * closes the wrapper, and after the user closes its window.
     */
    protected OKWrapper(IConfigurable parent, String title, OKPanel panel, GPEPanelResult closeResult) {
        super(parent, null);
        this.title = title;
        this.closeResult = closeResult;
        this.result = closeResult;
        setLayout(new BorderLayout());
        add(panel.getComponent(), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    protected void addButton(String text, final GPEPanelResult pressed) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                press(pressed);
            }
        });
        buttons.add(button);
    }

    /** Closes the wrapper with the pressed button's result. */
    protected void press(GPEPanelResult pressed) {
        result = pressed;
        for (CloseListener listener : listeners) {
            listener.closed();
        }
    }

    public Component getComponent() {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void addCloseListener(CloseListener listener) {
        listeners.add(listener);
    }

    public void closePanel() {
        result = closeResult;
    }

    public GPEPanelResult getResult() {
        return result;
    }
}
