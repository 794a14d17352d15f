package com.intel.gpe.clients.common.requests;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;

/**
 * Creates a target system on a factory.
 */
public class CreateTargetSystemRequest extends BaseRequest {
    private ClientWrapper<TargetSystemFactoryClient, String> factory;

    /**
     * @param factory the factory to create the target system on
     * @param client the client application the target system is created for
     */
    public CreateTargetSystemRequest(ClientWrapper<TargetSystemFactoryClient, String> factory, Client client) {
        super(Messages.getString(MessagesKeys.REQUEST_CREATING_TARGET_SYSTEM, factory));
        this.factory = factory;
    }

    /**
     * @return the new target system client
     */
    public Object perform(IProgressListener progress) throws Throwable {
        progress.beginTask(getName(), 100);
        Object targetSystem = factory.getClient().createTargetSystem();
        progress.done();
        return targetSystem;
    }
}
