package com.intel.gpe.clients.common.swing.keystoreeditor;

import java.security.Principal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * The parts of an X.500 distinguished name. Each getter returns "" for a missing part; with
 * withName true a present part carries its attribute name, e.g. "CN=Jane Doe". Of repeated
 * attributes the leftmost counts.
 */
public class DistinguishedNameFields {

    private static final String EMAIL_OID = "1.2.840.113549.1.9.1";

    private Map<String, String> values = new HashMap<String, String>();

    /**
     * Takes the JDK's principals and those of other providers by their name, where "E" may stand
     * for the e-mail address.
     */
    public DistinguishedNameFields(Principal principal) {
        X500Principal x500 = principal instanceof X500Principal ? (X500Principal) principal
                : new X500Principal(principal.getName(), Collections.singletonMap("E", EMAIL_OID));
        String name = x500.getName(X500Principal.RFC2253, Collections.singletonMap(EMAIL_OID, "EMAILADDRESS"));
        try {
            // The RDNs come from right to left, so the leftmost value is put last.
            for (Rdn rdn : new LdapName(name).getRdns()) {
                values.put(rdn.getType().toUpperCase(), rdn.getValue().toString());
            }
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private String get(String type, boolean withName) {
        String value = values.get(type);
        if (value == null) {
            return "";
        }
        return withName ? type + "=" + value : value;
    }

    public String getCommonName(boolean withName) {
        return get("CN", withName);
    }

    public String getOrg(boolean withName) {
        return get("O", withName);
    }

    public String getOrgUnit(boolean withName) {
        return get("OU", withName);
    }

    public String getLocation(boolean withName) {
        return get("L", withName);
    }

    public String getState(boolean withName) {
        return get("ST", withName);
    }

    public String getCountry(boolean withName) {
        return get("C", withName);
    }

    public String getEmail(boolean withName) {
        return get("EMAILADDRESS", withName);
    }
}
