/*
 * Checks that switching cards through TreeLayout.show stores the configurable being left,
 * including a child created under it, and loads the one being shown. A fresh PropertiesPreferences
 * then reads back what the switch stored.
 */
package com.intel.gpe.util.swing.controls.configurable;

import static org.junit.Assert.*;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.defaults.preferences.NodeImpl;
import com.intel.gpe.util.preferences.PropertiesPreferences;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TreeLayoutTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Keeps one text under its node. */
    static class Field extends ConfigurablePanel {
        /**
         * Read from and written to the key value under this panel's node.
         */
        String value;

        Field(IConfigurable parent, INode node) {
            super(parent, node);
        }

        public void load(IPreferences preferences) {
            value = preferences.get(getNode().getKey("value"));
            super.load(preferences);
        }

        public void store(IPreferences preferences) {
            preferences.set(getNode().getKey("value"), value);
            super.store(preferences);
        }
    }

    /** Job 4: show stores the outgoing configurable, with its children, and loads the incoming one. */
    @Test
    public void showStoresOutgoingAndLoadsIncoming() throws Exception {
        // A new empty temp file as the preferences root, so only values set here are present.
        System.setProperty("java.util.prefs.userRoot", tmp.newFile().getPath());
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        Field parent = new Field(null, new NodeImpl(null, "P"));
        // child is never added to cards, so its value can be stored only through parent.
        Field child = new Field(parent, new NodeImpl(parent.getNode(), "C"));
        Field next = new Field(null, new NodeImpl(null, "N"));
        // Preset so that showing next has a stored value to load.
        prefs.set(next.getNode().getKey("value"), "stored");
        TreeLayout layout = new TreeLayout(prefs);
        JPanel cards = new JPanel(layout);
        cards.add(parent, "p");
        cards.add(next, "n");

        // Shown first so that parent is the outgoing configurable at the next switch.
        layout.show(parent, cards, "p");
        parent.value = "outer";
        child.value = "inner";
        layout.show(next, cards, "n");

        assertEquals("stored", next.value);
        assertTrue(next.isVisible());
        // A separate instance reads what the switch persisted.
        PropertiesPreferences read = new PropertiesPreferences("", false);
        assertEquals("outer", read.get(parent.getNode().getKey("value")));
        assertEquals("inner", read.get(child.getNode().getKey("value")));
    }
}
