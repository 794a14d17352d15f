package com.intel.gpe.clients.api.exceptions;

/**
 * The service failed while handling a request.
 */
public class GPEMiddlewareServiceException extends GPEException {

    public GPEMiddlewareServiceException(String message) {
        super(message);
    }
}
