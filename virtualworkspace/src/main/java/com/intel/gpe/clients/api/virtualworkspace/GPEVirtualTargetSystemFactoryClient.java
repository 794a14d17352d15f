/*
 * Declares a service client that adds two operations to ServiceClient. One creates a workspace
 * client from a DOM request element plus lifetime settings, and the other returns the available
 * builds as an array.
 */
package com.intel.gpe.clients.api.virtualworkspace;

import com.intel.gpe.clients.api.ServiceClient;
import com.intel.gpe.clients.api.exceptions.GPEMarshallingException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;
import com.intel.gpe.clients.api.exceptions.GPETSRNotCreatedException;

import java.util.Calendar;

import org.w3c.dom.Element;

public interface GPEVirtualTargetSystemFactoryClient extends
        ServiceClient
{

    /**
     * The return type is generic, so the caller chooses the WorkspaceClient subtype by assignment
     * instead of a cast; liveTime, restart and persistent are passed as strings, not typed values.
     */
    public <WorkspaceClientType extends WorkspaceClient> WorkspaceClientType createVTSR(
            Element vtsrRequest,
            Calendar expirationTime,
            String liveTime,
            String restart,
            String persistent) throws GPEMarshallingException,
            GPEMiddlewareServiceException,
            GPESecurityException,
            GPETSRNotCreatedException,
            GPEMiddlewareRemoteException;

    /**
     * Unlike createVTSR, this declares no marshalling or creation exceptions, only service,
     * security and remote failures.
     */
    public Build[] getBuilds() 
    throws GPEMiddlewareServiceException,
           GPESecurityException,
           GPEMiddlewareRemoteException;
}
