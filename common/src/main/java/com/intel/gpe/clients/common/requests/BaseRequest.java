package com.intel.gpe.clients.common.requests;

/**
 * Base of the requests: keeps the name; subclasses write {@link Request#perform}.
 */
public abstract class BaseRequest implements Request {
    private String name;

    public BaseRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
