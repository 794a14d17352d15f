package com.intel.gpe.clients.api.async;

import com.intel.gpe.util.observer.IObserver;

/**
 * Runs requests for the client application, away from the caller's thread; handed in by the
 * host.
 */
public interface AsyncClient<RequestType> {

    /**
     * Runs the request and hands its result, or the Throwable it threw, to
     * <code>observer.observableUpdate(request, result)</code>.
     */
    public void executeRequest(RequestType request, IObserver observer);
}
