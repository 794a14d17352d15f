/*
 * Declares a named storage entry that refers to its template by name.
 */
package com.intel.gpe.util.idb.model;

public interface Storage {
	public String getName();
	public void setName( String name );
	public String getTemplateName();
	public void setTemplateName( String name );
}
