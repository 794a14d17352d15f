/*
 * Shows a tree Node in a table cell by its toString and sorts such wrappers by that text; other
 * objects compare by hashCode, which gives 1 or -1 and never 0.
 */
package com.intel.gpe.clients.common.swing.tables.wrappers;

import com.intel.gpe.clients.common.swing.tree.Node;

public class NodeEntryWrapper implements Comparable {
    
    private Node node;

    public NodeEntryWrapper(Node node) {
        this.node = node;
    }

    public int compareTo(Object o) {
        if (o instanceof NodeEntryWrapper) {
            return this.toString().compareTo(((NodeEntryWrapper)o).getNode().toString());
        }
        return this.hashCode() > o.hashCode() ? 1 : -1;
    }

    public Node getNode() {
        return node;
    }
    
    public String toString() {
        return node.toString();
    }
    
}
