package com.intel.gpe.clients.common.requests;

import com.intel.gpe.clients.api.async.IProgressListener;

/**
 * A piece of work that an AsyncClient runs for the client application.
 */
public interface Request {

    /**
     * @return the name shown while the request runs
     */
    public String getName();

    /**
     * Does the work, reporting its progress.
     * 
     * @return the result handed to the observer of the request
     * @throws Throwable handed to the observer instead of a result
     */
    public Object perform(IProgressListener progress) throws Throwable;
}
