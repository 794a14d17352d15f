/*
 * Wraps one call that sets a resource's termination time as a request. The constructor builds the
 * shown name from the resource, and perform hands the stored Calendar to the resource's client
 * between the progress start and its end.
 */
package com.intel.gpe.clients.common.requests;

import com.intel.gpe.clients.api.WSLTClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;

import java.util.Calendar;

/**
 * Sets the termination time of a resource; a time now or earlier ends it.
 */
public class SetTerminationTimeRequest extends BaseRequest {
    private ClientWrapper<? extends WSLTClient, ?> resource;

    private Calendar terminationTime;

    public SetTerminationTimeRequest(ClientWrapper<? extends WSLTClient, ?> resource, Calendar terminationTime) {
        // The resource fills the {0} slot of the message text; a key with no text gives its own
        // name.
        super(Messages.getString(MessagesKeys.common_requests_SetTerminationTimeRequest_Set_termination_time_for, resource));
        this.resource = resource;
        this.terminationTime = terminationTime;
    }

    /**
     * @return null
     */
    public Object perform(IProgressListener progress) throws Throwable {
        progress.beginTask(getName(), 100);
        // If this call throws, the Throwable leaves perform before progress.done is reached.
        resource.getClient().setTerminationTime(terminationTime);
        progress.done();
        return null;
    }
}
