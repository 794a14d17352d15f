package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;

import java.util.Calendar;

/**
 * Client of a service resource with a lifetime.
 */
public interface WSLTClient extends WSRPClient {

    /**
     * The resource ends at the given time; a time now or earlier ends it at once.
     */
    public void setTerminationTime(Calendar terminationTime)
            throws GPEResourceUnknownException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException;
}
