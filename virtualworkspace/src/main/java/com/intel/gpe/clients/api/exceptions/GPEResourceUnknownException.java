package com.intel.gpe.clients.api.exceptions;

/**
 * The resource does not exist, or has ended.
 */
public class GPEResourceUnknownException extends GPEException {

    public GPEResourceUnknownException(String message) {
        super(message);
    }
}
