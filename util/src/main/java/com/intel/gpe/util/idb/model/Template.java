/*
 * Declares a named template that holds variations and fields, each retrievable by name or as a
 * collection, plus a lookup of a field's value by field name.
 */
package com.intel.gpe.util.idb.model;

import java.util.Collection;

public interface Template {
	public String getName();
	public void setName( String name );
	public void putVariation( Variation variation );
	public Variation getVariation( String variationName );
	public Collection<Variation> getVariations();
	public void putField( Field field );
	public Field getField( String fieldName );
	public Collection<Field> getFields();
	public String getFieldValue( String fieldName );

}
