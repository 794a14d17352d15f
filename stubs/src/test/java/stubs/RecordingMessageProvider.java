/*
 * Records messages and exceptions for tests; showing a panel fails.
 */
package stubs;

import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: keeps the messages and exceptions it is asked to show.
 */
public class RecordingMessageProvider implements MessageProvider {
    public final List<String> messages = new ArrayList<String>();
    public final List<Throwable> exceptions = new ArrayList<Throwable>();

    public void show(GPEPanel panel) {
        throw new AssertionError("no panel expected");
    }

    public void showMessage(String message) {
        messages.add(message);
    }

    public void showException(String message, Throwable e) {
        exceptions.add(e);
    }
}
