package com.intel.gpe.clients.api;

import com.intel.gpe.clients.api.transfers.GPEFile;

/**
 * A file or directory on a grid file system. The size is null when unknown.
 */
public interface GridFile {

    public String getPath();

    public Long getSize();

    public boolean isDirectory();

    public boolean isOwner();

    public String getContentChecksum();

    /**
     * @return the local copy of the file, or null if there is none
     */
    public GPEFile getLocalCopy();
}
