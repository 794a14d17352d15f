package com.intel.gpe.clients.common.swing.remotefs;

import com.intel.gpe.clients.common.swing.tree.BaseNode;
import com.intel.gpe.util.defaults.preferences.IKey;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.swing.controls.configurable.GUIKeys;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

/**
 * A file chooser that registers with its parent, if any, and keeps the last directory under the
 * lastPath key of its node, so a chooser loaded later opens there.
 */
public class FileChooser extends JFileChooser implements IConfigurable {

    private INode node;
    private List<IConfigurable> children = new ArrayList<IConfigurable>();

    /**
     * root is the tree node the chooser was opened from; the files shown are those of the local
     * file system.
     */
    public FileChooser(IConfigurable parent, INode node, BaseNode root) {
        this.node = node;
        if (parent != null) {
            parent.addChild(this);
        }
    }

    private IKey<String> getLastPathKey() {
        return node.getKey(GUIKeys.lastPath.getKey());
    }

    /** Opens the stored directory, or the working directory when none is stored. */
    public void load(IPreferences preferences) {
        String path = preferences.get(getLastPathKey());
        setCurrentDirectory(new File(path == null ? "." : path));
        for (IConfigurable child : children) {
            child.load(preferences);
        }
    }

    public void store(IPreferences preferences) {
        preferences.set(getLastPathKey(), getCurrentDirectory().getAbsolutePath());
        for (IConfigurable child : children) {
            child.store(preferences);
        }
    }

    public void addChild(IConfigurable child) {
        children.add(child);
    }

    public INode getNode() {
        return node;
    }
}
