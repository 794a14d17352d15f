package com.intel.gpe.clients.api;

/**
 * Client of a service with resource properties; the base of the clients that the client
 * wrappers hold.
 */
public interface WSRPClient extends ServiceClient {
}
