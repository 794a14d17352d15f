/*
 * Exercises the text editor's actions without a screen: a scripted MessageProvider receives each
 * file chooser the editor shows, approves or cancels it at once according to the test's fields,
 * and counts the calls. Loading, saving and status updates may finish later on other threads, so
 * the tests poll the status line or the file contents for up to about two seconds. Any message or
 * exception the editor reports fails the test.
 */
package com.intel.gpe.util.swing.controls.configurable;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextEditorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** File the chooser approves, or selects and cancels when cancel is set; null cancels it. */
    private File choice;
    /**
     * When set, the chooser selects choice and then cancels, so that selection must not be taken.
     */
    private boolean cancel;
    /**
     * Number of times a chooser was shown.
     */
    private int shown;

    private TextEditor editor = new TextEditor(null, new MessageProvider() {
        public void show(GPEPanel panel) {
            shown++;
            // Each panel the editor shows is handled as a JFileChooser and answered before show
            // returns.
            JFileChooser chooser = (JFileChooser) panel;
            if (choice == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(choice);
                if (cancel) {
                    chooser.cancelSelection();
                } else {
                    chooser.approveSelection();
                }
            }
        }

        public void showMessage(String message) {
            // The editor is not expected to show messages; doing so fails the test.
            fail(message);
        }

        public void showException(String message, Throwable e) {
            throw new AssertionError(message, e);
        }
    });

    /**
     * Polls up to 200 times, 10 ms apart, about two seconds in all; the empty invokeAndWait waits
     * until events queued on the event thread before it have run, so status changes posted there
     * are seen.
     */
    private void awaitStatus(String status) throws Exception {
        for (int i = 0; i < 200 && !status.equals(editor.getStatusMessage()); i++) {
            Thread.sleep(10);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }
        assertEquals(status, editor.getStatusMessage());
    }

    private void awaitContent(File f, String text) throws Exception {
        // Waits the same way until the file exists and holds exactly text; the final read throws
        // if it never appeared.
        for (int i = 0; i < 200 && !(f.exists() && text.equals(new String(Files.readAllBytes(f.toPath())))); i++) {
            Thread.sleep(10);
        }
        assertEquals(text, new String(Files.readAllBytes(f.toPath())));
    }

    private File file(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /** Job 2: open, edit with cut, paste, undo and redo, save, save as and new. */
    @Test
    public void openEditSaveSaveAsNew() throws Exception {
        choice = file("a.txt", "one\n");
        editor.openAction.actionPerformed(null);
        awaitStatus("File: " + choice.getAbsolutePath());
        assertEquals("one\n", editor.getText());

        // Text becomes one, a newline and two; cutting 0 to 4 takes one and the newline, leaving
        // two, and pasting at 3 gives twoone plus a newline.
        editor.textArea.append("two");
        editor.textArea.select(0, 4);
        editor.cutAction.actionPerformed(null);
        editor.textArea.setCaretPosition(3);
        editor.pasteAction.actionPerformed(null);
        assertEquals("twoone\n", editor.getText());
        editor.textArea.select(0, 3);
        editor.copyAction.actionPerformed(null);
        // Caret 7 is the end of twoone plus its newline, so the copied two lands at the very end.
        editor.textArea.setCaretPosition(7);
        editor.pasteAction.actionPerformed(null);
        assertEquals("twoone\ntwo", editor.getText());
        // Undo removes just the last paste and redo puts it back.
        editor.undoAction.actionPerformed(null);
        assertEquals("twoone\n", editor.getText());
        editor.redoAction.actionPerformed(null);
        assertEquals("twoone\ntwo", editor.getText());

        editor.saveAction.actionPerformed(null);
        // Saving may finish on another thread, hence the wait.
        awaitContent(choice, "twoone\ntwo");
        File other = new File(tmp.getRoot(), "b.txt");
        choice = other;
        editor.saveAsAction.actionPerformed(null);
        awaitContent(other, "twoone\ntwo");
        assertEquals(other, editor.getFile());

        // New clears the text, forgets the file and empties the undo history.
        editor.newAction.actionPerformed(null);
        assertEquals("", editor.getText());
        assertNull(editor.getFile());
        assertFalse(editor.undoAction.isEnabled());
    }

    @Test
    public void cancelledOrMissingOpenLoadsNothing() throws Exception {
        editor.setText("kept");
        // choice is still null, so this first chooser is cancelled; the second approves a file
        // that does not exist.
        editor.openAction.actionPerformed(null);
        choice = new File(tmp.getRoot(), "missing.txt");
        editor.openAction.actionPerformed(null);
        // Gives any background load time to run before checking that the text was left alone.
        Thread.sleep(100);
        assertEquals(2, shown);
        assertEquals("kept", editor.getText());
    }

    /** A file only selected in a cancelled chooser is not the one Save writes. */
    @Test
    public void saveAfterCancelledChoiceWritesCurrentFile() throws Exception {
        File a = file("a.txt", "one\n");
        choice = a;
        editor.openAction.actionPerformed(null);
        awaitStatus("File: " + a.getAbsolutePath());
        choice = file("b.txt", "other");
        cancel = true;
        // Both this open and the following save as select b.txt and cancel, so the editor's file
        // stays a.txt.
        editor.openAction.actionPerformed(null);
        editor.saveAsAction.actionPerformed(null);
        editor.textArea.append("two");
        editor.saveAction.actionPerformed(null);
        awaitContent(a, "one\ntwo");
        // b.txt was never written.
        assertEquals("other", new String(Files.readAllBytes(choice.toPath())));
    }

    /** A failed load keeps the shown text and its undo history, and says why in the status line. */
    @Test
    public void failedLoadKeepsDocument() throws Exception {
        editor.setText("kept");
        File missing = new File(tmp.getRoot(), "missing.txt");
        // The missing file is set directly and loaded without a chooser.
        editor.setFile(missing);
        editor.loadSynchronously();
        awaitStatus("Loading file " + missing + " failed! Reason: " + missing + " (No such file or directory)");
        assertEquals("kept", editor.getText());
        // Undo still reverts setText, so the failed load did not clear the history.
        editor.undoAction.actionPerformed(null);
        assertEquals("", editor.getText());
    }

    /** The loaded document is put in place on the event thread. */
    @Test
    public void loadShowsDocumentOnEventThread() throws Exception {
        // An array so the listener lambda can record a result; a document property change marks
        // the new document being installed.
        final boolean[] onEventThread = new boolean[1];
        editor.textArea.addPropertyChangeListener("document", e -> onEventThread[0] = SwingUtilities.isEventDispatchThread());
        choice = file("e.txt", "e");
        editor.openAction.actionPerformed(null);
        awaitStatus("File: " + choice.getAbsolutePath());
        assertTrue(onEventThread[0]);
    }

    /** Lines end in LF after loading, and the loaded text is not undoable. */
    @Test
    public void loadNormalisesLineEndsAndClearsUndo() throws Exception {
        editor.setText("x");
        assertTrue(editor.undoAction.isEnabled());
        // CRLF input comes back as LF lines, with a final newline added.
        choice = file("crlf.txt", "a\r\nb");
        editor.openAction.actionPerformed(null);
        awaitStatus("File: " + choice.getAbsolutePath());
        assertEquals("a\nb\n", editor.getText());
        assertFalse(editor.undoAction.isEnabled());
    }

    @Test
    public void saveWithoutFileAsksForOne() throws Exception {
        editor.setText("new");
        choice = new File(tmp.getRoot(), "c.txt");
        editor.saveAction.actionPerformed(null);
        // Save with no current file shows exactly one chooser and writes to the chosen file.
        assertEquals(1, shown);
        awaitContent(choice, "new");
    }

    @Test
    public void saveIntoMissingDirectoryWritesNothing() throws Exception {
        File f = new File(tmp.getRoot(), "gone/d.txt");
        editor.setText("x");
        editor.setFile(f);
        editor.saveAction.actionPerformed(null);
        // The save is refused with a status message and the file is not created.
        awaitStatus("Directory for file " + f.getAbsolutePath() + " does not exist!");
        assertFalse(f.exists());
    }
}
