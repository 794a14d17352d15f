/*
 * Supplies one chosen client wrapper, which pairs a client with its representation.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;

public interface ClientSelection<ClientType extends WSRPClient, RepresentationType>{
	public ClientWrapper<ClientType, RepresentationType> getSelection(); 
	
}
