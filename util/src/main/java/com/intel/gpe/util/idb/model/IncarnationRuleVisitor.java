/*
 * Declares one callback per rule kind, so code handling a rule picks its behaviour by double
 * dispatch instead of type checks.
 */
package com.intel.gpe.util.idb.model;

public interface IncarnationRuleVisitor {
	public void visitStringRule( StringRule rule );
	public void visitInterpretedScriptRule( InterpretedScriptRule rule );
	public void visitPOSIXCommandRule( POSIXCommandRule rule );
	public void visitStaticScriptRule( StaticScriptRule rule );
}
