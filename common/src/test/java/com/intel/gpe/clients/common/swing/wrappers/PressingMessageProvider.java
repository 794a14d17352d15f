/*
 * A MessageProvider for tests that clicks buttons instead of displaying a panel, and that keeps
 * messages in a list. On each show it attaches a listener that sets closed, then goes through the
 * given labels in order. For each label it presses every button with that text in the panel's
 * component tree, stopping once a close has been seen. The static find walks a container
 * recursively, and tests also use it to reach text fields and checkboxes.
 */
package com.intel.gpe.clients.common.swing.wrappers;

import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/** Answers a shown panel by pressing its buttons with the given texts while it stays open. */
public class PressingMessageProvider implements MessageProvider {

    public List<String> messages = new ArrayList<String>();
    public boolean closed;
    private String[] texts;

    public PressingMessageProvider(String... texts) {
        this.texts = texts;
    }

    public void show(GPEPanel panel) {
        // Resetting lets one provider be shown again; each call adds one more close listener to
        // the panel.
        closed = false;
        panel.addCloseListener(new CloseListener() {
            public void closed() {
                closed = true;
            }
        });
        // Labels are tried in the order given. With no labels nothing is pressed, and after a
        // close any remaining matches are skipped.
        for (String text : texts) {
            // The button list is searched again for each label, so buttons added by an earlier
            // press are also found.
            for (JButton button : find((Container) panel.getComponent(), JButton.class)) {
                if (!closed && button.getText().equals(text)) {
                    // A zero press time clicks without delay, so the action listeners run before
                    // doClick returns.
                    button.doClick(0);
                }
            }
        }
    }

    public void showMessage(String message) {
        messages.add(message);
    }

    /**
     * Only the message text is recorded; the throwable is not kept.
     */
    public void showException(String message, Throwable e) {
        messages.add(message);
    }

    /** The components of the type inside container, in layout order. */
    public static <T> List<T> find(Container container, Class<T> type) {
        List<T> result = new ArrayList<T>();
        // Depth first: a matching component is added before the components inside it, which gives
        // layout order.
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                result.add(type.cast(c));
            }
            if (c instanceof Container) {
                result.addAll(find((Container) c, type));
            }
        }
        return result;
    }
}
