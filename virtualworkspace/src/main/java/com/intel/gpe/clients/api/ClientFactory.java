package com.intel.gpe.clients.api;

/**
 * Supplies clients of type T; handed in by the host.
 */
public interface ClientFactory<T> {
}
