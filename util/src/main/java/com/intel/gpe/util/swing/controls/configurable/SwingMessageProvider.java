package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.swing.controls.CloseListener;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Plain Swing message provider: a panel is shown in a modal dialog until its close listeners
 * fire; messages and exceptions are shown in option panes.
 */
public class SwingMessageProvider implements MessageProvider {

    private static Logger logger = Logger.getLogger("com.intel.gpe");

    /**
     * Returns when the dialog is gone. Closing the window calls the panel's closePanel first.
     */
    public void show(final GPEPanel panel) {
        final JDialog dialog = new JDialog((Frame) null, panel.getTitle(), true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                panel.closePanel();
            }
        });
        panel.addCloseListener(new CloseListener() {
            public void closed() {
                dialog.dispose();
            }
        });
        dialog.getContentPane().add(panel.getComponent());
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    public void showMessage(String message) {
        JOptionPane.showMessageDialog(null, message);
    }

    public void showException(String message, Throwable e) {
        logger.log(Level.WARNING, message, e);
        JOptionPane.showMessageDialog(null, message + "\n" + e, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
