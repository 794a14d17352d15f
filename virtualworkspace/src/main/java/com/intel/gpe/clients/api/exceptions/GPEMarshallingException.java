package com.intel.gpe.clients.api.exceptions;

/**
 * A request could not be turned into its message.
 */
public class GPEMarshallingException extends GPEException {

    public GPEMarshallingException(String message) {
        super(message);
    }
}
