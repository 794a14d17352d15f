package com.intel.gpe.util.idb.model;

/**
 * Incarnation rule defined as a string
 *
 */
public abstract class StringRule implements IncarnationRule, StringRuleModel {

	/**
	 * Double dispatch: the visitor receives this rule as a StringRule.
	 */
	public void visit( IncarnationRuleVisitor visitor ) {
		visitor.visitStringRule( this );
	}
}
