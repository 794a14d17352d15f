/*
 * Base for asynchronous requests that return a list of client wrappers; subclasses implement
 * perform and pass the clients they fetch to convert, which wraps each through the supplied
 * factory.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.common.requests.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class GetCachedClientListRequest<ClientType extends WSRPClient, WrapperType extends ClientWrapper> extends BaseRequest {
	
	protected ClientWrapperFactory<? super ClientType,WrapperType> converter;

	public GetCachedClientListRequest(String name,
			ClientWrapperFactory<? super ClientType,WrapperType> converter) {
		super(name);
		this.converter = converter;
	}
	
	protected List<WrapperType> convert(List<? extends ClientType> clients) throws Throwable{
		List<WrapperType> result = new ArrayList<WrapperType>();
		for(ClientType client: clients){
			// A client whose factory call throws an Exception is left out of the result; an Error
			// or other Throwable still escapes.
			try{
				WrapperType wrapper = converter.create(client);
				result.add(wrapper);
			}catch(Exception e){
				// clients that cannot be wrapped are skipped
			}
		}
		return result;
	}
	
	public abstract List<WrapperType> perform(IProgressListener listener) throws Throwable;

}
