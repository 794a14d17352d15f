/*
 * Exposes one read-only value, an IP address, as a string.
 */
package com.intel.gpe.clients.api.virtualworkspace;

public interface Logistics {

    public String getIPAddress();
}
