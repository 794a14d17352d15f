/*
 * Builds a four-character permission label, using r, w, x and o for readable, writable, executable
 * and owner, with - for each flag that is off, and orders instances by that text. For example,
 * readable, executable and owner gives r-xo.
 */
package com.intel.gpe.clients.common.swing.tables.wrappers;

import com.intel.gpe.clients.api.Permissions;

public class AttributesEntryWrapper implements Comparable{
    
    private String value = "";

    public AttributesEntryWrapper(Permissions permissions, boolean isOwner) {
        if (permissions.getReadable()) {
            value+="r";
        } else {
            value+="-";
        }
        if (permissions.getWritable()) {
            value+="w";
        } else {
            value+="-";
        }
        if (permissions.getExecutable()) {
            value+="x";
        } else {
            value+="-";
        }
        if (isOwner) {
            value+="o";
        } else {
            value+="-";
        }
    }
    
    public int compareTo(Object o) {
        if (o instanceof AttributesEntryWrapper) {
            return toString().compareTo(o.toString());
        }
        // Any other object is ordered by hashCode, which gives 1 or -1 but never 0.
        return this.hashCode() > o.hashCode() ? 1 : -1;
    }

    public String toString() {
        return value;
    }
    
}
