package com.intel.gpe.clients.api;

/**
 * Read, write and execute permissions of a grid file.
 */
public interface Permissions {

    public boolean getReadable();

    public boolean getWritable();

    public boolean getExecutable();
}
