/*
 * Checks that what one PropertiesPreferences instance writes is read back by a fresh instance: a
 * string under a nested node, the registries map, the node tree and its key lists. It also checks
 * that removing a node or rewriting the registries drops the old entries and nothing else.
 */
package com.intel.gpe.util.preferences;

import static org.junit.Assert.*;

import com.intel.gpe.util.defaults.preferences.CommonKeys;
import com.intel.gpe.util.defaults.preferences.IKey;
import com.intel.gpe.util.defaults.preferences.NodeImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesPreferencesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Key lastPath under node Chooser under node Editor, so its node path is Editor/Chooser.
     */
    private IKey<String> path = new NodeImpl(new NodeImpl(null, "Editor"), "Chooser").getKey("lastPath");

    @Before
    public void useTempFile() throws Exception {
        // Each test points java.util.prefs.userRoot at a new empty temp file, so the store starts
        // empty and tests do not see each other's values.
        System.setProperty("java.util.prefs.userRoot", tmp.newFile().getPath());
    }

    /** Job 4: values, keys and child nodes written through IPreferences are read by a new instance. */
    @Test
    public void valuesKeysAndNodesPersistAcrossInstances() throws Exception {
        Map<String, List<String>> registries = new HashMap<String, List<String>>();
        registries.put("1", Arrays.asList("a", "http://a", "true"));
        // Ids 1 and 12 share a prefix; the map comparison below shows they are read back as two
        // separate entries.
        registries.put("12", Arrays.asList("b", "http://b", "false"));
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        prefs.set(path, "/home/x");
        prefs.set(CommonKeys.RegistryKey, registries);

        // A second instance only sees what the first one persisted.
        PropertiesPreferences read = new PropertiesPreferences("", false);
        // Compared as lists, so the top-level names must come back in this order.
        assertEquals(Arrays.asList("Editor", "Registries"), Arrays.asList(read.childrenNames()));
        assertTrue(read.nodeExists("Editor/Chooser"));
        assertEquals("/home/x", read.get(path));
        assertEquals(registries, read.get(CommonKeys.RegistryKey));
        assertEquals(Arrays.asList("Chooser"), Arrays.asList(read.node("Editor").childrenNames()));
        assertEquals(Arrays.asList("lastPath"), Arrays.asList(read.node("Editor/Chooser").keys()));
        // Deeper keys are not direct keys of a node.
        assertEquals(0, read.node("Registries").keys().length);
    }

    @Test
    public void removingNodeRemovesOnlyItsKeysAndRegistriesAreReplaced() throws Exception {
        PropertiesPreferences prefs = new PropertiesPreferences("", false);
        prefs.set(path, "/a");
        // Chooser2 begins with Chooser, so this sibling shows that removing Editor/Chooser does
        // not reach keys by name prefix.
        IKey<String> sibling = new NodeImpl(new NodeImpl(null, "Editor"), "Chooser2").getKey("lastPath");
        prefs.set(sibling, "/b");
        Map<String, List<String>> registries = new HashMap<String, List<String>>();
        registries.put("1", Arrays.asList("a"));
        registries.put("2", Arrays.asList("b"));
        prefs.set(CommonKeys.RegistryKey, registries);
        registries.remove("1");
        // The second write holds only entry 2; reading back exactly that map shows entry 1 was
        // removed, not merged with the new one.
        prefs.set(CommonKeys.RegistryKey, registries);
        prefs.node("Editor/Chooser").removeNode();

        PropertiesPreferences read = new PropertiesPreferences("", false);
        assertFalse(read.nodeExists("Editor/Chooser"));
        assertNull(read.get(path));
        assertEquals("/b", read.get(sibling));
        assertEquals(registries, read.get(CommonKeys.RegistryKey));
    }
}
