package com.intel.gpe.util.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PKCS10CertificationRequest;

/**
 * Edits one keystore file (JKS, JCEKS, PKCS12, ...). The aliases are cached, sorted, in three
 * vectors: key entries, trusted certificates and rejected entries, the last being entries without
 * an X.509 certificate or whose certificate is outside its validity period. Failures keep the
 * JDK's own messages, so a wrong store password gives "Keystore was tampered with, or password
 * was incorrect".
 */
public class KeyStoreManager
{
    /** Validity of the self-signed certificate of a new key pair: one year. */
    private static final long VALIDITY = 365L * 24 * 60 * 60 * 1000;
    
    private KeyStore keystore;
    private String path;
    private char[] storePassword;
    private char[] keyPassword;
    private boolean open;
    private String defaultAlias;
    private Vector<String> keyEntries = new Vector<String> ();
    private Vector<String> trustedCertificates = new Vector<String> ();
    private Vector<String> rejectedEntries = new Vector<String> ();
    
    private KeyStoreManager (KeyStore keystore, String path) {
        this.keystore = keystore;
        this.path = path;
    }
    
    /**
     * A manager for the keystore file at path; nothing is read until it is loaded.
     *
     * @param provider the provider of the keystore type, or null for the first that offers it
     */
    public static KeyStoreManager getInstance (String provider, String type, String path) throws GeneralSecurityException {
        KeyStore keystore = provider == null ? KeyStore.getInstance (type) : KeyStore.getInstance (type, provider);
        return new KeyStoreManager (keystore, path);
    }
    
    /**
     * Reads the file; the key password opens the private keys.
     */
    public void loadKeyStore (char[] storePassword, char[] keyPassword) throws GeneralSecurityException, IOException {
        FileInputStream in = new FileInputStream (path);
        try {
            keystore.load (in, storePassword);
        } finally {
            in.close ();
        }
        this.storePassword = storePassword;
        this.keyPassword = keyPassword;
        open = true;
        rehashKeystoreEntries ();
    }
    
    /**
     * Reads the file again, dropping unsaved changes.
     */
    public void reloadKeystore () throws GeneralSecurityException, IOException {
        loadKeyStore (storePassword, keyPassword);
    }
    
    /**
     * Starts an empty keystore for the file at path; nothing is written until it is rewritten.
     */
    public void buildEmptyKeystore (String path, char[] storePassword, char[] keyPassword) throws GeneralSecurityException, IOException {
        keystore.load (null, storePassword);
        this.path = path;
        this.storePassword = storePassword;
        this.keyPassword = keyPassword;
        open = true;
        rehashKeystoreEntries ();
    }
    
    public void reWriteKeyStore () throws GeneralSecurityException, IOException {
        reWriteKeyStore (new File (path));
    }
    
    /**
     * Writes the keystore with its store password to file.
     */
    public void reWriteKeyStore (File file) throws GeneralSecurityException, IOException {
        FileOutputStream out = new FileOutputStream (file);
        try {
            keystore.store (out, storePassword);
        } finally {
            out.close ();
        }
    }
    
    /**
     * Sorts the aliases anew into key entries, trusted certificates and rejected entries.
     */
    public void rehashKeystoreEntries () throws KeyStoreException {
        Vector<String> keys = new Vector<String> ();
        Vector<String> trusted = new Vector<String> ();
        Vector<String> rejected = new Vector<String> ();
        for (String alias : Collections.list (keystore.aliases ())) {
            if (!isValid (keystore.getCertificate (alias))) {
                rejected.add (alias);
            } else if (keystore.isKeyEntry (alias)) {
                keys.add (alias);
            } else {
                trusted.add (alias);
            }
        }
        Collections.sort (keys);
        Collections.sort (trusted);
        Collections.sort (rejected);
        keyEntries = keys;
        trustedCertificates = trusted;
        rejectedEntries = rejected;
    }
    
    private static boolean isValid (Certificate cert) {
        if (!(cert instanceof X509Certificate)) {
            return false;
        }
        try {
            ((X509Certificate) cert).checkValidity ();
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }
    
    /**
     * True once a keystore has been loaded or built.
     */
    public boolean hasOpenKeystore () {
        return open;
    }
    
    /**
     * The path of the keystore file.
     */
    public String getKeyStoreName () {
        return path;
    }
    
    public String getKeyStoreType () {
        return keystore.getType ();
    }
    
    public String getDefaultAlias () {
        return defaultAlias;
    }
    
    public void setDefaultAlias (String defaultAlias) {
        this.defaultAlias = defaultAlias;
    }
    
    public Vector<String> getCachedKeyEntries () {
        return keyEntries;
    }
    
    public Vector<String> getCachedTrustedCertificates () {
        return trustedCertificates;
    }
    
    public Vector<String> getRejectedEntries () {
        return rejectedEntries;
    }
    
    public boolean isKeyEntry (String alias) throws KeyStoreException {
        return keystore.isKeyEntry (alias);
    }
    
    /**
     * The certificate chain of a key entry, or the certificate of any other entry; null when the
     * entry has none.
     */
    public X509Certificate[] getCertificateByAlias (String alias) throws KeyStoreException {
        Certificate[] chain = keystore.getCertificateChain (alias);
        if (chain == null) {
            Certificate cert = keystore.getCertificate (alias);
            if (cert == null) {
                return null;
            }
            chain = new Certificate[] {cert};
        }
        X509Certificate[] x509 = new X509Certificate[chain.length];
        System.arraycopy (chain, 0, x509, 0, chain.length);
        return x509;
    }
    
    /**
     * The first entry's certificate that holds the public key, or null.
     */
    public X509Certificate getCertificateByKey (PublicKey key) throws KeyStoreException {
        for (String alias : Collections.list (keystore.aliases ())) {
            Certificate cert = keystore.getCertificate (alias);
            if (cert instanceof X509Certificate && Arrays.equals (cert.getPublicKey ().getEncoded (), key.getEncoded ())) {
                return (X509Certificate) cert;
            }
        }
        return null;
    }
    
    public String getAliasFromCertificate (X509Certificate cert) throws KeyStoreException {
        return keystore.getCertificateAlias (cert);
    }
    
    /**
     * Adds the certificate as trusted entry. It replaces a trusted entry with the same public key;
     * otherwise the alias is the subject's common name, numbered when already taken.
     */
    public void addTrustedCertificate (X509Certificate cert) throws KeyStoreException {
        X509Certificate old = getCertificateByKey (cert.getPublicKey ());
        String alias;
        if (old != null && keystore.isCertificateEntry (getAliasFromCertificate (old))) {
            alias = getAliasFromCertificate (old);
        } else {
            alias = newAlias (cert.getSubjectX500Principal ());
        }
        keystore.setCertificateEntry (alias, cert);
        rehashKeystoreEntries ();
    }
    
    /**
     * The certificate becomes the whole chain of the key entry.
     */
    public void replaceKeyCertificate (String alias, X509Certificate cert) throws GeneralSecurityException {
        keystore.setKeyEntry (alias, keystore.getKey (alias, keyPassword), keyPassword, new Certificate[] {cert});
        rehashKeystoreEntries ();
    }
    
    public void removeEntry (String alias) throws KeyStoreException {
        keystore.deleteEntry (alias);
        rehashKeystoreEntries ();
    }
    
    /**
     * Moves the entry to the new alias, which must not be in use.
     */
    public void changeAlias (String oldAlias, String newAlias) throws GeneralSecurityException {
        if (keystore.containsAlias (newAlias)) {
            throw new KeyStoreException ("Alias already in use: " + newAlias);
        }
        copyEntry (keystore, oldAlias, keyPassword, newAlias);
        keystore.deleteEntry (oldAlias);
        rehashKeystoreEntries ();
    }
    
    /**
     * Copies the entries under the aliases from the other keystore, whose keys open with the
     * password; entries with the same alias here are replaced.
     */
    public void mergeKeystore (KeyStoreManager other, Vector<String> aliases, char[] password) throws GeneralSecurityException {
        for (String alias : aliases) {
            copyEntry (other.keystore, alias, password, alias);
        }
        rehashKeystoreEntries ();
    }
    
    private void copyEntry (KeyStore from, String alias, char[] password, String newAlias) throws GeneralSecurityException {
        if (from.isKeyEntry (alias)) {
            keystore.setKeyEntry (newAlias, from.getKey (alias, password), keyPassword, from.getCertificateChain (alias));
        } else {
            keystore.setCertificateEntry (newAlias, from.getCertificate (alias));
        }
    }
    
    /**
     * Sets a new store password, protects every key with it and writes the file.
     */
    public void changePassword (char[] oldPassword, char[] newPassword) throws GeneralSecurityException, IOException {
        if (!Arrays.equals (oldPassword, storePassword)) {
            throw new UnrecoverableKeyException ("Keystore password was incorrect");
        }
        for (String alias : Collections.list (keystore.aliases ())) {
            if (keystore.isKeyEntry (alias)) {
                keystore.setKeyEntry (alias, keystore.getKey (alias, keyPassword), newPassword, keystore.getCertificateChain (alias));
            }
        }
        storePassword = newPassword;
        keyPassword = newPassword;
        reWriteKeyStore ();
    }
    
    /**
     * Writes the certificate of the entry to the file in PEM format.
     */
    public void exportUserCert (String alias, String fileName) throws GeneralSecurityException, IOException {
        FileWriter writer = new FileWriter (fileName);
        try {
            PEMTools.writeCertificate (writer, (X509Certificate) keystore.getCertificate (alias));
        } finally {
            writer.close ();
        }
    }
    
    /**
     * Generates an RSA key pair, stores it as key entry with a self-signed certificate for the
     * distinguished name, and returns the DER bytes of a PKCS#10 request for it.
     */
    public byte[] generateCSR (String dn, int keySize) throws GeneralSecurityException {
        X500Principal subject = new X500Principal (dn);
        Date now = new Date ();
        Credential credential = CertUtils.getSelfSignedCertificate (subject, keySize, now, new Date (now.getTime () + VALIDITY), false);
        keystore.setKeyEntry (newAlias (subject), credential.getPrivateKey (), keyPassword, credential.getCertificateChain ());
        rehashKeystoreEntries ();
        PublicKey publicKey = credential.getCertificateChain ()[0].getPublicKey ();
        return new PKCS10CertificationRequest (CertUtils.SIGNATURE_ALGORITHM, subject, publicKey, null, credential.getPrivateKey (), "BC").getEncoded ();
    }
    
    /**
     * The common name of the subject (or its whole name), numbered when the alias is taken.
     */
    private String newAlias (X500Principal subject) throws KeyStoreException {
        String base = subject.getName ();
        try {
            for (Rdn rdn : new LdapName (base).getRdns ()) {
                if (rdn.getType ().equalsIgnoreCase ("CN")) {
                    base = rdn.getValue ().toString ();
                }
            }
        } catch (InvalidNameException e) {
            // The RFC 2253 name always parses.
        }
        String alias = base;
        for (int i = 2; keystore.containsAlias (alias); i++) {
            alias = base + " " + i;
        }
        return alias;
    }
}
