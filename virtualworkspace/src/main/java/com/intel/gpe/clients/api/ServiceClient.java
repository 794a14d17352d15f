package com.intel.gpe.clients.api;

/**
 * Base of all clients of grid services.
 */
public interface ServiceClient {
}
