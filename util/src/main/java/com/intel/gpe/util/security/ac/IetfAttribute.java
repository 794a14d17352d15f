/*
 * Holds one attribute of type VOMS_ATTRIBUTE: a policy authority name and an ordered list of
 * strings, convertible to and from a Bouncy Castle X509Attribute. The encoded value is a SEQUENCE
 * of the authority GeneralNames followed by a SEQUENCE of UTF8String values. The X509Attribute
 * constructor reads back exactly the layout that toX509Attribute writes.
 */
package com.intel.gpe.util.security.ac;

import org.bouncycastle.asn1.DEREncodableVector;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509Attribute;

public class IetfAttribute implements GPEAttribute
{
    public static final String VOMS_ATTRIBUTE = "1.3.6.1.5.3004.100.100.4";
    
    private GeneralNames policyAuthority;
    
    private DEREncodableVector attributes;
    
    public IetfAttribute (String policyAuthority, String[] attributes) {
        // The authority is stored as an rfc822Name, whose body is an IA5String; getPolicyAuthority
        // reads it back that way.
        this.policyAuthority = new GeneralNames (new GeneralName (GeneralName.rfc822Name, policyAuthority));
        this.attributes = new DEREncodableVector ();
        
        for (int i = 0; i < attributes.length; i++) {
            this.attributes.add (new DERUTF8String (attributes[i]));
        }
    }
    
    public IetfAttribute (X509Attribute attribute) {
        // With any other OID, both fields stay null.
        if (attribute.getOID().equals(VOMS_ATTRIBUTE)) {
            // Only the first value of the attribute is read, and the casts expect the two-element
            // SEQUENCE that toX509Attribute writes.
            DERSequence seq = (DERSequence)attribute.getValues()[0];
            
            policyAuthority = GeneralNames.getInstance(seq.getObjectAt(0));
            DERSequence attSeq = (DERSequence)seq.getObjectAt(1);
            
            this.attributes = new DEREncodableVector ();
            
            for (int i = 0; i < attSeq.size(); i++) {
                this.attributes.add (attSeq.getObjectAt(i));
            }
        }
    }
    
    public X509Attribute toX509Attribute() {
        // Builds a fresh structure on each call from the stored authority and strings, so a
        // returned attribute is not tied to later objects.
        DEREncodableVector attr = new DEREncodableVector ();
        attr.add (policyAuthority);
        attr.add (new DERSequence (attributes));
        
        return new X509Attribute (VOMS_ATTRIBUTE, new DERSequence (attr));
    }
    
    public String getPolicyAuthority () {
        // Reads only the first name in the GeneralNames and expects its body to be an IA5String,
        // as an rfc822Name is.
        return DERIA5String.getInstance(policyAuthority.getNames()[0].getName()).getString();
    }
    
    public String[] getAttributes() {
        String[] result = new String[attributes.size()];
        
        for (int i = 0; i < attributes.size(); i++) {
            // Each element has to be a UTF8String, as the string constructor stores them.
            result[i] = DERUTF8String.getInstance(attributes.get(i)).getString();
        }
        
        return result;
    }
    
    public String toString () {
        StringBuffer sb = new StringBuffer ();
        sb.append ("IetfAttribute{");
        sb.append (getPolicyAuthority());
        String[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++) {
            sb.append (",");
            sb.append (attributes[i]);
        }
        sb.append ("}");
        return sb.toString();
    }
}
