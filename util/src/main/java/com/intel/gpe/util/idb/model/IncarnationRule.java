/*
 * Declares a rule that hands itself to the matching IncarnationRuleVisitor method.
 */
package com.intel.gpe.util.idb.model;

public interface IncarnationRule {
	public void visit( IncarnationRuleVisitor visitor );
}
