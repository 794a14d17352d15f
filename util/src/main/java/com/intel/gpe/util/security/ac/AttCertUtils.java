/*
 * Builds, signs, reads and checks X.509 version 2 attribute certificates through the Bouncy Castle
 * provider, which the static block registers when the class loads so that every "BC" lookup finds
 * it. The overloads narrow down step by step. A policy authority and strings become one
 * IetfAttribute, and GPE attributes become X509Attribute objects. A Credential then yields the
 * issuer name and private key, and the core overload fills the generator and signs with SHA-256
 * and RSA. A signed attribute certificate can also be carried inside a public-key certificate as
 * an extension under GPE_VOCS_AC: toExtension builds that extension, and getACAsExtension reads it
 * back out.
 */
package com.intel.gpe.util.security.ac;

import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.Extension;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.jce.X509Principal;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.AttributeCertificateHolder;
import org.bouncycastle.x509.AttributeCertificateIssuer;
import org.bouncycastle.x509.X509Attribute;
import org.bouncycastle.x509.X509AttributeCertificate;
import org.bouncycastle.x509.X509V2AttributeCertificate;
import org.bouncycastle.x509.X509V2AttributeCertificateGenerator;

public class AttCertUtils
{
    static {
        // Registration must happen before any call that names the "BC" provider, as
        // generateCertificate and verify do; Security.addProvider ignores a second registration of
        // a provider with the same name.
        Security.addProvider(new BouncyCastleProvider());
    }
    
    /** The id for the VOCS attribute certificate extension. */
    public static final DERObjectIdentifier GPE_VOCS_AC = new DERObjectIdentifier( "1.3.6.1.4.1.343.1001.1.1.1.1" );
    
    /**
     * Wraps the policy authority and the fqan strings into a single IetfAttribute and signs it; an
     * empty fqan array still gives one attribute, with an empty value list.
     */
    public static X509AttributeCertificate signVOAttributeCertificate (String policyAuthority, String[] fqan, X509Certificate holder, Date notBefore, Date notAfter, Credential issuer)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException, IOException, CertificateParsingException {
        return signVOAttributeCertificate (new GPEAttribute[] {new IetfAttribute (policyAuthority, fqan)}, holder, notBefore, notAfter, issuer);
    }
    
    /**
     * Passes the same arguments straight to signAttributeCertificate.
     */
    public static X509AttributeCertificate signVOAttributeCertificate (GPEAttribute[] attributes, X509Certificate holder, Date notBefore, Date notAfter, Credential issuer)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException, IOException, CertificateParsingException {
        return signAttributeCertificate (attributes, holder, notBefore, notAfter, issuer);
    }
    
    /**
     * getExtensionValue returns the extension value still wrapped in its DER OCTET STRING, so the
     * bytes are parsed once to unwrap that octet string and its contents are then parsed as the
     * attribute certificate. Returns null when the certificate has no extension with this OID.
     */
    public static X509AttributeCertificate getACAsExtension (X509Certificate pkc)
    throws IOException {
        byte[] gpeVocsAc = pkc.getExtensionValue(GPE_VOCS_AC.getId());
        if (gpeVocsAc!=null) {
            ASN1InputStream ais = new ASN1InputStream (gpeVocsAc);
            DEROctetString os = (DEROctetString)ais.readObject();
            
            return new X509V2AttributeCertificate (os.getOctets());
        } else {
            return null;
        }
    }
    
    /**
     * Scans the array from index 0 and returns the first embedded attribute certificate found, so
     * an earlier certificate wins over later ones; null when none carries one, including for an
     * empty array.
     */
    public static X509AttributeCertificate getACAsExtension (X509Certificate[] pkc) throws IOException {
        for (int i = 0; i < pkc.length; i++) {
            X509AttributeCertificate ac = getACAsExtension (pkc[i]);
            if (ac != null) {
                return ac;
            }
        }
        return null;
    }
    
    public static X509AttributeCertificate getACFromStream (InputStream in)
    throws IOException {
        return new X509V2AttributeCertificate (in);
    }
    
    /**
     * Pairs with getACAsExtension: the full encoding of the attribute certificate is stored under
     * the same GPE_VOCS_AC identifier that getACAsExtension looks up.
     */
    public static Extension toExtension (X509AttributeCertificate ac) throws IOException {
        return new Extension (GPE_VOCS_AC, false, ac.getEncoded());
    }
    
    /**
     * Core signer that every other signing overload ends in. Attributes are added in array order,
     * and an empty array gives a certificate with no attributes. The validity dates go to the
     * generator as given, with no order check here.
     */
    public static X509AttributeCertificate signAttributeCertificate (X509Attribute[] attributes, AttributeCertificateHolder holder, AttributeCertificateIssuer issuer, Date notBefore, Date notAfter, PrivateKey issuerKey)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException {
        X509V2AttributeCertificateGenerator generator = new X509V2AttributeCertificateGenerator ();
        generator.reset ();
        // Random positive 64-bit serial, as CertUtils gives certificates, so serials of one issuer
        // do not repeat.
        generator.setSerialNumber (new BigInteger (63, new SecureRandom ()).add (BigInteger.ONE));
        generator.setIssuer (issuer);
        generator.setHolder (holder);
        generator.setNotAfter (notAfter);
        generator.setNotBefore (notBefore);
        
        for (int i = 0; i < attributes.length; i++) {
            generator.addAttribute (attributes[i]);
        }
        
        // The algorithm pairs SHA-256 with RSA, so issuerKey has to be an RSA private key.
        generator.setSignatureAlgorithm ("SHA256withRSAEncryption");
        
        return generator.generateCertificate (issuerKey, "BC");
    }
    
    /**
     * Wraps the holder certificate and the issuer name in the Bouncy Castle holder and issuer
     * types.
     */
    public static X509AttributeCertificate signAttributeCertificate (X509Attribute[] attributes, X509Certificate holder, X509Principal issuer, Date notBefore, Date notAfter, PrivateKey issuerKey)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException, CertificateParsingException {
        return signAttributeCertificate (attributes, new AttributeCertificateHolder (holder), new AttributeCertificateIssuer (issuer), notBefore, notAfter, issuerKey);
    }
    
    public static X509AttributeCertificate signAttributeCertificate (X509Attribute[] attributes, X509Certificate holder, Date notBefore, Date notAfter, Credential issuer)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException, IOException, CertificateParsingException {
        // The issuer name is the subject of entry 0 of the credential's chain, and the signature
        // uses the credential's private key. Entry 0 must therefore be the certificate for that
        // key, or a check against its public key fails. An empty chain throws
        // ArrayIndexOutOfBoundsException.
        return signAttributeCertificate (attributes, holder, new X509Principal (issuer.getCertificateChain()[0].getSubjectX500Principal ().getEncoded () ), notBefore, notAfter, issuer.getPrivateKey());
    }
    
    /**
     * Converts each GPEAttribute into the same index of a new array, then hands the array to the
     * Credential overload.
     */
    public static X509AttributeCertificate signAttributeCertificate (GPEAttribute[] attributes, X509Certificate holder, Date notBefore, Date notAfter, Credential issuer)
    throws InvalidKeyException, NoSuchProviderException, SecurityException, SignatureException, IOException, CertificateParsingException {
        X509Attribute[] x509attributes = new X509Attribute[attributes.length];
        for (int i = 0; i < attributes.length; i++) {
            x509attributes[i] = attributes[i].toX509Attribute();
        }
        
        return signAttributeCertificate (x509attributes, holder, notBefore, notAfter, issuer);
    }
    
    /**
     * Only the signature is checked against signerKey through the BC provider; this returns
     * normally on success and throws otherwise.
     */
    public static void verify (X509AttributeCertificate cert, PublicKey signerKey)
    throws InvalidKeyException, CertificateException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException {
        cert.verify (signerKey, "BC");
    }
    
    /**
     * True when the holder recorded in the attribute certificate refers to pkc, as decided by
     * AttributeCertificateHolder.match.
     */
    public static boolean matchHolder (X509AttributeCertificate ac, X509Certificate pkc) {
        return ac.getHolder().match(pkc);
    }
}
