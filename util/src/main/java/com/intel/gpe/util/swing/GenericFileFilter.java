package com.intel.gpe.util.swing;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** Accepts directories and files whose name ends with one extension, ignoring case. */
public class GenericFileFilter extends FileFilter {

    private String extension;
    private String description;

    /** @param extension e.g. ".pem" */
    public GenericFileFilter(String extension, String description) {
        this.extension = extension.toLowerCase();
        this.description = description;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
    }

    public String getDescription() {
        return description;
    }
}
