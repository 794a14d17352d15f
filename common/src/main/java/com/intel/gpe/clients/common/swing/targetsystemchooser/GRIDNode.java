package com.intel.gpe.clients.common.swing.targetsystemchooser;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.ClientFactory;
import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.api.cache.CachedEntity;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.clients.common.requests.BaseRequest;
import com.intel.gpe.clients.common.swing.tree.BaseNode;
import com.intel.gpe.clients.common.swing.tree.GridTreeModel;
import com.intel.gpe.clients.common.swing.tree.Node;
import com.intel.gpe.util.observer.IObserver;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node representing a whole GRID.
 */
public class GRIDNode extends BaseNode implements IObserver, TargetSystemChooserNode {
    /**
     * Registries shown as children. When the node is built from a Client, this stays null until
     * they are fetched.
     */
    private List<ClientWrapper<RegistryClient, String>> registryClients;

    /**
     * Set only by the Client constructor; it is the source of registries when no list is held.
     */
    private Client client;

    /**
     * Set only by the list constructor and handed on to every RegistryNode child, so it is null
     * for nodes built from a Client.
     */
    private ClientFactory<TargetSystemFactoryClient> factory;

    /**
     * @param model the model for the tree
     * 
     * @param asyncClient the client for asynchronous requests
     * 
     * @param registries the list of registry clients representing this
     * Node's contents
     * 
     * @param messageProvider the message provider
     * 
     * @param factory the factory passed on to the registry nodes
     */
    public GRIDNode(GridTreeModel model, AsyncClient asyncClient, List<ClientWrapper<RegistryClient, String>> registries, MessageProvider messageProvider, ClientFactory<TargetSystemFactoryClient> factory) {
        // Root node, so it has no parent.
        super(model, null, asyncClient, messageProvider);
        registryClients = registries;
        this.factory = factory;
    }

    /**
     * With this constructor the registries come from the client when children are requested.
     */
    public GRIDNode(GridTreeModel model, Client client, boolean onlyDirectories, MessageProvider messageProvider) {
        super(model, null, client, messageProvider);
        this.client = client;
    }

    /**
     * Each registry client that is a CachedEntity is removed from its cache before the base
     * refresh.
     */
    @Override
    public void refresh() {
        if (registryClients != null) {
            for (ClientWrapper<RegistryClient, String> registry : registryClients) {
                if (registry.getClient() instanceof CachedEntity) {
                    ((CachedEntity)registry.getClient()).remove();
                }
            }
        }
        super.refresh();
    }

    /**
     * @param registries a list of registry clients to replace the old one
     */
    public void setRegistries(List<ClientWrapper<RegistryClient, String>> registries) {
        // Replacing the list immediately triggers a new request for children.
        this.registryClients = registries;
        requestChildren();
    }

    /**
     * Requests the registries and adds them as direct children.
     * 
     * @see com.intel.gpe.clients.common.swing.tree.Node#requestChildren()
     */
    public void requestChildren() {
        // When no list is held but a client is, the registries are fetched from the client.
        if ((registryClients == null) && (client != null)) {
            executeRequest(new GetRegistriesRequest(client), this);
        }
        // This node is the observer, so the result of the request arrives in observableUpdate.
        executeRequest(new GetRegistriesRequest(registryClients), this);
    }

    /**
     * This operation does nothing in the GRIDNode.
     *
     * @see com.intel.gpe.clients.common.swing.tree.Node#requestContents()
     */
    public void requestContents() {
    }

    /**
     * @return always false
     */
    public boolean isLeaf() {
        // The root always reports children, even before any have been loaded.
        return false;
    }

    /**
     * @see com.intel.gpe.clients.common.swing.tree.BaseNode#getPathElement()
     */
    public PathElement getPathElement() {
        return new PathElement(PathElement.PathElementType.ROOT, Messages.getString(MessagesKeys.common_panels_targetsystemchooser_GRIDNode_GRID));
    }

    /**
     * @see com.intel.gpe.clients.common.swing.tree.BaseNode#toString()
     */
    public String toString() {
        return Messages.getString(MessagesKeys.common_panels_targetsystemchooser_GRIDNode_GRID);
    }

    /**
     * Request used by GRIDNode to get the registries, either from a given
     * list or from the client.
     */
    private static class GetRegistriesRequest extends BaseRequest {
        private List<ClientWrapper<RegistryClient, String>> registries;

        private Client client;

        /**
         * @param registries the list of registries to return
         */
        public GetRegistriesRequest(List<ClientWrapper<RegistryClient, String>> registries) {
            super(Messages.getString(MessagesKeys.common_panels_targetsystemchooser_GRIDNode_Get_registries));
            this.registries = registries;
        }

        public GetRegistriesRequest(Client client) {
            super(Messages.getString(MessagesKeys.common_panels_targetsystemchooser_GRIDNode_Get_registries));
            this.client = client;
        }

        /**
         * 
         * @throws Throwable if getting the registries from the client fails.
         * 
         * @return list of <code>ClientWrapper&lt;RegistryClient, String&gt;</code>
         */
        public Object perform(IProgressListener progress) throws Throwable {
            // The progress is closed in finally, so it ends even when getRegistries throws.
            progress.beginTask(getName(), 100);
            try {
                // When built from a client, each registry is wrapped with its URL as the display
                // value. A request built from a list returns that list unchanged.
                if (client != null) {
                    registries = new ArrayList<ClientWrapper<RegistryClient, String>>();

                    for (RegistryClient reg : client.getRegistries()) {
                        registries.add(new ClientWrapper<RegistryClient, String>(reg, reg.getURL()));
                    }
                }
            } finally {
                progress.done();
            }

            return registries;
        }

    }

    /**
     * {@inheritDoc}
     * 
     * The <code>changeCode</code> must be a list of
     * <code>ClientWrapper&lt;RegistryClient, String&gt;</code> objects and the
     * list of children is replaced with the corresponding <code>RegistryNode</code>s.
     * Other types of <code>changeCode</code>s are ignored.
     */
    public void observableUpdate(Object theObserved, Object changeCode) {
        // Change codes that are not a List are ignored. Each wrapper's toString becomes the
        // child's display name.
        if (changeCode instanceof List) {
            List<ClientWrapper<RegistryClient, String>> registryClients = (List<ClientWrapper<RegistryClient, String>>) changeCode;
            List<Node> registries = new ArrayList<Node>();
            for (int i = 0; i < registryClients.size(); i++) {
                registries.add(new RegistryNode(getModel(), this, getAsyncClient(), registryClients.get(i)
                        .getClient(), registryClients.get(i).toString(), getMessageProvider(), factory));
            }
            // All existing children are replaced, not merged.
            setChildren(registries);
        }
    }

    public String getIconPath() {
        return "images/grid.gif";
    }

    public boolean matches(PathElement pathElement) {
        // Any ROOT path element matches, whatever its value.
        return pathElement.getType() == PathElement.PathElementType.ROOT;
    }

}
