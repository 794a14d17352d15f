/*
 * Checks that private keys written to PEM, plainly or under a password, read back to the same
 * encoding, and that an encrypted key read with no password finder or a wrong password throws
 * IOException.
 */
package com.intel.gpe.util.security;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.PrivateKey;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.openssl.PasswordFinder;
import org.junit.Test;

public class PEMToolsTest
{
    @Test
    public void privateKeysRoundTripWithAndWithoutPassword () throws Exception {
        PrivateKey key = CertUtils.getSelfSignedCertificate (new X500Principal ("CN=K"), 1024, new Date (), new Date (), false).getPrivateKey ();
        StringWriter plain = new StringWriter (), enc = new StringWriter ();
        PEMTools.writePrivateKey (plain, key);
        PEMTools.writePrivateKey (enc, key, "pw".toCharArray ());
        // The second line of the plain PEM is the start of the key's encoding; its absence from
        // the encrypted text shows the body is not stored as is.
        assertFalse (enc.toString ().contains (plain.toString ().split ("\n")[1]));
        assertArrayEquals (key.getEncoded (), PEMTools.readPrivateKey (new StringReader (plain.toString ()), null).getEncoded ());
        assertArrayEquals (key.getEncoded (), PEMTools.readPrivateKey (new StringReader (enc.toString ()), () -> "pw".toCharArray ()).getEncoded ());
        // Both a null finder and a wrong password must make reading fail; fail() is reached only
        // if reading succeeds.
        for (PasswordFinder f : new PasswordFinder[] {null, () -> "bad".toCharArray ()}) {
            try {
                PEMTools.readPrivateKey (new StringReader (enc.toString ()), f);
                fail ();
            } catch (IOException expected) {
            }
        }
    }
}
