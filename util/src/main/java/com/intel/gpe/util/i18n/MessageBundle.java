package com.intel.gpe.util.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Messages from the properties resource bundle named after a class.
 */
public class MessageBundle
{
    private ResourceBundle bundle;
    
    private MessageBundle (ResourceBundle bundle) {
        this.bundle = bundle;
    }
    
    /**
     * Loads the bundle whose base name is the given fully qualified class name.
     */
    public static MessageBundle getInstance (String name) {
        return new MessageBundle (ResourceBundle.getBundle (name));
    }
    
    public String getMessage (String key) {
        return bundle.getString (key);
    }
    
    /**
     * Fills the placeholders {0}, {1}, ... of the message with the arguments.
     */
    public String getMessage (String key, Object[] args) {
        return MessageFormat.format (bundle.getString (key), args);
    }
}
