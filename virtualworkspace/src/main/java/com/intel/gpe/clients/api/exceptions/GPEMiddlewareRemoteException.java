package com.intel.gpe.clients.api.exceptions;

/**
 * The service could not be reached.
 */
public class GPEMiddlewareRemoteException extends GPEException {

    public GPEMiddlewareRemoteException(String message) {
        super(message);
    }
}
