/*
 * Checks that both local file choosers approve, cancel and remember the last directory. Approving
 * with no file leaves the chooser open, approving a chosen file closes it and reports the file's
 * absolute path, and cancelling closes it and clears the file. A fresh instance on the same node
 * that calls load after store reopens the file's directory. Each test shares the close counter and
 * one preferences object across its steps, so the expected counts of 0, 1 and 2 depend on the
 * order of the calls.
 */
package com.intel.gpe.clients.common.swing.localfs;

import static org.junit.Assert.*;

import com.intel.gpe.util.defaults.preferences.NodeImpl;
import com.intel.gpe.util.preferences.PropertiesPreferences;
import com.intel.gpe.util.swing.controls.CloseListener;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalFileChooserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private int closes;
    /**
     * Counts close events for whichever chooser it is added to; JUnit makes a new test instance
     * per method, so each test starts at zero.
     */
    private CloseListener counter = new CloseListener() {
        public void closed() {
            closes++;
        }
    };

    /** Job 2: approve gives the absolute path, cancel null; store and load reopen the directory. */
    @Test
    public void panelApprovesCancelsAndRemembersDirectory() throws Exception {
        // Each test points the java.util.prefs.userRoot property at its own new temporary file
        // before it creates the preferences object.
        System.setProperty("java.util.prefs.userRoot", tmp.newFile().getPath());
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        NodeImpl node = new NodeImpl(null, "Chooser");
        File file = tmp.newFile("a.txt");
        LocalFileChooserPanel panel = new LocalFileChooserPanel(null, node, node.getKey("dir"), "Open");
        panel.addCloseListener(counter);
        // Approving before any file is set must not fire a close, so the counter stays 0 and no
        // file is reported.
        panel.approveSelection();
        assertEquals(0, closes);
        assertNull(panel.getFile());

        // The file lies in the temporary root, so this is the directory that store is expected to
        // record.
        panel.setFile(file.getPath());
        panel.approveSelection();
        assertEquals(1, closes);
        assertEquals(file.getAbsolutePath(), panel.getFile());
        panel.store(prefs);

        // A second panel on the same node and key starts empty; only load can give it the
        // directory written by the first panel's store.
        LocalFileChooserPanel next = new LocalFileChooserPanel(null, node, node.getKey("dir"), "Open");
        next.load(prefs);
        assertEquals(tmp.getRoot().getAbsoluteFile(), next.getCurrentDirectory().getAbsoluteFile());

        // Cancel fires the second close event and clears the chosen file, so getFile returns null
        // again.
        panel.cancelSelection();
        assertEquals(2, closes);
        assertNull(panel.getFile());

        // A plain name lies in the working directory.
        panel.setFile("c.txt");
        // Store still derives the directory from the last set name after a cancel; a bare name
        // gives the directory that new File("") resolves to.
        panel.store(prefs);
        assertEquals(new File("").getAbsolutePath(), prefs.get(node.getKey("dir")));
    }

    /** Job 2: the same through FileChooser, which keeps the directory under its node. */
    @Test
    public void chooserApprovesCancelsAndRemembersDirectory() throws Exception {
        System.setProperty("java.util.prefs.userRoot", tmp.newFile().getPath());
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        NodeImpl node = new NodeImpl(null, "Local");
        File file = tmp.newFile("b.txt");
        // Only the node is passed, with the other three arguments null, yet store and load must
        // still round-trip the directory.
        LocalFileChooser chooser = new LocalFileChooser(null, node, null, null);
        chooser.addCloseListener(counter);
        chooser.approveSelection();
        assertEquals(0, closes);

        // Sets the selection as a File object rather than a path string; approving then closes
        // once.
        chooser.setSelectedFile(file);
        chooser.approveSelection();
        assertEquals(1, closes);
        assertEquals(file.getAbsolutePath(), chooser.getFile());
        chooser.store(prefs);

        LocalFileChooser next = new LocalFileChooser(null, node, null, null);
        next.load(prefs);
        assertEquals(tmp.getRoot().getAbsoluteFile(), next.getCurrentDirectory().getAbsoluteFile());

        chooser.cancelSelection();
        assertEquals(2, closes);
        assertNull(chooser.getFile());
    }
}
