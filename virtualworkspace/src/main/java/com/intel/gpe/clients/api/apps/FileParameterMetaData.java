package com.intel.gpe.clients.api.apps;

/**
 * Describes an input or output file of an application.
 */
public interface FileParameterMetaData {
}
