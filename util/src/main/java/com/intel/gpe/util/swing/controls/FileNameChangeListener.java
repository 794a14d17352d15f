package com.intel.gpe.util.swing.controls;

import java.io.File;

/** Told when an editor loads or saves under another file name. */
public interface FileNameChangeListener {

    public void fileNameChanged(File file);
}
