/*
 * Extends the target system client with three lifecycle calls (shutdown, start and pause) and
 * three queries that return State, Logistics and ResourceAllocation views. Every method declares
 * the same exception list, ending in plain Exception. Callers must therefore catch or rethrow
 * Exception, and the specific types listed before it only document which failures to expect. No
 * order among the lifecycle calls is required by these declarations.
 */
package com.intel.gpe.clients.api.virtualworkspace;

import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.exceptions.GPEInvalidResourcePropertyQNameException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;
import com.intel.gpe.clients.api.exceptions.GPEUnmarshallingException;

public interface WorkspaceClient
    extends
        TargetSystemClient {
            
    /**
     * The lifecycle calls return nothing, so their outcome can only be observed through a later
     * query such as getState.
     */
    public void shutdown() 
            throws GPEInvalidResourcePropertyQNameException, 
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;

    public void start() 
            throws GPEInvalidResourcePropertyQNameException,
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;

    public void pause() 
            throws GPEInvalidResourcePropertyQNameException, 
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;

    /**
     * Returns the State view, whose value is a plain string rather than an enum, so callers
     * compare states as strings.
     */
    public State getState()
            throws GPEInvalidResourcePropertyQNameException, 
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;

    /**
     * Returns the Logistics view, which exposes only the IP address as a string.
     */
    public Logistics getLogistics()
            throws GPEInvalidResourcePropertyQNameException, 
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;


    /**
     * Returns memory and CPU type as strings; any numeric use requires the caller to parse them.
     */
    public ResourceAllocation getResourceAllocation()
            throws GPEInvalidResourcePropertyQNameException, 
                   GPEResourceUnknownException, 
                   GPEUnmarshallingException, 
                   GPESecurityException, 
                   GPEMiddlewareRemoteException,
                   GPEMiddlewareServiceException, 
                   Exception;

}
