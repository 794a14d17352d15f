package com.intel.gpe.clients.api.exceptions;

/**
 * Base of the failures that grid service clients report.
 */
public class GPEException extends Exception {

    public GPEException(String message) {
        super(message);
    }
}
