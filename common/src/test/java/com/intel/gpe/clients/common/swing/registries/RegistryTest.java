/*
 * Exercises the registry table and the registry entry dialog. The first test builds a table over a
 * map from entry id to a list of name, URL and flag, where the flag is kept as a string. It checks
 * that adding, editing and removing rows change the map in step, and that store writes the whole
 * map under the registry key. The second test drives an entry panel inside an OK/Cancel wrapper
 * through PressingMessageProvider and checks that only a valid URL lets it close.
 */
package com.intel.gpe.clients.common.swing.registries;

import static org.junit.Assert.*;

import com.intel.gpe.clients.common.swing.wrappers.OKCancelWrapper;
import com.intel.gpe.clients.common.swing.wrappers.PressingMessageProvider;
import com.intel.gpe.util.defaults.preferences.CommonKeys;
import com.intel.gpe.util.defaults.preferences.CommonNodes;
import com.intel.gpe.util.preferences.PropertiesPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegistryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Job 1: the table shows the map, edits rows and map together and stores the map. */
    @Test
    public void tableEditsRowsAndMapAndStoresIt() throws Exception {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        map.put("1", new ArrayList<String>(Arrays.asList("one", "http://one", "true")));
        // The same map object is kept in the test, because later asserts read it to see the
        // table's edits.
        RegistryTable table = new RegistryTable(null, CommonNodes.REGISTRIES, new RegistriesTableModel<RegistryEntry>(map));
        // The third column reads back as Boolean true even though the map holds the string "true".
        assertEquals(Arrays.asList("one", "http://one", true),
                Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)));

        table.addEntry("two", "http://two", false);
        // The newly added row is last, and its id is the key under which its list appears in the
        // map.
        RegistryEntry added = table.getRegistriesModel().getLastEntry();
        assertEquals(Arrays.asList("two", "http://two", "false"), map.get(added.getId()));
        // Editing replaces all three values: the row shows the new name, and the map list holds
        // the flag as the string "true".
        table.setEntry(added, "three", "http://three", true);
        assertEquals("three", table.getValueAt(1, 0));
        assertEquals(Arrays.asList("three", "http://three", "true"), map.get(added.getId()));

        // Selects row 0, the original "one" entry, so removeEntries drops it; the edited entry
        // moves up to row 0 and is the only map entry left.
        table.setRowSelectionInterval(0, 0);
        table.removeEntries();
        assertEquals(1, table.getRowCount());
        assertEquals("three", table.getValueAt(0, 0));
        assertEquals(1, map.size());

        System.setProperty("java.util.prefs.userRoot", tmp.newFile().getPath());
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        table.store(prefs);
        // Store writes the map under CommonKeys.RegistryKey; equality compares the keys and lists
        // by content.
        assertEquals(map, prefs.get(CommonKeys.RegistryKey));
    }

    /** Job 1: OK with a bad URL shows the message and stays open; a valid one closes. */
    @Test
    public void entryPanelClosesOnlyWithValidURL() {
        // The provider answers by pressing OK and records messages in a list instead of showing
        // them.
        PressingMessageProvider provider = new PressingMessageProvider("OK");
        RegistryEntryPanel panel = new RegistryEntryPanel(null, CommonNodes.REGISTRIES, provider, new RegistryEntry("1"));
        OKCancelWrapper wrapper = new OKCancelWrapper(panel, "Edit", panel);
        // Text fields come back in layout order: index 0 is the name field and index 1 the URL
        // field, as the later getters confirm.
        List<JTextField> fields = PressingMessageProvider.find(panel, JTextField.class);
        fields.get(0).setText("mine");
        fields.get(1).setText("not a url");
        // With an invalid URL, OK adds exactly one message and the wrapper does not close.
        provider.show(wrapper);
        assertFalse(provider.closed);
        assertEquals(Arrays.asList("URL is not valid"), provider.messages);

        fields.get(1).setText("http://mine");
        // Clearing the first checkbox is what makes getStatus return false.
        PressingMessageProvider.find(panel, JCheckBox.class).get(0).setSelected(false);
        // Showing the same provider again resets closed and adds another close listener before OK
        // is pressed.
        provider.show(wrapper);
        assertTrue(provider.closed);
        assertEquals("mine", panel.getRegistryName());
        assertEquals("http://mine", panel.getNewURL());
        assertFalse(panel.getStatus());
    }
}
