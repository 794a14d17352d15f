/*
 * Declares a named, versioned application entry that refers to its template by template name.
 */
package com.intel.gpe.util.idb.model;

public interface Application {
	public String getName();
	public void setName( String name );
	public String getVersion();
	public void setVersion( String version );
	public String getTemplateName();
	public void setTemplateName( String name );
}
