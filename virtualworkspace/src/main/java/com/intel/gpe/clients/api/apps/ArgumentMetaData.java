package com.intel.gpe.clients.api.apps;

/**
 * Describes an argument of an application whose values are of type T.
 */
public interface ArgumentMetaData<T> {
}
