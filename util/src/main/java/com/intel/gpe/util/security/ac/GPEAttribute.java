/*
 * Common form for attributes that can become a Bouncy Castle X509Attribute.
 */
package com.intel.gpe.util.security.ac;

import org.bouncycastle.x509.X509Attribute;

public interface GPEAttribute
{
    public X509Attribute toX509Attribute ();
}
