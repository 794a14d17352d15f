/*
 * A configurable panel that embeds a JFileChooser and reports the user's choice to close
 * listeners. The inner chooser sends its approve and cancel actions to the panel, whose close
 * records the result and the selected absolute path before any listener is notified. load and
 * store keep the last used directory in preferences under the given key, so the chooser reopens
 * where the user left off.
 */
package com.intel.gpe.clients.common.swing.localfs;

import com.intel.gpe.util.defaults.preferences.IKey;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class LocalFileChooserPanel extends ConfigurablePanel implements GPEPanel {
    private List<CloseListener> listeners = new Vector<CloseListener>();
    private String title;
    private String file;
    private GPEPanelResult result;
    /**
     * Replaced by the constructor argument before buildComponents applies it to the chooser.
     */
    private int dialog_type = JFileChooser.OPEN_DIALOG;
    private MyFileChooser fileChooser;
    private IKey key;

    /**
     * Overrides the chooser's own approve and cancel so that pressing its buttons runs the panel's
     * close and notify steps instead of Swing's default handling.
     */
    private class MyFileChooser extends JFileChooser {
        public MyFileChooser() {
        }
        
        public void approveSelection() {
            LocalFileChooserPanel.this.approveSelection();
        }
        
        public  void cancelSelection() {
            LocalFileChooserPanel.this.cancelSelection();
        }

    }

    public LocalFileChooserPanel(IConfigurable parent, INode name, IKey key, String title) {
        this(parent, name, key, title, JFileChooser.OPEN_DIALOG);
    }
    
    public LocalFileChooserPanel(IConfigurable parent, INode name, IKey key, String title, int dialog_type) {
        super(parent, name);
        this.key = key;
        this.title = title;
        this.dialog_type = dialog_type;
        // The chooser must exist before buildComponents, which configures and adds it.
        this.fileChooser = new MyFileChooser();
        buildComponents();
    }
    
    private void buildComponents() {
        fileChooser.setDialogType(dialog_type);
        this.setLayout(new BorderLayout());
        add(fileChooser, BorderLayout.CENTER);
    }
    
    public void setDirectoriesOnly() {
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }

    public void addCloseListener(CloseListener listener) {
        listeners.add(listener);
    }

    public void setDirectoriesAndFiles() {
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    }
    
    public void setFileSelectionMode(int mode) {
        fileChooser.setFileSelectionMode(mode);
    }

    public String getFile() {
        return file;
    }

    /**
     * Only preselects the file in the chooser; getFile still returns the value saved by the last
     * successful close.
     */
    public void setFile(String file) {
        fileChooser.setSelectedFile(new File(file));
    }

    public Component getComponent() {
        return this;
    }

    public GPEPanelResult getResult() {
        return result;
    }

    /**
     * Cancel always succeeds and sets the saved path to null; OK fails while nothing is selected,
     * so no listener hears of it, though getResult already reports OK.
     */
    public boolean close(GPEPanelResult result) {
        this.result = result;
        if (result == GPEPanelResult.CANCEL) {
            file = null;
            return true;
        } else {
            if (fileChooser.getSelectedFile() == null) {
                return false;
            }
            file = fileChooser.getSelectedFile().getAbsolutePath();
            return true;
        }
    }

    public void approveSelection() {
        if (close(GPEPanelResult.OK)) {
            notifyListeners();
        }
    }

    public void cancelSelection() {
        if (close(GPEPanelResult.CANCEL)) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (CloseListener listener : listeners) {
            listener.closed();
        }
    }

    /**
     * Does nothing; closing is driven by close and the listeners.
     */
    public void closePanel() {
    }

    public String getTitle() {
        return title;
    }
    
    public void addChoosableFileFilter(FileFilter fileFilter) {
        fileChooser.addChoosableFileFilter(fileFilter);
    }

    public FileFilter getFileFilter() {
        return fileChooser.getFileFilter();
    }
    
    public void setCurrentDirectory(File file) {
        fileChooser.setCurrentDirectory(file);
    }
    
       public File getCurrentDirectory() {
        return fileChooser.getCurrentDirectory();
    }
    
    @ Override
    public void load(IPreferences preferences) {
        super.load(preferences);

        // With no stored value the chooser starts in ".", the process's working directory.
        String file = (String) preferences.get(key);
        if (file == null) {
            file = ".";
        }
        fileChooser.setCurrentDirectory(new File(file));
    }

    @ Override
    public void store(IPreferences preferences) {
        // A selected file is stored as its parent directory, so a pick of dir/a.txt saves the
        // absolute path of dir; with no selection the stored value is left as it was.
        File selectedFile = fileChooser.getSelectedFile();
        if (selectedFile != null) {

            if (!selectedFile.isDirectory()) {
                selectedFile = selectedFile.getAbsoluteFile().getParentFile();
            }
            preferences.set(key, selectedFile.getAbsolutePath());
        }
        super.store(preferences);
    }
}
