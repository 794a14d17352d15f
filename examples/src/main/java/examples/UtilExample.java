/*
 * Creates a self-signed VO credential and a user credential issued by it, both valid for one day
 * from now. The VO signs an attribute certificate for the user's certificate that carries one
 * attribute value. That attribute certificate is packed as an extension into a newly signed
 * certificate and then read back out. The copy read back is verified with the VO's public key and
 * matched against the holder, and its policy authority and values are printed.
 */
package examples;

import com.intel.gpe.util.security.CertUtils;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.Extension;
import com.intel.gpe.util.security.ac.AttCertUtils;
import com.intel.gpe.util.security.ac.IetfAttribute;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509AttributeCertificate;

/**
 * Util library: a VO authority issues an attribute certificate for a user, embeds it in a
 * certificate and reads it back.
 */
public class UtilExample
{
    public static void main (String[] args) throws Exception {
        // One day in milliseconds: 24 * 3600 * 1000 = 86,400,000, computed in long because of 24L.
        Date from = new Date (), to = new Date (from.getTime () + 24L * 3600 * 1000);
        Credential vo = CertUtils.getSelfSignedCertificate (new X500Principal ("CN=Example VO"), 2048, from, to, true);
        Credential user = new Credential (2048, new X500Principal ("CN=Alice"), from, to, new Extension[0], vo);
        // The first element of the user's chain serves as the holder of the attribute certificate.
        X509Certificate holder = user.getCertificateChain ()[0];

        X509AttributeCertificate ac = AttCertUtils.signVOAttributeCertificate ("vo@example.org", new String[] {"/example/admin"}, holder, from, to, vo);
        // The new certificate has the holder's subject and public key and the attribute
        // certificate as its only extension; the first element of the returned array is used.
        X509Certificate carrier = CertUtils.sign (holder.getSubjectX500Principal (), holder.getPublicKey (), vo, from, to, new Extension[] {AttCertUtils.toExtension (ac)})[0];

        // The attribute certificate is extracted from the extension rather than reused from ac, so
        // the round trip is what gets checked.
        X509AttributeCertificate back = AttCertUtils.getACAsExtension (carrier);
        // The signature is checked against the public key of the first certificate in the VO's
        // chain.
        AttCertUtils.verify (back, vo.getCertificateChain ()[0].getPublicKey ());
        // Reads only the first attribute.
        IetfAttribute attribute = new IetfAttribute (back.getAttributes ()[0]);
        System.out.println ("Holder matches: " + AttCertUtils.matchHolder (back, holder));
        System.out.println ("Authority: " + attribute.getPolicyAuthority () + ", values: " + Arrays.toString (attribute.getAttributes ()));
    }
}
