/*
 * Narrows Updater to wrappers with String representations and lets update throw any Exception.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;

public interface StringUpdater<ClientType extends WSRPClient> extends Updater<ClientWrapper<ClientType, String>> {
	void update(ClientWrapper<ClientType, String> wrapper) throws Exception;
}
