/*
 * Checks that each of the four rule types, when visited, calls the visitor method for its own
 * type. The visitor records each rule it receives under a fixed label, the rules are built under
 * the same labels, and the two maps must end up equal.
 */
package com.intel.gpe.util.idb.model;

import static org.junit.Assert.*;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class IncarnationRuleTest
{
    @Test
    public void eachRuleReachesItsOwnVisitorMethod () {
        // Filled by the visitor; a rule routed to the wrong method would be stored under another
        // rule's label.
        final Map<String, IncarnationRule> seen = new HashMap<String, IncarnationRule> ();
        IncarnationRuleVisitor visitor = new IncarnationRuleVisitor () {
            public void visitStringRule (StringRule r) { seen.put ("string", r); }
            public void visitInterpretedScriptRule (InterpretedScriptRule r) { seen.put ("interpreted", r); }
            public void visitPOSIXCommandRule (POSIXCommandRule r) { seen.put ("posix", r); }
            public void visitStaticScriptRule (StaticScriptRule r) { seen.put ("static", r); }
        };
        Map<String, IncarnationRule> rules = new HashMap<String, IncarnationRule> ();
        // The rule bodies are stubs returning null; visit is not overridden here, so the dispatch
        // tested is the one each rule type provides itself.
        rules.put ("string", new StringRule () {
            public String getString () { return null; }
            public void setString (String s) {}
        });
        rules.put ("interpreted", new InterpretedScriptRule () {
            public String getInterpreterName () { return null; }
            public void setInterpreterName (String s) {}
            public String getScriptContent () { return null; }
            public void setScriptContent (String s) {}
            public String getScriptFilePrefix () { return null; }
            public void setScriptFilePrefix (String s) {}
            public String getScriptFileSuffix () { return null; }
            public void setScriptFileSuffix (String s) {}
        });
        rules.put ("posix", new POSIXCommandRule () {
            public Collection<String> getArgs () { return null; }
            public void putArg (String s) {}
            public Collection<EnvironmentVariableTemplate> getEnvironmentTemplates () { return null; }
            public void putEnvironmentVariableTemplate (EnvironmentVariableTemplate e) {}
        });
        rules.put ("static", new StaticScriptRule () {
            public String getBody () { return null; }
            public void setBody (String s) {}
            public String getFileName () { return null; }
            public void setFileName (String s) {}
            public String getArguments () { return null; }
            public void setArguments (String s) {}
        });
        // HashMap iteration order does not matter here, since only the final contents are
        // compared.
        for (IncarnationRule r : rules.values ()) {
            r.visit (visitor);
        }
        // Equal maps need four entries, each label paired with the very rule made for it; a missed
        // or misrouted call leaves a label absent or holding the wrong rule.
        assertEquals (rules, seen);
    }
}
