/*
 * A file chooser that acts as an OK/Cancel panel. Approve and cancel both go through close, which
 * records the outcome and the chosen absolute path, and the close listeners are told only when
 * close succeeds. Callers read the outcome through getFile once a listener fires.
 */
package com.intel.gpe.clients.common.swing.localfs;

import com.intel.gpe.clients.common.swing.remotefs.FileChooser;
import com.intel.gpe.clients.common.swing.tree.BaseNode;
import com.intel.gpe.clients.common.swing.wrappers.OKCancelPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;

public class LocalFileChooser extends FileChooser implements OKCancelPanel {

    /**
     * Listeners run in the order they were added, each time a close succeeds.
     */
    private List<CloseListener> listeners = new Vector<CloseListener>();
    private GPEPanelResult result;
    private String file;

    public LocalFileChooser(IConfigurable parent, INode node, MessageProvider messageProvider, BaseNode root) {
        super(parent, node, root);
    }

    public void approveSelection() {
        if (close(GPEPanelResult.OK)) {
            notifyListeners();
        }
    }

    public void cancelSelection() {
        if (close(GPEPanelResult.CANCEL)) {
            notifyListeners();
        }
    }

    public void addCloseListener(CloseListener listener) {
        listeners.add(listener);
    }

    /**
     * Cancel always succeeds and clears the path; OK fails, leaving the previous path and sending
     * no notice, when nothing is selected, though the result field is still set.
     */
    public boolean close(GPEPanelResult result) {
        this.result = result;
        if (result == GPEPanelResult.CANCEL) {
            file = null;
            return true;
        } else {
            if (getSelectedFile() == null) {
                return false;
            }
            file = getSelectedFile().getAbsolutePath();
            return true;
        }
    }

    public void notifyListeners() {
        for (CloseListener listener : listeners) {
            listener.closed();
        }
    }

    /**
     * The absolute path saved by the last approve, or null after a cancel.
     */
    public String getFile() {
        return file;
    }

    /**
     * Reports success even when approveSelection found no selection and so notified no one.
     */
    public boolean applyValues() {
        approveSelection();
        return true;
    }

    public boolean cancelValues() {
        return true;
    }

    /**
     * Each call wraps this chooser in a new JScrollPane, so a chooser shown twice sits inside two
     * scroll panes.
     */
    public Component getComponent() {
        return new JScrollPane(this);
    }

}
