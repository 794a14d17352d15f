/*
 * Wraps a client with the string its StringConverter returns as the representation; a converter
 * exception escapes create, so GetCachedClientListRequest.convert leaves that client out.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;

/**
 * a factory for ClientWrappers which converts values to Strings
 *
 */
public class SimpleClientWrapperFactory<From extends WSRPClient> implements ClientWrapperFactory<From, ClientWrapper<From, String>> {
	private StringConverter<From> converter;

	public SimpleClientWrapperFactory(StringConverter<From> converter) {
		this.converter = converter;
	}

	public ClientWrapper<From, String> create(From o) throws Exception{
		return new ClientWrapper<From, String>(o, converter.convert(o));
	}
	
}
