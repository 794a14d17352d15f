package com.intel.gpe.util.collections;

/**
 * Null-safe comparisons.
 */
public class CollectionUtil
{
    /**
     * True when both objects are null or the first equals the second.
     */
    public static boolean equalOrBothNull (Object a, Object b) {
        return a == null ? b == null : a.equals (b);
    }
}
