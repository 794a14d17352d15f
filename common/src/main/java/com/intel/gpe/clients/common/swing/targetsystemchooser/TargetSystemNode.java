package com.intel.gpe.clients.common.swing.targetsystemchooser;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.swing.tree.BaseNode;
import com.intel.gpe.clients.common.swing.tree.GridTreeModel;
import com.intel.gpe.clients.common.swing.tree.Node;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

/**
 * Tree leaf representing a target system, below its registry's node.
 */
public class TargetSystemNode extends BaseNode implements RegistryOrChildNode, TargetSystemChooserNode {
    private ClientWrapper<TargetSystemClient, String> targetSystem;

    /**
     * @param parent the node of the registry listing the target system
     * @param targetSystem the target system, with its name
     */
    public TargetSystemNode(GridTreeModel model, Node parent, AsyncClient asyncClient, ClientWrapper<TargetSystemClient, String> targetSystem, MessageProvider messageProvider) {
        super(model, parent, asyncClient, messageProvider);
        this.targetSystem = targetSystem;
    }

    /**
     * A target system has no children.
     */
    public void requestChildren() {
    }

    public void requestContents() {
    }

    /**
     * @return always true
     */
    public boolean isLeaf() {
        return true;
    }

    public ClientWrapper<RegistryClient, String> getRegistry() {
        return ((RegistryOrChildNode)getParent()).getRegistry();
    }

    public PathElement getPathElement() {
        return new PathElement(PathElement.PathElementType.TARGETSYSTEM, targetSystem);
    }

    public boolean matches(PathElement pathElement) {
        return (pathElement.getType() == PathElement.PathElementType.TARGETSYSTEM) && pathElement.getValue().equals(targetSystem);
    }

    public String toString() {
        return targetSystem.toString();
    }
}
