/*
 * Declares a named environment variable whose value is given as a template string.
 */
package com.intel.gpe.util.idb.model;

public interface EnvironmentVariableTemplate {
	public String getName();
	public void setName( String name );
	public String getValueTemplate();
	public void setValueTemplate( String valueTemplate );
}
