package com.intel.gpe.clients.api.exceptions;

/**
 * The request was refused, or could not be secured.
 */
public class GPESecurityException extends GPEException {

    public GPESecurityException(String message) {
        super(message);
    }
}
