package com.intel.gpe.util.idb.model;

/**
 * Incarnation rule defined as a static script with a file name
 * and arguments.
 *
 */
public abstract class StaticScriptRule implements IncarnationRule, StaticScriptRuleModel {

	/**
	 * Double dispatch: the visitor receives this rule as a StaticScriptRule.
	 */
	public void visit( IncarnationRuleVisitor visitor ) {
		visitor.visitStaticScriptRule( this );
	}
}
