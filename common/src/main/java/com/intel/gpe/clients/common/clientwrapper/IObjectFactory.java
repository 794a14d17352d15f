/*
 * Supplies an object of type T through a no-argument method.
 */
package com.intel.gpe.clients.common.clientwrapper;

public interface IObjectFactory<T> {
	public T createNewObject();
}
