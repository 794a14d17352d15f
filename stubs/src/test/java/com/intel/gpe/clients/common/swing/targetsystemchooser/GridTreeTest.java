/*
 * Builds a grid tree from two stub registries and checks its rows, a refresh and path matching, a
 * tree built straight from a client, and that an exception thrown while listing registries is
 * recorded.
 */
package com.intel.gpe.clients.common.swing.targetsystemchooser;

import static org.junit.Assert.*;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.swing.tree.GridTreeModel;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;

import org.junit.Test;

import stubs.RecordingMessageProvider;
import stubs.StubClient;
import stubs.StubRegistry;
import stubs.StubTargetSystem;
import stubs.StubTargetSystemFactory;

public class GridTreeTest {
    private StubRegistry one = new StubRegistry("http://one.example.org/registry");
    private StubRegistry two = new StubRegistry("http://two.example.org/registry");
    private StubClient client = new StubClient(one, two);
    private GridTreeModel model = new GridTreeModel();
    private RecordingMessageProvider messages = new RecordingMessageProvider();

    @Test
    public void treeShowsRegistriesAndTheirTargetSystems() {
        new StubTargetSystemFactory(one, "Factory");
        new StubTargetSystem(one, "Alpha");
        List<ClientWrapper<RegistryClient, String>> registries = Arrays.asList(
                new ClientWrapper<RegistryClient, String>(one, "One"), new ClientWrapper<RegistryClient, String>(two, "Two"));
        GRIDNode grid = new GRIDNode(model, client.getAsyncClient(), registries, messages, null);
        model.setRoot(grid);
        JTree tree = new JTree(model);
        assertEquals(3, tree.getRowCount());
        assertEquals("Two", grid.getChildAt(1).toString());
        RegistryNode registry = (RegistryNode)grid.getChildAt(0);
        assertEquals("One", registry.toString());

        tree.expandRow(1);
        assertEquals(4, tree.getRowCount());
        TargetSystemNode alpha = (TargetSystemNode)registry.getChildAt(0);
        assertEquals("Alpha", alpha.toString());

        new StubTargetSystem(one, "Beta");
        assertEquals(1, registry.getChildCount());
        registry.refresh();
        assertEquals(5, tree.getRowCount());
        assertEquals("Beta", tree.getPathForRow(3).getLastPathComponent().toString());

        assertTrue(grid.matches(new PathElement(PathElement.PathElementType.ROOT, "any")));
        assertTrue(registry.matches(registry.getPathElement()));
        assertFalse(registry.matches(((RegistryNode)grid.getChildAt(1)).getPathElement()));
        assertTrue(alpha.matches(alpha.getPathElement()));
        assertFalse(alpha.matches(registry.getPathElement()));
        assertEquals(registry.getRegistry(), alpha.getRegistry());
    }

    @Test
    public void gridFromClientNamesRegistriesByUrl() {
        GRIDNode grid = new GRIDNode(model, client, false, messages);
        model.setRoot(grid);
        assertEquals(2, grid.getChildCount());
        assertEquals(two.getURL(), grid.getChildAt(1).toString());
    }

    @Test
    public void failingRequestIsShown() {
        GRIDNode grid = new GRIDNode(model, new StubClient() {
            public List<RegistryClient> getRegistries() {
                throw new IllegalStateException("down");
            }
        }, false, messages);
        model.setRoot(grid);
        assertEquals(0, grid.getChildCount());
        assertEquals("down", messages.exceptions.get(0).getMessage());
    }
}
