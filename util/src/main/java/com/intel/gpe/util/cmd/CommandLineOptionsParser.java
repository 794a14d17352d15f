package com.intel.gpe.util.cmd;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads command-line arguments as "-name value" pairs; an option followed by another option or by
 * nothing is a flag and has the empty string as its value.
 */
public class CommandLineOptionsParser
{
    private Map<String, String> options = new HashMap<String, String> ();
    
    public CommandLineOptionsParser (String[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith ("-")) {
                String name = args[i].substring (1);
                String value = "";
                if (i + 1 < args.length && !args[i + 1].startsWith ("-")) {
                    value = args[++i];
                }
                options.put (name, value);
            }
        }
    }
    
    /**
     * Returns the value of the named option, "" for a flag, or null when the option is absent.
     */
    public String getOptionValueSingle (String name) {
        return options.get (name);
    }
}
