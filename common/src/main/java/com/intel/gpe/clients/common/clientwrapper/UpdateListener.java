package com.intel.gpe.clients.common.clientwrapper;

/**
 * Told when a ClientWrapper has been updated; from is the source handed to the update.
 */
public interface UpdateListener {
	void notify(ClientWrapper client, Object from);
}
