package com.intel.gpe.util.security;

import org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * A certificate extension: its OID, criticality and the DER bytes that become the extension's
 * octet string.
 */
public class Extension
{
    private DERObjectIdentifier oid;
    private boolean critical;
    private byte[] value;
    
    public Extension (DERObjectIdentifier oid, boolean critical, byte[] value) {
        this.oid = oid;
        this.critical = critical;
        this.value = value;
    }
    
    public DERObjectIdentifier getOid () {
        return oid;
    }
    
    public boolean isCritical () {
        return critical;
    }
    
    public byte[] getValue () {
        return value;
    }
}
