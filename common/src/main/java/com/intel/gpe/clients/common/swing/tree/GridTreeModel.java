package com.intel.gpe.clients.common.swing.tree;

import javax.swing.tree.DefaultTreeModel;

/**
 * Swing tree model over grid tree nodes. It is made before its nodes, which it is handed to; set
 * the root with setRoot.
 */
public class GridTreeModel extends DefaultTreeModel {

    public GridTreeModel() {
        super(null);
    }
}
