/*
 * Declares the client of a target system, which adds only a name lookup to the lifetime control it
 * inherits from WSLTClient.
 */
package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.exceptions.GPEInvalidResourcePropertyQNameException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;
import com.intel.gpe.clients.api.exceptions.GPEUnmarshallingException;

/**
 * Client of a target system, the resource that runs jobs.
 */
public interface TargetSystemClient extends WSLTClient {

    /**
     * Reading the name can also fail because the property name is unknown, the resource has ended
     * or the reply cannot be read.
     */
    public String getName()
            throws GPEInvalidResourcePropertyQNameException,
                   GPEResourceUnknownException,
                   GPEUnmarshallingException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException;
}
