package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.api.exceptions.GPEException;

import java.util.List;

/**
 * The client application, handed in by the host: it knows the registries, shows failures and
 * runs requests asynchronously.
 */
public interface Client {

    public List<RegistryClient> getRegistries() throws GPEException;

    public void showException(String message, Throwable e);

    public AsyncClient getAsyncClient();
}
