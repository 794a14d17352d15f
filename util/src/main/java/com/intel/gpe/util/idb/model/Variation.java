/*
 * Declares a named variation whose goal is one IncarnationRule.
 */
package com.intel.gpe.util.idb.model;

public interface Variation {
	public String getName();
	public void setName( String name );
	public IncarnationRule getGoal();
	public void setGoal( IncarnationRule rule );
}
