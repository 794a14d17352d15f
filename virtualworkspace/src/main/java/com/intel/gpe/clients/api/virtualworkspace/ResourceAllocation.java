/*
 * Exposes physical memory and CPU type, both read-only strings.
 */
package com.intel.gpe.clients.api.virtualworkspace;

public interface ResourceAllocation {

    public String getPhysicalMemory();

    public String getCPUType();

}
