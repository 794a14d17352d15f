package com.intel.gpe.clients.api.exceptions;

/**
 * A reply could not be read from its message.
 */
public class GPEUnmarshallingException extends GPEException {

    public GPEUnmarshallingException(String message) {
        super(message);
    }
}
