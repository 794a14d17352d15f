/*
 * Drives the CA command-line program end to end: each call starts a separate JVM on the current
 * classpath in a temporary folder, feeds it standard input and captures its output and exit code.
 * Tests first create a CA with -init, then issue user certificates into PEM files or a JKS
 * keystore, sign a PKCS#10 request, read passwords from piped input, and check exit codes and
 * messages for bad input. Issued certificates and keys are read back and verified against the CA's
 * public key.
 */
package com.intel.gpe.util.security.ca;

import static org.junit.Assert.*;

import com.intel.gpe.util.i18n.MessageBundle;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.PEMTools;
import com.intel.gpe.util.security.keystore.Keystore;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.openssl.PEMWriter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the CA program in a child JVM whose working directory is a temporary folder. */
public class CATest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder ();
    /**
     * Messages from the CA program's own bundle, so expected output is compared against the same
     * text it prints.
     */
    private static final MessageBundle MB = MessageBundle.getInstance (CA.class.getName ());
    /**
     * Standard output and standard error of the most recent run.
     */
    private String out, err;
    /** Lines piped to the program's standard input. */
    private String in = "";

    /**
     * Runs CA with the given arguments and returns its exit code; out and err are set before it
     * returns.
     */
    private int ca (String... args) throws Exception {
        List<String> cmd = new ArrayList<String> (Arrays.asList (System.getProperty ("java.home") + "/bin/java",
                "-cp", System.getProperty ("java.class.path"), CA.class.getName ()));
        cmd.addAll (Arrays.asList (args));
        // The working directory is the temp folder, so relative paths in arguments and config
        // files resolve inside it.
        Process p = new ProcessBuilder (cmd).directory (tmp.getRoot ()).start ();
        p.getOutputStream ().write (in.getBytes ());
        // Closing stdin after writing gives the program end of input once the piped lines run out.
        p.getOutputStream ().close ();
        out = new String (p.getInputStream ().readAllBytes ());
        err = new String (p.getErrorStream ().readAllBytes ());
        return p.waitFor ();
    }

    private File file (String name) {
        return new File (tmp.getRoot (), name);
    }

    private X509Certificate cert (String name) throws Exception {
        try (FileReader r = new FileReader (file (name))) {
            return PEMTools.readCertificate (r);
        }
    }

    private X509Certificate initCA () throws Exception {
        // Both paths are set relative to ${config.dir}; the certificate is then read from cadir in
        // the temp folder, where ca.conf lies.
        Files.writeString (file ("ca.conf").toPath (), "key=${config.dir}/cadir/ca_key.pem\ncertificate=${config.dir}/cadir/ca_cert.pem\n");
        // The captured error text is the assertion message, so a non-zero exit shows what the
        // program printed.
        assertEquals (err, 0, ca ("-c", "ca.conf", "-init", "CN=Test CA,O=Grid", "-kstype", "pem", "-out", "cadir", "-capass", "secret"));
        return cert ("cadir/ca_cert.pem");
    }

    @Test
    public void issuesCertificateSignedByTheCA () throws Exception {
        X509Certificate caCert = initCA ();
        caCert.verify (caCert.getPublicKey ());
        // A CA certificate reports basic constraints of zero or more; the user certificate below
        // reports -1, meaning not a CA.
        assertTrue (caCert.getBasicConstraints () >= 0);
        assertEquals (err, 0, ca ("-c", "ca.conf", "-capass", "secret", "-subj", "CN=Alice,O=Grid", "-kstype", "pem", "-out", "alice", "-storepass", "pw"));
        X509Certificate alice = cert ("alice/cert.pem");
        alice.verify (caCert.getPublicKey ());
        assertEquals (new X500Principal ("CN=Alice,O=Grid"), alice.getSubjectX500Principal ());
        assertEquals (caCert.getSubjectX500Principal (), alice.getIssuerX500Principal ());
        assertEquals (-1, alice.getBasicConstraints ());
        try (FileReader r = new FileReader (file ("alice/key.pem"))) {
            RSAPrivateKey key = (RSAPrivateKey) PEMTools.readPrivateKey (r, () -> "pw".toCharArray ());
            // Equal moduli show that the key in key.pem belongs to the issued certificate.
            assertEquals (((RSAPublicKey) alice.getPublicKey ()).getModulus (), key.getModulus ());
        }
    }

    @Test
    public void readsPipedPasswordsWhenOptionsAreMissing () throws Exception {
        X509Certificate caCert = initCA ();
        in = "secret\npw\npw\n";
        assertEquals (err, 0, ca ("-c", "ca.conf", "-subj", "CN=Bob", "-kstype", "pem", "-out", "bob"));
        cert ("bob/cert.pem").verify (caCert.getPublicKey ());
        try (FileReader r = new FileReader (file ("bob/key.pem"))) {
            assertNotNull (PEMTools.readPrivateKey (r, () -> "pw".toCharArray ()));
        }
    }

    @Test
    public void writesKeystoresAndSignsRequests () throws Exception {
        X509Certificate caCert = initCA ();
        assertEquals (err, 0, ca ("-c", "ca.conf", "-capass", "secret", "-subj", "CN=Alice", "-kstype", "JKS", "-out", "alice.jks", "-storepass", "pw"));
        Keystore ks = new Keystore (file ("alice.jks").getPath (), "JKS", "pw".toCharArray ());
        // The issued credential is the only key entry, under alias cred0.
        assertEquals (Arrays.asList ("cred0"), ks.getKeyAliases ());
        Credential alice = ks.getCredential ("cred0", "pw".toCharArray ());
        // The chain holds the user certificate first and the CA certificate second.
        assertEquals (caCert, alice.getCertificateChain ()[1]);
        assertEquals (new X500Principal ("CN=Alice"), alice.getCertificateChain ()[0].getSubjectX500Principal ());

        // A CA kept in a keystore signs a request; its subject is used unless -subj replaces it.
        assertEquals (err, 0, ca ("-c", "ca.conf", "-init", "CN=KS CA", "-kstype", "JKS", "-out", "ca.jks", "-capass", "secret"));
        // Points the program at the keystore CA instead of PEM key and certificate files.
        Files.writeString (file ("ks.conf").toPath (), "keystore=${config.dir}/ca.jks\nkeystoreType=JKS\n");
        KeyPair kp = KeyPairGenerator.getInstance ("RSA").generateKeyPair ();
        try (PEMWriter w = new PEMWriter (new FileWriter (file ("req.pem")))) {
            w.writeObject (new PKCS10CertificationRequest ("SHA256withRSA", new X500Principal ("CN=Bob"), kp.getPublic (), null, kp.getPrivate ()));
        }
        assertEquals (err, 0, ca ("-c", "ks.conf", "-capass", "secret", "-in", "req.pem", "-out", "bob.pem"));
        // Same request with -subj, so the issued subject is CN=Carol instead of the request's
        // CN=Bob.
        assertEquals (err, 0, ca ("-c", "ks.conf", "-capass", "secret", "-in", "req.pem", "-subj", "CN=Carol", "-out", "carol.pem"));
        // Store and key password are both secret, the -capass used when the keystore CA was
        // created.
        X509Certificate ksCA = new Keystore (file ("ca.jks").getPath (), "JKS", "secret".toCharArray ())
                .getCredential ("cred0", "secret".toCharArray ()).getCertificateChain ()[0];
        X509Certificate bob = cert ("bob.pem");
        bob.verify (ksCA.getPublicKey ());
        assertArrayEquals (kp.getPublic ().getEncoded (), bob.getPublicKey ().getEncoded ());
        assertEquals (new X500Principal ("CN=Bob"), bob.getSubjectX500Principal ());
        assertEquals (new X500Principal ("CN=Carol"), cert ("carol.pem").getSubjectX500Principal ());
    }

    @Test
    public void reportsMistakesAndExits () throws Exception {
        assertEquals (0, ca ("-h"));
        // Help goes to standard output with exit code 0; the errors below go to standard error
        // with exit code 1.
        assertEquals (MB.getMessage ("usage"), out.trim ());
        assertEquals (1, ca ("-subj", "CN=x"));
        assertEquals (MB.getMessage ("noConfFile"), err.trim ());
        initCA ();
        // Without -subj the program has no subject name and reports noDN.
        assertEquals (1, ca ("-c", "ca.conf", "-capass", "secret", "-kstype", "pem", "-out", "x"));
        assertEquals (MB.getMessage ("noDN"), err.trim ());
        assertEquals (1, ca ("-c", "ca.conf", "-capass", "wrong", "-subj", "CN=x", "-kstype", "pem", "-out", "x"));
        // The message is built with an empty argument and compared as a prefix, so whatever
        // follows it in err does not matter.
        assertTrue (err, err.startsWith (MB.getMessage ("cantReadKeyFile", new Object[] {""})));
        // A failed run leaves no output file behind.
        assertFalse (file ("x").exists ());
    }
}
