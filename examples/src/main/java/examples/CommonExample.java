/*
 * Builds a demo window with four tabs over an in-memory grid: a keystore editor, a registry table,
 * a tree of the grid and a table of target systems. main first creates a registry, two target
 * systems and a client from the Stub classes. It then builds every Swing component in a runnable
 * queued on the event dispatch thread. The registry's URL appears both in the registry table and
 * in every target system row. Closing the keystore editor disposes the whole frame.
 */
package examples;

import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.swing.keystoreeditor.KeystoreEditorPanel;
import com.intel.gpe.clients.common.swing.registries.RegistriesTableModel;
import com.intel.gpe.clients.common.swing.registries.RegistryEntry;
import com.intel.gpe.clients.common.swing.registries.RegistryTable;
import com.intel.gpe.clients.common.swing.rpclienttable.WSRPClientTable;
import com.intel.gpe.clients.common.swing.targetsystemchooser.GRIDNode;
import com.intel.gpe.clients.common.swing.tree.GridTreeModel;
import com.intel.gpe.util.defaults.preferences.NodeImpl;
import com.intel.gpe.util.preferences.PropertiesPreferences;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.ITableEntry;
import com.intel.gpe.util.swing.controls.configurable.SwingMessageProvider;

import java.util.HashMap;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import stubs.StubClient;
import stubs.StubRegistry;
import stubs.StubTargetSystem;
import stubs.StubTargetSystemFactory;

/**
 * Common part: the keystore editor, a registry table, the grid tree and a client table in one
 * window, on the in-memory grid stand-ins.
 */
public class CommonExample {

    /** A client table row: the target system's name and its registry. */
    static class Row implements ITableEntry {
        /**
         * get and set index straight into this array, so a row has as many columns as constructor
         * arguments, two here.
         */
        private Comparable[] cells;

        Row(Comparable... cells) {
            this.cells = cells;
        }

        public Comparable get(int i) {
            return cells[i];
        }

        public void set(int i, Object o) {
            // Values are cast on the way in, so storing an object that is not Comparable throws
            // ClassCastException.
            cells[i] = (Comparable) o;
        }
    }

    public static void main(String[] args) throws Exception {
        // One target system is made through a factory and the other directly, both against the
        // same registry, before the list is read.
        StubRegistry registry = new StubRegistry("http://registry.example.org/grid");
        new StubTargetSystemFactory(registry, "Cluster").createTargetSystem();
        new StubTargetSystem(registry, "Workstation");
        final StubClient client = new StubClient(registry);
        // Declared final so that the runnable below can read it.
        final List<TargetSystemClient> targetSystems = registry.getTargetSystemServices();

        // All Swing components are created and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                SwingMessageProvider messages = new SwingMessageProvider();
                final JFrame frame = new JFrame("Common part example");
                JTabbedPane tabs = new JTabbedPane();
                KeystoreEditorPanel editor = new KeystoreEditorPanel(null, new NodeImpl(null, "Keystore"), messages, new PropertiesPreferences("", false));
                // The editor's close listener disposes the frame, so closing the editor ends the
                // whole window, not just its tab.
                editor.addCloseListener(new CloseListener() {
                    public void closed() {
                        frame.dispose();
                    }
                });
                tabs.add("Keystore", editor);

                // The model starts from an empty map, and the single entry is added through the
                // table.
                RegistryTable registries = new RegistryTable(null, new NodeImpl(null, "Registries"),
                        new RegistriesTableModel<RegistryEntry>(new HashMap<String, List<String>>()));
                // One row with the registry's URL and the flag set to true.
                registries.addEntry("Example grid", registry.getURL(), true);
                tabs.add("Registries", new JScrollPane(registries));

                GridTreeModel model = new GridTreeModel();
                // The tree's root node wraps the client; the model is passed to the node as well
                // as given the node as its root.
                model.setRoot(new GRIDNode(model, client, false, messages));
                tabs.add("Grid", new JScrollPane(new JTree(model)));

                // Two column headers, matching the two cells of each Row.
                WSRPClientTable<TargetSystemClient, Row> table = new WSRPClientTable<TargetSystemClient, Row>(
                        null, new NodeImpl(null, "TargetSystems"), new String[] {"Target system", "Registry"});
                for (TargetSystemClient targetSystem : targetSystems) {
                    // Each target system is paired with a Row holding its toString text and the
                    // registry URL.
                    table.addEntry(new ClientWrapper<TargetSystemClient, Row>(targetSystem, new Row(targetSystem.toString(), registry.getURL())));
                }
                tabs.add("Target systems", new JScrollPane(table));

                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.add(tabs);
                // The window is 700 by 450 pixels.
                frame.setSize(700, 450);
                frame.setVisible(true);
            }
        });
    }
}
