/*
 * Declares a registry client that gives its URL and lists the target systems and target system
 * factories the registry knows of.
 */
package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.exceptions.GPEMiddlewareRemoteException;
import com.intel.gpe.clients.api.exceptions.GPEMiddlewareServiceException;
import com.intel.gpe.clients.api.exceptions.GPESecurityException;

import java.util.List;

/**
 * Client of a registry, the service that lists the target systems of a grid.
 */
public interface RegistryClient extends WSRPClient {

    public String getURL();

    /**
     * The three declared exceptions separate an unreachable service, a refused or unsecured
     * request, and a failure inside the service.
     */
    public List<TargetSystemClient> getTargetSystemServices()
            throws GPEMiddlewareServiceException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException;

    public List<TargetSystemFactoryClient> getTargetSystemFactories()
            throws GPEMiddlewareServiceException,
                   GPESecurityException,
                   GPEMiddlewareRemoteException;
}
