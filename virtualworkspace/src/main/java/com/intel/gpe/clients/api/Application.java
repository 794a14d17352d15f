package com.intel.gpe.clients.api;

/**
 * An application that a target system offers, known by name and version.
 */
public interface Application {

    public String getName();

    public String getApplicationVersion();
}
