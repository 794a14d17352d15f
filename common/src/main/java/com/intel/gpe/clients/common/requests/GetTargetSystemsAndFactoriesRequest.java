package com.intel.gpe.clients.common.requests;

import com.intel.gpe.clients.api.ClientFactory;
import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the target systems and then the target system factories of a registry, each wrapped
 * with its name.
 */
public class GetTargetSystemsAndFactoriesRequest extends BaseRequest {
    private ClientWrapper<RegistryClient, String> registry;

    /**
     * The registry hands out its clients itself, so the client factories may be null.
     * 
     * @param registry the registry to ask
     * @param factoryFactory the host's factory of target system factory clients
     * @param targetSystemFactory the host's factory of target system clients
     */
    public GetTargetSystemsAndFactoriesRequest(ClientWrapper<RegistryClient, String> registry,
            ClientFactory<TargetSystemFactoryClient> factoryFactory, ClientFactory<TargetSystemClient> targetSystemFactory) {
        super(Messages.getString(MessagesKeys.common_requests_GetTargetSystemsRequest_Get_target_systems_from, registry));
        this.registry = registry;
    }

    /**
     * @return list of <code>ClientWrapper</code>s of target systems and factories
     */
    public Object perform(IProgressListener progress) throws Throwable {
        progress.beginTask(getName(), 100);
        List<ClientWrapper> result = new ArrayList<ClientWrapper>();
        for (TargetSystemClient targetSystem : registry.getClient().getTargetSystemServices()) {
            result.add(new ClientWrapper<TargetSystemClient, String>(targetSystem, targetSystem.getName()));
        }
        for (TargetSystemFactoryClient factory : registry.getClient().getTargetSystemFactories()) {
            result.add(new ClientWrapper<TargetSystemFactoryClient, String>(factory, factory.getName()));
        }
        progress.done();
        return result;
    }
}
