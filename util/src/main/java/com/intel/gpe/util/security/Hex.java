package com.intel.gpe.util.security;

/**
 * Hexadecimal text of byte arrays.
 */
public class Hex
{
    /**
     * Two lower-case digits per byte, e.g. {0x0f, 0xa0} gives "0fa0".
     */
    public static String encode (byte[] bytes) {
        return new String (org.bouncycastle.util.encoders.Hex.encode (bytes));
    }
}
