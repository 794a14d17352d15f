/*
 * Turns a client into its wrapper; creation may throw any Throwable.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;

public interface ClientWrapperFactory<From extends WSRPClient, To extends ClientWrapper> {
	To create(From o) throws Throwable;
}
