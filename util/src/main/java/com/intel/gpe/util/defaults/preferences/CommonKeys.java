package com.intel.gpe.util.defaults.preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/** Preference keys shared by the client panels. */
public final class CommonKeys {

    private static Logger logger = Logger.getLogger("com.intel.gpe");

    /** Path of the last opened keystore. */
    public static final IKey<String> KEYSTOREDIR = new NodeImpl(null, "Keystore").getKey("keystoreDir");

    /**
     * Registries by id. Each id is a child node of {@link CommonNodes#REGISTRIES} whose keys "0",
     * "1", ... hold the list items in order, e.g. id "12" with [name, url, "true"] gives
     * Registries/12/0=name, Registries/12/1=url, Registries/12/2=true. Writing replaces all ids.
     */
    public static final IKey<Map<String, List<String>>> RegistryKey = new IKey<Map<String, List<String>>>() {
        public INode getNode() {
            return CommonNodes.REGISTRIES;
        }

        public Map<String, List<String>> read(Preferences node) {
            Map<String, List<String>> result = new HashMap<String, List<String>>();
            try {
                for (String id : node.childrenNames()) {
                    List<String> list = new ArrayList<String>();
                    String value;
                    while ((value = node.node(id).get(Integer.toString(list.size()), null)) != null) {
                        list.add(value);
                    }
                    result.put(id, list);
                }
            } catch (BackingStoreException e) {
                logger.severe(e.toString());
            }
            return result;
        }

        public void write(Preferences node, Map<String, List<String>> value) {
            try {
                for (String id : node.childrenNames()) {
                    node.node(id).removeNode();
                }
            } catch (BackingStoreException e) {
                logger.severe(e.toString());
            }
            for (Map.Entry<String, List<String>> entry : value.entrySet()) {
                List<String> list = entry.getValue();
                for (int i = 0; i < list.size(); i++) {
                    node.node(entry.getKey()).put(Integer.toString(i), list.get(i));
                }
            }
        }
    };

    private CommonKeys() {
    }
}
