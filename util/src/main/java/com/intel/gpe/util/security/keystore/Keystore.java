package com.intel.gpe.util.security.keystore;

import com.intel.gpe.util.security.Credential;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A keystore file of a given type (JKS, PKCS12, ...), opened with its password, or created empty
 * when the file does not exist yet.
 */
public class Keystore
{
    private String file;
    private char[] password;
    private KeyStore keystore;
    
    public Keystore (String file, String type, char[] password) throws GeneralSecurityException, IOException {
        this.file = file;
        this.password = password;
        keystore = KeyStore.getInstance (type);
        if (new File (file).exists ()) {
            FileInputStream in = new FileInputStream (file);
            try {
                keystore.load (in, password);
            } finally {
                in.close ();
            }
        } else {
            keystore.load (null, password);
        }
    }
    
    /**
     * Aliases of the entries that hold a private key.
     */
    public List<String> getKeyAliases () throws KeyStoreException {
        List<String> result = new ArrayList<String> ();
        for (Enumeration<String> e = keystore.aliases (); e.hasMoreElements ();) {
            String alias = e.nextElement ();
            if (keystore.isKeyEntry (alias)) {
                result.add (alias);
            }
        }
        return result;
    }
    
    /**
     * The key and certificate chain of the key entry under alias.
     */
    public Credential getCredential (String alias, char[] keyPassword) throws GeneralSecurityException {
        PrivateKey key = (PrivateKey) keystore.getKey (alias, keyPassword);
        Certificate[] chain = keystore.getCertificateChain (alias);
        X509Certificate[] x509chain = new X509Certificate[chain.length];
        System.arraycopy (chain, 0, x509chain, 0, chain.length);
        return new Credential (key, x509chain);
    }
    
    public void setCredential (String alias, Credential credential, char[] keyPassword) throws KeyStoreException {
        keystore.setKeyEntry (alias, credential.getPrivateKey (), keyPassword, credential.getCertificateChain ());
    }
    
    /**
     * Writes the keystore back to its file with the password it was opened with.
     */
    public void store () throws GeneralSecurityException, IOException {
        FileOutputStream out = new FileOutputStream (file);
        try {
            keystore.store (out, password);
        } finally {
            out.close ();
        }
    }
}
