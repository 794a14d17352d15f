/*
 * Checks that a dash option takes the next argument as its value, even an empty one, that options
 * with no following value still give a non-null result, and that absent options give null.
 */
package com.intel.gpe.util.cmd;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommandLineOptionsParserTest
{
    @Test
    public void readsPairsAndFlags () {
        CommandLineOptionsParser cop = new CommandLineOptionsParser (new String[] {"-h", "-c", "ca.conf", "-storepass", "", "-x"});
        assertNotNull (cop.getOptionValueSingle ("h"));
        assertEquals ("ca.conf", cop.getOptionValueSingle ("c"));
        assertEquals ("", cop.getOptionValueSingle ("storepass"));
        assertNotNull (cop.getOptionValueSingle ("x"));
        assertNull (cop.getOptionValueSingle ("subj"));
    }
}
