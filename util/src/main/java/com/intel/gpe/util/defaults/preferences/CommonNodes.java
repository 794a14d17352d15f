package com.intel.gpe.util.defaults.preferences;

/** Preference nodes shared by the client panels. */
public final class CommonNodes {

    /** Holds one child node per registry id. */
    public static final INode REGISTRIES = new NodeImpl(null, "Registries");
    public static final INode PasswordPanel = new NodeImpl(null, "PasswordPanel");
    public static final INode ChangePasswordPanel = new NodeImpl(null, "ChangePasswordPanel");
    public static final INode CSRPanel = new NodeImpl(null, "CSRPanel");
    public static final INode KeyStoreDetailsPanel = new NodeImpl(null, "KeyStoreDetailsPanel");

    private CommonNodes() {
    }
}
