package com.intel.gpe.clients.common.swing.tree;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.common.requests.Request;
import com.intel.gpe.util.observer.IObserver;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Base of the grid tree nodes. Children are requested when they are first read (e.g. when a
 * JTree shows the node expanded) and again on refresh; each set of children that arrives
 * replaces the old one and is announced through the model.
 */
public abstract class BaseNode implements Node {
    private GridTreeModel model;

    private Node parent;

    private AsyncClient asyncClient;

    private MessageProvider messageProvider;

    /**
     * Null until first read.
     */
    private List<Node> children;

    /**
     * True while children are first requested from within a read of them.
     */
    private boolean reading;

    public BaseNode(GridTreeModel model, Node parent, AsyncClient asyncClient, MessageProvider messageProvider) {
        this.model = model;
        this.parent = parent;
        this.asyncClient = asyncClient;
        this.messageProvider = messageProvider;
    }

    /**
     * Requests run through the client's async client.
     */
    public BaseNode(GridTreeModel model, Node parent, Client client, MessageProvider messageProvider) {
        this(model, parent, client.getAsyncClient(), messageProvider);
    }

    /**
     * Requests the children again.
     */
    public void refresh() {
        requestChildren();
    }

    /**
     * Runs the request; a Throwable it ends with is shown, any other result goes to the observer.
     */
    protected void executeRequest(final Request request, final IObserver observer) {
        asyncClient.executeRequest(request, new IObserver() {
            public void observableUpdate(Object theObserved, Object changeCode) {
                if (changeCode instanceof Throwable) {
                    messageProvider.showException(request.getName(), (Throwable)changeCode);
                } else {
                    observer.observableUpdate(theObserved, changeCode);
                }
            }
        });
    }

    /**
     * Replaces the children and tells the model that this node's subtree changed, unless they
     * arrive within the first read of them: that reader (e.g. a JTree laying out the node) gets
     * them itself, and an event in the middle of its work would make it lay them out twice.
     */
    public void setChildren(List<Node> children) {
        this.children = children;
        if (!reading) {
            model.nodeStructureChanged(this);
        }
    }

    private List<Node> getChildren() {
        if (children == null) {
            children = new ArrayList<Node>();
            reading = true;
            try {
                requestChildren();
            } finally {
                reading = false;
            }
        }
        return children;
    }

    public TreeNode getChildAt(int childIndex) {
        return getChildren().get(childIndex);
    }

    public int getChildCount() {
        return getChildren().size();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return getChildren().indexOf(node);
    }

    public boolean getAllowsChildren() {
        return !isLeaf();
    }

    public Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(getChildren());
    }

    public GridTreeModel getModel() {
        return model;
    }

    public AsyncClient getAsyncClient() {
        return asyncClient;
    }

    public MessageProvider getMessageProvider() {
        return messageProvider;
    }
}
