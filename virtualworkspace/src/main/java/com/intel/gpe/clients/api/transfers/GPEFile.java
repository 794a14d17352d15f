package com.intel.gpe.clients.api.transfers;

/**
 * A file that can take part in a transfer.
 */
public interface GPEFile {
}
