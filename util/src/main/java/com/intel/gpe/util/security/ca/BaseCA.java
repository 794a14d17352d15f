/*
 * Loads the certificate authority's signing credential for the command-line tools from a
 * properties file named by the c option. Unless init is given, the CA password comes from the
 * capass option or from one line of standard input. The credential is then built from a keystore
 * (keystore and keystoreType properties) or from PEM files (key and certificate properties).
 * Subclasses read the parsed options and the credential through the protected getters, and in init
 * mode the credential stays null. Every failure goes through die, which prints the message and
 * exits with status 1.
 */
package com.intel.gpe.util.security.ca;

import com.intel.gpe.util.cmd.CommandLineOptionsParser;
import com.intel.gpe.util.i18n.MessageBundle;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.PEMTools;
import com.intel.gpe.util.security.keystore.Keystore;
import com.intel.gpe.util.xprop.XProperties;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.bouncycastle.openssl.PasswordFinder;

public class BaseCA
{
    private static MessageBundle messageBundle = MessageBundle.getInstance (CA.class.getName ());
    
    private static final String CA_KEYSTORE = "keystore";
    private static final String CA_KEYSTORE_TYPE = "keystoreType";
    private static final String CA_PRIVATEKEY = "key";
    private static final String CA_CERT = "certificate";
    
    public static final String INIT = "init";
    public static final String CAPASS = "capass";
    
    private static final String CONFIG_DIR = "config.dir";
    
    private static final String CONF_FILE = "c";
    
    private Credential caCred = null;

    protected static void die (String msg) {
        // System.exit does not return, so callers never reach code that uses a variable that was
        // left null when die was called.
        System.err.println (msg);
        System.exit (1);
    }
    
    /**
     * One reader for all prompts, so lines piped together on standard input are not lost in the
     * buffer of a reader that is dropped.
     */
    private static final BufferedReader stdin = new BufferedReader (new InputStreamReader (System.in));
    
    /**
     * Reads one line of standard input; its end gives an EOFException.
     */
    protected static char[] readPassword () throws IOException {
        // readLine drops the line terminator, so an empty line gives an empty array rather than an
        // error.
        String line = stdin.readLine ();
        if (line == null) {
            throw new EOFException (messageBundle.getMessage ("noPassword"));
        }
        return line.toCharArray ();
    }
    
    private CommandLineOptionsParser cop;
    
    public BaseCA (CommandLineOptionsParser cop) {
        String confFile = cop.getOptionValueSingle (CONF_FILE);
        // Without the c option the process ends here.
        if (confFile == null) {
           die (messageBundle.getMessage ("noConfFile"));
        }
        
        Properties props = new XProperties ();
        FileInputStream in = null;
        try {
            in = new FileInputStream (confFile);
            props.load (in);
        } catch (FileNotFoundException e) {
            die (messageBundle.getMessage ("cantReadConfFile", new Object[] {e.getLocalizedMessage()}));
        } catch (IOException e) {
            die (messageBundle.getMessage ("cantReadConfFile", new Object[] {e.getLocalizedMessage()}));
        } finally {
            try { in.close (); } catch (IOException e) {}
        }
        File f = new File (confFile);
        // Set after load, so config.dir always holds the absolute directory of the configuration
        // file, overriding any value of that name in the file.
        props.setProperty (CONFIG_DIR, f.getAbsoluteFile ().getParent ());
        
        // In init mode the CA is about to be created, so no credential is loaded and no password
        // is asked for.
        if (cop.getOptionValueSingle (INIT) == null) {
            String capass = cop.getOptionValueSingle (CAPASS);
            char[] pwd;
            if (capass != null) {
                pwd = capass.toCharArray ();
            } else {
                try {
                    System.out.print (messageBundle.getMessage ("caKeystorePassword"));
                    pwd = readPassword ();
                } catch (IOException e) {
                    die (messageBundle.getMessage ("generalError", new Object[] {e.getLocalizedMessage()}));
                    // Not reached after die, but it lets the compiler see pwd as assigned on every
                    // path that continues.
                    return;
                }
            }
            
            // When both the keystore and PEM properties are present, the keystore form is used.
            if (props.getProperty (CA_KEYSTORE) != null && props.getProperty (CA_KEYSTORE_TYPE) != null) {
                Keystore keystore = null;
                try {
                    keystore = new Keystore (props.getProperty (CA_KEYSTORE), props.getProperty (CA_KEYSTORE_TYPE), pwd);
                } catch (Exception e) {
                    die (messageBundle.getMessage ("cantReadCAKeystore", new Object[] {e.getLocalizedMessage()}));
                }
                List aliases;
                try {
                    aliases = keystore.getKeyAliases ();
                } catch (KeyStoreException e) {
                    // If listing the aliases fails, the list is empty, no credential is set, and
                    // the null check below ends the process.
                    aliases = new ArrayList ();
                }
                // Every key alias is tried with the CA password, and aliases that fail are
                // skipped. A later alias that loads overwrites an earlier one, so with several
                // keys the last loadable alias in list order is used.
                for (Iterator it = aliases.iterator (); it.hasNext ();) {
                    String alias = (String)it.next ();
                    
                    try {
                        caCred = keystore.getCredential (alias, pwd);
                    } catch (Exception e) {
                    }
                }
            } else if (props.getProperty (CA_PRIVATEKEY) != null && props.getProperty (CA_CERT) != null) {
                FileReader key = null;
                try {
                    key = new FileReader (props.getProperty (CA_PRIVATEKEY));
                } catch (FileNotFoundException e) {
                    die (messageBundle.getMessage ("cantReadKeyFile", new Object[] {e.getLocalizedMessage()}));
                }
                
                PrivateKey cakey = null;
                try {
                    try {
                        // The CA password also decrypts the PEM key; the anonymous class can
                        // capture pwd because it is assigned exactly once and is therefore
                        // effectively final.
                        cakey = PEMTools.readPrivateKey (key, new PasswordFinder () {
                            public char[] getPassword() {
                                return pwd;
                            }
                        });
                    } catch (Exception e) {
                        die (messageBundle.getMessage ("cantReadKeyFile", new Object[] {e.getLocalizedMessage()}));
                    }
                } finally {
                    try { key.close (); } catch (IOException e) {}
                }
                
                FileReader cert = null;
                try {
                    cert = new FileReader (props.getProperty (CA_CERT));
                } catch (FileNotFoundException e) {
                    die (messageBundle.getMessage ("cantReadCertFile", new Object[] {e.getLocalizedMessage()}));
                }
                
                X509Certificate cacert = null;
                try {
                    try {
                        cacert = PEMTools.readCertificate (cert);
                    } catch (IOException e) {
                        die (messageBundle.getMessage ("cantReadCertFile", new Object[] {e.getLocalizedMessage()}));
                    }
                } finally {
                    try { cert.close (); } catch (IOException e) {}
                }
                
                // The credential's chain holds only the CA certificate.
                caCred = new Credential (cakey, new X509Certificate[] {cacert});
            } else {
                die (messageBundle.getMessage ("noCACred"));
            }
            
            // Covers a keystore in which no key entry could be loaded.
            if (caCred == null) {
                die (messageBundle.getMessage ("noCACred"));
            }
        }
        
        // Stored last; die exits on every failure above, so any constructed object holds its
        // options.
        this.cop = cop;
    }
    
    protected CommandLineOptionsParser getCommandLineOptions () {
        return cop;
    }
    
    protected Credential getCACredential () {
        return caCred;
    }   
}
