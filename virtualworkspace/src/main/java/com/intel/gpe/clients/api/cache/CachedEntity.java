package com.intel.gpe.clients.api.cache;

/**
 * A client whose service state is cached.
 */
public interface CachedEntity {

    /**
     * Drops the cached state, so the next call reads it from the service again.
     */
    public void remove();
}
