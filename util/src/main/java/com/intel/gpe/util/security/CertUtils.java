package com.intel.gpe.util.security;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Issues X.509 v3 certificates signed with SHA256withRSA through Bouncy Castle.
 */
public class CertUtils
{
    static {
        Security.addProvider (new BouncyCastleProvider ());
    }
    
    static final String SIGNATURE_ALGORITHM = "SHA256WithRSAEncryption";
    
    /**
     * Creates an RSA key pair and a certificate for it signed by itself; a CA certificate is
     * marked with basic constraints CA=true and may sign certificates and CRLs.
     */
    public static Credential getSelfSignedCertificate (X500Principal subject, int keyLength, Date notBefore, Date notAfter, boolean ca)
    throws GeneralSecurityException {
        KeyPair keyPair = generateKeyPair (keyLength);
        X509V3CertificateGenerator generator = newGenerator (subject, subject, keyPair.getPublic (), notBefore, notAfter);
        if (ca) {
            generator.addExtension (X509Extensions.BasicConstraints, true, new BasicConstraints (true));
            generator.addExtension (X509Extensions.KeyUsage, true, new KeyUsage (KeyUsage.keyCertSign | KeyUsage.cRLSign));
        }
        return new Credential (keyPair.getPrivate (), new X509Certificate[] {generator.generate (keyPair.getPrivate (), "BC")});
    }
    
    /**
     * Signs a certificate for subject and publicKey with the issuer's key, naming the subject of
     * the issuer's first certificate as issuer. Returns the new certificate followed by the
     * issuer's chain.
     */
    public static X509Certificate[] sign (X500Principal subject, PublicKey publicKey, Credential issuer, Date notBefore, Date notAfter, Extension[] extensions)
    throws GeneralSecurityException {
        X509Certificate[] issuerChain = issuer.getCertificateChain ();
        X509V3CertificateGenerator generator = newGenerator (subject, issuerChain[0].getSubjectX500Principal (), publicKey, notBefore, notAfter);
        for (int i = 0; i < extensions.length; i++) {
            generator.addExtension (extensions[i].getOid (), extensions[i].isCritical (), extensions[i].getValue ());
        }
        X509Certificate[] chain = new X509Certificate[issuerChain.length + 1];
        chain[0] = generator.generate (issuer.getPrivateKey (), "BC");
        System.arraycopy (issuerChain, 0, chain, 1, issuerChain.length);
        return chain;
    }
    
    /**
     * A new RSA key pair of keyLength bits.
     */
    static KeyPair generateKeyPair (int keyLength) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance ("RSA");
        generator.initialize (keyLength);
        return generator.generateKeyPair ();
    }
    
    private static X509V3CertificateGenerator newGenerator (X500Principal subject, X500Principal issuer, PublicKey publicKey, Date notBefore, Date notAfter) {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator ();
        generator.setSerialNumber (new BigInteger (63, new SecureRandom ()).add (BigInteger.ONE));
        generator.setSubjectDN (subject);
        generator.setIssuerDN (issuer);
        generator.setPublicKey (publicKey);
        generator.setNotBefore (notBefore);
        generator.setNotAfter (notAfter);
        generator.setSignatureAlgorithm (SIGNATURE_ALGORITHM);
        return generator;
    }
}
