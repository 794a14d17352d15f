package com.intel.gpe.clients.common.swing.targetsystemchooser;

import com.intel.gpe.clients.api.ClientFactory;
import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.api.cache.CachedEntity;
import com.intel.gpe.clients.api.exceptions.GPEException;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.clients.common.requests.BaseRequest;
import com.intel.gpe.clients.common.requests.GetTargetSystemsAndFactoriesRequest;
import com.intel.gpe.clients.common.swing.tree.BaseNode;
import com.intel.gpe.clients.common.swing.tree.GridTreeModel;
import com.intel.gpe.clients.common.swing.tree.Node;
import com.intel.gpe.util.observer.IObserver;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node representing a registry.
 */
public class RegistryNode extends BaseNode implements RegistryOrChildNode, IObserver, TargetSystemChooserNode {
    /**
     * Used for the requests. The name beside it is used for display and as the wrapper value.
     */
    private RegistryClient registry;

    private String name;

    private ClientFactory<TargetSystemFactoryClient> factory;

    /**
     * @param model the model for the tree
     * @param parent the node's parent
     * 
     * @param asyncClient the client for asynchronous requests
     * 
     * @param registry the registry represented by this node (used for doing requests)
     * @param name the name of the registry represented by this node (used for displaying)
     * 
     * @param messageProvider the message provider
     * 
     * @param factory the factory used when requesting the registry's contents
     */
    public RegistryNode(GridTreeModel model, Node parent, AsyncClient asyncClient, RegistryClient registry, String name, MessageProvider messageProvider, ClientFactory<TargetSystemFactoryClient> factory) {
        super(model, parent, asyncClient, messageProvider);
        this.registry = registry;
        this.name = name;
        this.factory = factory;
    }

    @Override
    public void refresh() {
        // Removes this registry from its cache, if it is a CachedEntity, so the base refresh does
        // not start from stale registry data.
        if (registry instanceof CachedEntity) {
            ((CachedEntity)registry).remove();
        }
        super.refresh();
    }

    /**
     * Requests the target systems and factories of the current registry.
     * 
     * @see com.intel.gpe.clients.common.swing.tree.Node#requestChildren()
     */
    public void requestChildren() {
        // A fresh wrapper is built on each call. The result goes to observableUpdate of this node.
        executeRequest(new GetTargetSystemsAndFactoriesRequest(new ClientWrapper<RegistryClient, String>(registry, name), factory, null), this);
    }

    /**
     * This operation does nothing in RegistryNode.
     * 
     * @see com.intel.gpe.clients.common.swing.tree.Node#requestContents()
     */
    public void requestContents() {
    }

    /**
     * Returns a new wrapper on each call, so matching against path elements depends on
     * ClientWrapper equality.
     */
    public ClientWrapper<RegistryClient, String> getRegistry() {
        return new ClientWrapper<RegistryClient, String>(registry, name);
    }

    /**
     * @see com.intel.gpe.clients.common.swing.tree.BaseNode#getPathElement()
     */
    public PathElement getPathElement() {
        return new PathElement(PathElement.PathElementType.REGISTRY, getRegistry());
    }

    /**
     * @return always false
     */
    public boolean isLeaf() {
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * The <code>changeCode</code> must be a list of
     * <code>ClientWrapper</code> objects.
     * The list of children is replaced with <code>TargetSystemNode</code>s
     * for the entries wrapping a <code>TargetSystemClient</code>.
     * Other types of <code>changeCode</code>s are ignored.
     */
    public void observableUpdate(Object theObserved, Object changeCode) {
        // Change codes that are not a List are ignored. All existing children are replaced.
        if (changeCode instanceof List) {
            List<ClientWrapper> targetSystems = (List<ClientWrapper>) changeCode;
            List<Node> children = new ArrayList<Node>();
            for (int i = 0; i < targetSystems.size(); i++) {

                // Entries whose client is not a TargetSystemClient, such as factory entries, get
                // no child node.
                if (targetSystems.get(i).getClient() instanceof TargetSystemClient) {
                    children.add(new TargetSystemNode(getModel(), this, getAsyncClient(), targetSystems.get(i), getMessageProvider()));    
                }
            }
            setChildren(children);
        }
    }

    /**
     * Pairs a target system client with its name.
     */
    private static class NamedTargetSystem {
        private TargetSystemClient targetSystemClient;

        private String name;

        public NamedTargetSystem(TargetSystemClient targetSystemClient, String name) {
            this.targetSystemClient = targetSystemClient;
            this.name = name;
        }

        /**
         * @return the name of the object
         */
        public String getName() {
            return name;
        }

        /**
         * @return the targetSystemClient of the object
         */
        public TargetSystemClient getTargetSystemClient() {
            return targetSystemClient;
        }

    }

    /**
     * Request used by RegistryNode to handle GetTargetSystems.
     * Calls GetTargetSystems on the registry and GetName on each
     * target system and returns the NamedTargetSystem list.
     */
    private static class GetTargetSystemsWithNamesRequest extends BaseRequest {
        private RegistryClient registry;

        /**
         * @param registry the RegistryClient to use
         * 
         * @see com.intel.gpe.clients.common.requests.Request#perform(com.intel.gpe.clients.api.async.IProgressListener)
         */
        public GetTargetSystemsWithNamesRequest(RegistryClient registry) {
            super(Messages.getString(MessagesKeys.common_panels_targetsystemchooser_RegistryNode_Get_target_systems_from, registry));
            this.registry = registry;
        }

        /**
         * @throws Throwable if GetTargetSystems raises an exception
         * @return List&lt;NamedTargetSystem&gt;
         */
        public Object perform(IProgressListener progress) throws Throwable {
            // A target system whose getName throws GPEException is skipped, so the result can be
            // shorter than the service list. The progress still advances for it.
            List<NamedTargetSystem> result = new ArrayList<NamedTargetSystem>();
            try {
                List<TargetSystemClient> targetSystems = registry.getTargetSystemServices();
                // Total work equals the number of services, e.g. 4 services means 4 calls to
                // worked(1).
                progress.beginTask(getName(), targetSystems.size());
                for (int i = 0; i < targetSystems.size(); i++) {
                    try {
                        result.add(new NamedTargetSystem(targetSystems.get(i), targetSystems.get(i).getName()));
                    } catch (GPEException e) {
                    }
                    progress.worked(1);
                }
            } finally {
                // Runs even when getTargetSystemServices throws, in which case beginTask was never
                // called.
                progress.done();
            }
            return result;
        }
    }

    /**
     * @return name
     */
    public String toString() {
        return name;
    }

    /**
     * Two registry nodes are equal, iff their registries are equal.
     * 
     * @return whether the given <code>RegistryNode</code>'s registry is equal to this
     * node's registry.
     */
    public boolean equals(Object o) {
        // Equality depends only on the registry; the display name is not compared.
        if (o instanceof RegistryNode) {
            return ((RegistryNode)o).registry.equals(registry);
        }
        return false;
    }

    public String getIconPath() {
        return "images/registry.gif";
    }

    public boolean matches(PathElement pathElement) {
        // Matches only REGISTRY elements whose value equals a wrapper built from this node's
        // registry and name.
        return (pathElement.getType() == PathElement.PathElementType.REGISTRY) && (pathElement.getValue().equals(getRegistry()));
    }
}
