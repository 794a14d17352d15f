/*
 * Command-line certificate authority with three modes, chosen in run. init creates a self-signed
 * CA credential. in signs a PKCS#10 request read from PEM. Otherwise a new key and certificate are
 * issued for the subj name. Options shared by the modes set the key length (default 2048), the
 * validity in days from now (default 365), and where the result goes; writeCred stores a new
 * credential either as two PEM files in a directory or as one keystore entry. The inherited
 * constructor loads the CA credential first, except in init mode, and every error ends the process
 * through die.
 */
package com.intel.gpe.util.security.ca;

import com.intel.gpe.util.cmd.CommandLineOptionsParser;
import com.intel.gpe.util.i18n.MessageBundle;
import com.intel.gpe.util.security.CertUtils;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.Extension;
import com.intel.gpe.util.security.PEMTools;
import com.intel.gpe.util.security.keystore.Keystore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PKCS10CertificationRequest;

public class CA extends BaseCA
{
    private static MessageBundle messageBundle = MessageBundle.getInstance (CA.class.getName ());
    
    private static final String SUBJ = "subj";
    private static final String KEY_LEN = "keylen";
    private static final String KEYSTORE_TYPE = "kstype";
    private static final String IN = "in";
    private static final String DEST_FILE = "out";
    private static final String LENGTH = "length";
    private static final String HELP = "h";
    private static final String PEM = "pem";
    private static final String STOREPASS = "storepass";
    
    /**
     * Writes dest to destFile. With kstype pem, destFile is a directory that receives keyName and
     * certName. Any other type is passed to Keystore as the keystore type, and the credential goes
     * under alias cred0, with the store password also guarding the key. Without storePass the
     * password is asked for twice, and the two entries must match.
     */
    private void writeCred (String destFile, String keyName, String certName, String ksType, String storePass, Credential dest) {
        if (destFile != null && ksType != null) {
            char[] pwd1 = null;
            char[] pwd2 = null;
            if (storePass != null) {
                pwd1 = pwd2 = storePass.toCharArray ();
            } else {
                try {
                    System.out.print (messageBundle.getMessage ("destKeystorePwd0"));
                    pwd1 = readPassword ();
                    System.out.print (messageBundle.getMessage ("destKeystorePwd1"));
                    pwd2 = readPassword ();
                } catch (IOException e) {
                    die (messageBundle.getMessage ("generalError", new Object[] {e.getLocalizedMessage()}));
                }
            }
            // With storePass both names point to the same array, so this is always true in that
            // case.
            if (Arrays.equals (pwd1, pwd2)) {
                if (ksType.equals (PEM)) {
                    // mkdirs also creates missing parent directories, and FileWriter replaces any
                    // existing file with the same name inside.
                    File destDir = new File (destFile);
                    destDir.mkdirs ();
                    try {
                        FileWriter keyWriter = new FileWriter (new File (destDir, keyName));
                        try {
                            // An empty password writes the key unencrypted.
                            if (pwd1.length == 0) {
                                PEMTools.writePrivateKey (keyWriter, dest.getPrivateKey ());
                            } else {
                                PEMTools.writePrivateKey (keyWriter, dest.getPrivateKey (), pwd1);
                            }
                        } finally {
                            keyWriter.close ();
                        }
                    } catch (IOException e) {
                        die (messageBundle.getMessage ("cantWriteDest", new Object[] {e.getLocalizedMessage()}));
                    }
                    try {
                        FileWriter certWriter = new FileWriter (new File (destDir, certName));
                        try {
                            // Only entry 0 of the chain is written as the certificate file.
                            PEMTools.writeCertificate (certWriter, dest.getCertificateChain()[0]);
                        } finally {
                            certWriter.close ();
                        }
                    } catch (IOException e) {
                        die (messageBundle.getMessage ("cantWriteDest", new Object[] {e.getLocalizedMessage()}));
                    }
                } else {
                    try {
                        Keystore keystore = new Keystore (destFile, ksType, pwd1);
                        // The alias is fixed as cred0 for every credential written this way.
                        keystore.setCredential ("cred0", dest, pwd1);
                        keystore.store ();
                    } catch (Exception e) {
                        die (messageBundle.getMessage ("cantWriteDest", new Object[] {e.getLocalizedMessage()}));
                    }
                }
            } else {
                die (messageBundle.getMessage ("passwordsNotMatch"));
            }
        } else {
            die (messageBundle.getMessage ("noDestinationKeystoreOrType"));
        }
    }
    
    /**
     * init takes precedence over in, and in takes precedence over issuing a new credential; only
     * the last two use the CA credential loaded by BaseCA.
     */
    private void run() {
        CommandLineOptionsParser cop = getCommandLineOptions ();
        Credential caCred = getCACredential ();
        
        String dn = cop.getOptionValueSingle (SUBJ);
        
        int keyLength;
        String keyLen = cop.getOptionValueSingle (KEY_LEN);
        if (keyLen != null) {
            // A value that is not a number throws NumberFormatException, which nothing here
            // catches.
            keyLength = Integer.parseInt (keyLen);
        } else {
            keyLength = 2048;
        }
        
        int length;
        String certLen = cop.getOptionValueSingle (LENGTH);
        if (certLen != null) {
            length = Integer.parseInt (certLen);
        } else {
            length = 365;
        }
        
        Calendar notBefore = Calendar.getInstance ();
        Calendar notAfter = Calendar.getInstance ();
        // Adding to DAY_OF_MONTH rolls over months and years, so 365 lands one calendar year later
        // unless the span crosses a leap day, where it lands one day short.
        notAfter.add (Calendar.DAY_OF_MONTH, length);
        
        String ksType = cop.getOptionValueSingle (KEYSTORE_TYPE);
        String destFile = cop.getOptionValueSingle (DEST_FILE);
        String storePass = cop.getOptionValueSingle (STOREPASS);
        
        String reqFile = cop.getOptionValueSingle (IN);
        
        String selfSubj = cop.getOptionValueSingle (INIT);
        if (selfSubj != null) {
            try {
                // The value of the init option is the subject name of the new self-signed CA.
                caCred = CertUtils.getSelfSignedCertificate (new X500Principal (selfSubj), keyLength, notBefore.getTime(), notAfter.getTime(), true);
            } catch (Exception e) {
                die (messageBundle.getMessage ("cantInitializeCA", new Object[] {e.getLocalizedMessage()}));
            }
            // The new CA is written with capass as its store password, so the same value unlocks
            // it when the CA is loaded later.
            writeCred (destFile, "ca_key.pem", "ca_cert.pem", ksType, cop.getOptionValueSingle (CAPASS), caCred);
        } else if (reqFile == null) {
            if (dn == null) {
                // Issuing a new credential needs a subject name.
                die (messageBundle.getMessage ("noDN"));
            }
            
            Credential dest = null;
            try {
                dest = new Credential (keyLength, new X500Principal (dn), notBefore.getTime(), notAfter.getTime (), new Extension[0], caCred);
            } catch (Exception e) {
                die (messageBundle.getMessage ("cantCreateNewCreds", new Object[] {e.getLocalizedMessage()}));
            }
            
            // The new credential is protected with storepass, not capass.
            writeCred (destFile, "key.pem", "cert.pem", ksType, storePass, dest);
        } else {
            PKCS10CertificationRequest certReq = null;
            FileReader csr = null;
            try {
                csr = new FileReader (reqFile);
            } catch (FileNotFoundException e) {
                die (messageBundle.getMessage ("cantReadInputFile", new Object[] {e.getLocalizedMessage()}));
            }
            try {
                try {
                    certReq = PEMTools.readCertificateRequest (csr);
                } catch (Exception e) {
                    die (messageBundle.getMessage ("cantReadInputFile", new Object[] {e.getLocalizedMessage()}));
                }
            } finally {
                try { csr.close (); } catch (IOException e) {}
            }
            
            X500Principal x500dn = null;
            // Without subj the subject comes from the request; with subj it replaces the requested
            // subject. The public key always comes from the request.
            if (dn == null) {
                try {
                    x500dn = new X500Principal (certReq.getCertificationRequestInfo().getSubject().getEncoded());
                } catch (IOException e) {
                    die (messageBundle.getMessage ("generalError", new Object[] {e.getLocalizedMessage()}));
                }
            } else {
                x500dn = new X500Principal (dn);
            }
            
            X509Certificate dest = null;
            try {
                // sign returns an array, and only its first element is kept as the issued
                // certificate.
                dest = CertUtils.sign (x500dn, certReq.getPublicKey(), caCred, notBefore.getTime(), notAfter.getTime(), new Extension[0]) [0];
            } catch (Exception e) {
                die (messageBundle.getMessage ("cantSignCert", new Object[] {e.getLocalizedMessage()}));
            }
            
            // This mode writes only the certificate, as PEM, to the out path; kstype is not used
            // here.
            if (destFile != null) {
                FileWriter x509cert = null;
                try {
                    x509cert = new FileWriter (destFile);
                } catch (IOException e) {
                    die (messageBundle.getMessage ("cantWriteDest", new Object[] {e.getLocalizedMessage()}));
                }
                try {
                    try {
                        PEMTools.writeCertificate (x509cert, dest);
                    } catch (IOException e) {
                        die (messageBundle.getMessage ("cantWriteDest", new Object[] {e.getLocalizedMessage()}));
                    }
                } finally {
                    try { x509cert.close (); } catch (IOException e) {}
                }
            } else {
                die (messageBundle.getMessage ("noDestinationCertificateFile"));
            }
        }
    }
    
    public CA (CommandLineOptionsParser cop) {
        super (cop);
    }
    
    public static void main (String[] args) {
        CommandLineOptionsParser cop = new CommandLineOptionsParser (args);
        // With h the usage text is printed and no configuration is read; otherwise the constructor
        // loads the configuration and credential before run.
        if (cop.getOptionValueSingle (HELP) != null) {
            System.out.println (messageBundle.getMessage ("usage"));
        } else {
            CA ca = new CA (cop);
            ca.run ();
        }
    }
}
