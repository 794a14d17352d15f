package com.intel.gpe.clients.common.swing.tree;

import javax.swing.tree.TreeNode;

/**
 * A node of a grid tree whose children are fetched on demand.
 */
public interface Node extends TreeNode {

    /**
     * Fetches the children; they arrive through the node's setChildren.
     */
    public void requestChildren();

    /**
     * Fetches the node's own contents, for nodes that have any.
     */
    public void requestContents();
}
