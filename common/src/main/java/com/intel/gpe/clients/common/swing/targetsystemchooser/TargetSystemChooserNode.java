package com.intel.gpe.clients.common.swing.targetsystemchooser;

import com.intel.gpe.clients.common.swing.tree.Node;

/**
 * A node of the target system chooser tree, located by path elements.
 */
public interface TargetSystemChooserNode extends Node {

    /**
     * @return the element of the path that leads to this node
     */
    public PathElement getPathElement();

    /**
     * @return whether the path element denotes this node
     */
    public boolean matches(PathElement pathElement);
}
