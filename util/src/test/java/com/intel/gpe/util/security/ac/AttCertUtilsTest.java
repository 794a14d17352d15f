/*
 * Builds a VO credential and a user certificate it issues, then signs an attribute certificate
 * naming the user with two group attributes. It checks the signature, the round trip through a
 * certificate extension, the attribute values, holder matching and that serial numbers do not
 * repeat.
 */
package com.intel.gpe.util.security.ac;

import static org.junit.Assert.*;

import com.intel.gpe.util.security.CertUtils;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.Extension;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509AttributeCertificate;
import org.junit.Test;

public class AttCertUtilsTest
{
    @Test
    public void signsEmbedsAndReadsBackAttributeCertificate () throws Exception {
        // Validity runs one day: 86400000 ms is 24 × 60 × 60 × 1000.
        Date from = new Date (), to = new Date (from.getTime () + 86400000L);
        Credential vo = CertUtils.getSelfSignedCertificate (new X500Principal ("CN=VO"), 1024, from, to, true);
        X509Certificate voCert = vo.getCertificateChain ()[0];
        X509Certificate holder = new Credential (1024, new X500Principal ("CN=User"), from, to, new Extension[0], vo).getCertificateChain ()[0];
        X509AttributeCertificate ac = AttCertUtils.signVOAttributeCertificate ("vo@grid", new String[] {"/grid/admin", "/grid"}, holder, from, to, vo);
        // Verifying against the VO key passes; the holder's key must be rejected with
        // InvalidKeyException.
        AttCertUtils.verify (ac, voCert.getPublicKey ());
        try {
            AttCertUtils.verify (ac, holder.getPublicKey ());
            fail ();
        } catch (InvalidKeyException expected) {
        }

        // A second certificate for the same subject and key, signed by the VO, carries the
        // attribute certificate as an extension.
        X509Certificate carrier = CertUtils.sign (new X500Principal ("CN=User"), holder.getPublicKey (), vo, from, to, new Extension[] {AttCertUtils.toExtension (ac)})[0];
        assertNull (AttCertUtils.getACAsExtension (holder));
        // The attribute certificate is only in the second entry of this chain, after the VO
        // certificate.
        X509AttributeCertificate back = AttCertUtils.getACAsExtension (new X509Certificate[] {voCert, carrier});
        assertArrayEquals (ac.getEncoded (), back.getEncoded ());
        IetfAttribute attr = new IetfAttribute (back.getAttributes ()[0]);
        assertEquals ("vo@grid", attr.getPolicyAuthority ());
        assertArrayEquals (new String[] {"/grid/admin", "/grid"}, attr.getAttributes ());
        assertTrue (AttCertUtils.matchHolder (back, holder));
        // The carrier shares the holder's subject and public key, so matching must rest on more
        // than those two.
        assertFalse (AttCertUtils.matchHolder (back, carrier));

        // One issuer's serials stay apart over a few thousand certificates.
        Set<BigInteger> serials = new HashSet<BigInteger> ();
        // 3000 certificates from the same issuer and holder; a set of the same size means no
        // serial number repeats.
        for (int i = 0; i < 3000; i++) {
            serials.add (AttCertUtils.signVOAttributeCertificate ("vo@grid", new String[] {"/grid"}, holder, from, to, vo).getSerialNumber ());
        }
        assertEquals (3000, serials.size ());
    }
}
