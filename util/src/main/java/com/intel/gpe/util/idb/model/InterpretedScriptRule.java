package com.intel.gpe.util.idb.model;

/**
 * Incarnation rule defined as a script for an interpreter, e.g.
 * python, perl, unix shell etc.
 *
 */
public abstract class InterpretedScriptRule implements IncarnationRule, InterpretedScriptRuleModel {

	/**
	 * Double dispatch: the visitor receives this rule as an InterpretedScriptRule.
	 */
	public void visit( IncarnationRuleVisitor visitor ) {
		visitor.visitInterpretedScriptRule( this );
	}
}
