/*
 * Declares the single text value of a rule given as a string.
 */
package com.intel.gpe.util.idb.model;

public interface StringRuleModel {
	public String getString();
	public void setString( String str );
}
