package com.intel.gpe.clients.common.clientwrapper;

/**
 * Brings a wrapper up to date with its client, e.g. by reading the client's state into the
 * wrapper's representation.
 */
public interface Updater<WrapperType> {
	void update(WrapperType wrapper) throws Throwable;
}
