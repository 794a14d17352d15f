/*
 * Wraps a single read-only state value given as a string.
 */
package com.intel.gpe.clients.api.virtualworkspace;

public interface State {

    public String getState();
}
