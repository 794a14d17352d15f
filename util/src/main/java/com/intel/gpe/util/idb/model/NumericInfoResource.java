/*
 * Declares a named information resource holding a numeric value, as a nullable Double, with a
 * units string.
 */
package com.intel.gpe.util.idb.model;

/**
 * Information resource with numerical value
 *
 */
public interface NumericInfoResource {
	public String getName();
	public void setName( String name );
	public Double getValue();
	public void setValue( Double value );
	public String getUnits();
	public void setUnits( String units );
}
