/*
 * Declares a name and string value pair, as returned by Field.getTags.
 */
package com.intel.gpe.util.idb.model;

public interface Tag {
	public String getName();
	public void setName( String name );
	public String getValue();
	public void setValue( String value );
}
