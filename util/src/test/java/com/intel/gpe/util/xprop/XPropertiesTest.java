/*
 * Checks that XProperties expands ${...} references when a value is read and leaves unknown
 * references as written.
 */
package com.intel.gpe.util.xprop;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class XPropertiesTest
{
    @Test
    public void expandsReferencesWhenRead () throws Exception {
        XProperties p = new XProperties ();
        p.load (new StringReader ("key=${config.dir}/${name}.pem\nname=ca_key\nother=${unknown}"));
        // Set after load, so expansion must happen at read time; the backslash and $1 must be
        // copied literally.
        p.setProperty ("config.dir", "C:\\conf$1");
        assertEquals ("C:\\conf$1/ca_key.pem", p.getProperty ("key"));
        assertEquals ("${unknown}", p.getProperty ("other"));
    }
}
