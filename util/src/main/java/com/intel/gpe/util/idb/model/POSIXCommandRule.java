package com.intel.gpe.util.idb.model;

/**
 * Incarnation rule defined as a command running on POSIX compliant OS
 *
 */
public abstract class POSIXCommandRule implements IncarnationRule, POSIXCommandRuleModel {

	/**
	 * Double dispatch: the visitor receives this rule as a POSIXCommandRule.
	 */
	public void visit( IncarnationRuleVisitor visitor ) {
		visitor.visitPOSIXCommandRule( this );
	}
}
