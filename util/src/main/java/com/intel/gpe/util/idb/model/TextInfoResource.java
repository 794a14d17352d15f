package com.intel.gpe.util.idb.model;

/**
 * Information resource with string value
 *
 */
public interface TextInfoResource {
	/**
	 * Information resource whose value is plain text.
	 */
	public String getName();
	public void setName( String name );
	public String getValue();
	public void setValue( String value );
}
