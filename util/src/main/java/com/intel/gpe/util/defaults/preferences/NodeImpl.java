/*
 * Builds slash-separated paths by walking up the parent chain, and hands out string keys tied to
 * this node that read and write one named entry of a Preferences node passed in by the caller.
 */
package com.intel.gpe.util.defaults.preferences;

import java.util.prefs.Preferences;

/** A node named name under parent, or at the top when parent is null. */
public class NodeImpl implements INode {

    private INode parent;
    private String name;

    public NodeImpl(INode parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getPath() {
        // Recurses through each ancestor, so "b" under a top node "a" gives "a/b".
        return parent == null ? name : parent.getPath() + "/" + name;
    }

    public IKey<String> getKey(final String name) {
        return new IKey<String>() {
            public INode getNode() {
                return NodeImpl.this;
            }

            public String read(Preferences node) {
                // A missing entry reads as null.
                return node.get(name, null);
            }

            public void write(Preferences node, String value) {
                node.put(name, value);
            }
        };
    }
}
