package com.intel.gpe.clients.common.i18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the common part, read from the Messages bundle beside this class by the key's name.
 */
public class Messages {

    private static final ResourceBundle bundle = ResourceBundle.getBundle(Messages.class.getName());

    /**
     * Formats the text of the key with the arguments, e.g. "Updating {0}" and "x" give
     * "Updating x". A key without a text gives its own name.
     */
    public static String getString(MessagesKeys key, Object... args) {
        try {
            return MessageFormat.format(bundle.getString(key.name()), args);
        } catch (MissingResourceException e) {
            return key.name();
        }
    }
}
