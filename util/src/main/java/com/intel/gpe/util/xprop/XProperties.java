package com.intel.gpe.util.xprop;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Properties whose values may refer to other properties as ${name}; references are expanded
 * when a value is read, so a property set after loading still takes effect. Unknown names stay
 * as written.
 */
public class XProperties extends Properties
{
    private static final Pattern REFERENCE = Pattern.compile ("\\$\\{([^}]*)\\}");
    
    public String getProperty (String key) {
        String value = super.getProperty (key);
        if (value == null) {
            return null;
        }
        Matcher m = REFERENCE.matcher (value);
        StringBuffer sb = new StringBuffer ();
        while (m.find ()) {
            String ref = getProperty (m.group (1));
            m.appendReplacement (sb, Matcher.quoteReplacement (ref != null ? ref : m.group ()));
        }
        m.appendTail (sb);
        return sb.toString ();
    }
}
