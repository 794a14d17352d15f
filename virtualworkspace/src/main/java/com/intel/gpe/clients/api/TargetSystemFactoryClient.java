package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.exceptions.GPEInvalidResourcePropertyQNameException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;
import com.intel.gpe.clients.api.exceptions.GPETSRNotCreatedException;
import com.intel.gpe.clients.api.exceptions.GPEUnmarshallingException;

import java.util.List;

/**
 * Client of a target system factory, the service that creates target systems.
 */
public interface TargetSystemFactoryClient extends WSLTClient {

    public String getName()
            throws GPEInvalidResourcePropertyQNameException,
                   GPEResourceUnknownException,
                   GPEUnmarshallingException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException;

    /**
     * Creates a target system; it is listed by this factory until it ends.
     */
    public TargetSystemClient createTargetSystem()
            throws GPETSRNotCreatedException,
                   GPEResourceUnknownException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException;

    /**
     * @return the target systems created by this factory that have not ended
     */
    public List<TargetSystemClient> getTargetSystems()
            throws GPEResourceUnknownException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException;
}
