package com.intel.gpe.util.security;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMReader;
import org.bouncycastle.openssl.PEMWriter;
import org.bouncycastle.openssl.PasswordFinder;

/**
 * Reads and writes keys, certificates and certificate requests in OpenSSL's PEM format.
 */
public class PEMTools
{
    static {
        Security.addProvider (new BouncyCastleProvider ());
    }
    
    /** Cipher of password-protected private keys. */
    private static final String KEY_CIPHER = "AES-256-CBC";
    
    /**
     * Reads the first private key in the reader; the finder supplies the password of an
     * encrypted key and may be null for a plain one.
     */
    public static PrivateKey readPrivateKey (Reader reader, PasswordFinder finder) throws IOException {
        Object o = new PEMReader (reader, finder).readObject ();
        if (o instanceof KeyPair) {
            return ((KeyPair) o).getPrivate ();
        }
        throw new IOException ("No private key found");
    }
    
    public static X509Certificate readCertificate (Reader reader) throws IOException {
        Object o = new PEMReader (reader).readObject ();
        if (o instanceof X509Certificate) {
            return (X509Certificate) o;
        }
        throw new IOException ("No certificate found");
    }
    
    public static PKCS10CertificationRequest readCertificateRequest (Reader reader) throws IOException {
        Object o = new PEMReader (reader).readObject ();
        if (o instanceof PKCS10CertificationRequest) {
            return (PKCS10CertificationRequest) o;
        }
        throw new IOException ("No certificate request found");
    }
    
    /**
     * Writes the key unencrypted.
     */
    public static void writePrivateKey (Writer writer, PrivateKey key) throws IOException {
        write (writer, key);
    }
    
    /**
     * Writes the key encrypted with the password, as OpenSSL does.
     */
    public static void writePrivateKey (Writer writer, PrivateKey key, char[] password) throws IOException {
        PEMWriter pemWriter = new PEMWriter (writer);
        pemWriter.writeObject (key, KEY_CIPHER, password, new SecureRandom ());
        pemWriter.flush ();
    }
    
    public static void writeCertificate (Writer writer, X509Certificate cert) throws IOException {
        write (writer, cert);
    }
    
    private static void write (Writer writer, Object o) throws IOException {
        PEMWriter pemWriter = new PEMWriter (writer);
        pemWriter.writeObject (o);
        pemWriter.flush ();
    }
}
