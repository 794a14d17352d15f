package com.intel.gpe.clients.api.exceptions;

/**
 * A target system could not be created.
 */
public class GPETSRNotCreatedException extends GPEException {

    public GPETSRNotCreatedException(String message) {
        super(message);
    }
}
