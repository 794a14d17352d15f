package com.intel.gpe.util.security;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * A private key with its certificate chain, the key's own certificate first.
 */
public class Credential
{
    private PrivateKey privateKey;
    private X509Certificate[] certificateChain;
    
    public Credential (PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }
    
    /**
     * Generates an RSA key pair of keyLength bits and has its certificate for subject signed by
     * issuer; the chain is the new certificate followed by the issuer's chain.
     */
    public Credential (int keyLength, X500Principal subject, Date notBefore, Date notAfter, Extension[] extensions, Credential issuer)
    throws GeneralSecurityException {
        KeyPair keyPair = CertUtils.generateKeyPair (keyLength);
        this.privateKey = keyPair.getPrivate ();
        this.certificateChain = CertUtils.sign (subject, keyPair.getPublic (), issuer, notBefore, notAfter, extensions);
    }
    
    public PrivateKey getPrivateKey () {
        return privateKey;
    }
    
    public X509Certificate[] getCertificateChain () {
        return certificateChain;
    }
}
