/*
 * Holds a settable name and a read-only array of applications.
 */
package com.intel.gpe.clients.api.virtualworkspace;

import com.intel.gpe.clients.api.Application;

public interface ImageConfiguration {

    public String getName();

    public void setName(String name);

    public Application[] getApplications();
}
