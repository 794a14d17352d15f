package com.intel.gpe.clients.common.swing.targetsystemchooser;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.swing.tree.Node;

/**
 * Interface for target system and registry nodes.
 * 
 * This interface is used for providing an easy way to get the
 * registry of the current path.
 */
public interface RegistryOrChildNode extends Node {

    /**
     * @return the registry for this Node
     */
    public ClientWrapper<RegistryClient, String> getRegistry();

}
