package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;

/**
 * An interface to convert values to strings
 *
 */
public interface StringConverter<T extends WSRPClient> {
	/**
	 * Used through SimpleClientWrapperFactory in GetCachedClientListRequest.convert, a thrown
	 * exception drops that client.
	 */
	public String convert(T value) throws Exception;
}
