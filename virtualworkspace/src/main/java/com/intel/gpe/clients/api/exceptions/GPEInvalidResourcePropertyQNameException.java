package com.intel.gpe.clients.api.exceptions;

/**
 * A resource property was asked for by a name the service does not know.
 */
public class GPEInvalidResourcePropertyQNameException extends GPEException {

    public GPEInvalidResourcePropertyQNameException(String message) {
        super(message);
    }
}
