/*
 * Provides a Swing panel for editing plain text, with a File and Edit menu bar, a right-click
 * popup, undo and redo, and a one-label status line. Loading reads a file into a fresh
 * PlainDocument on a worker thread and then swaps it into the text area on the event thread,
 * moving the undo handler and the registered document listeners onto it. Saving writes the current
 * document's whole text to the `file` field on a worker thread. That field is shared by Save, Save
 * As, the chooser's approveSelection and setFile. The editor listens to its own file-name
 * notifications, so every notification also updates `file` and the status line. Undo and redo
 * actions refresh their enabled state and name from one shared UndoManager after each edit, undo,
 * redo or reset.
 */
package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.collections.CollectionUtil;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.FileNameChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/** Generic text editor. */
public class TextEditor extends JPanel implements FileNameChangeListener {

    /**
     * Shared by all editors; in the code shown it only records failed undo or redo calls.
     */
    protected static Logger logger = Logger.getLogger("com.intel.gpe");

    protected CutAction cutAction;
    protected CopyAction copyAction;
    protected PasteAction pasteAction;
    protected JMenuItem cutItem, copyItem, pasteItem;
    /** Current output file. */
    protected File file;
    /** File chooser used by actions in this object. */
    protected MyFileChooser fileChooser;

    /** Vector of filters to be added to file chooser. */
    protected Vector fileFilters = new Vector();
    protected NewAction newAction;
    protected OpenAction openAction;
    protected RedoAction redoAction;
    /**
     * saveAsAction can be held as a SaveAction because SaveAsAction extends SaveAction.
     */
    protected SaveAction saveAction, saveAsAction;
    protected UndoAction undoAction;
    private JMenu fileMenu, editMenu;
    protected JMenuItem newItem, openItem, saveItem, saveAsItem;
    private MessageProvider messageProvider;

    /** Selected file filter. May be null. */
    protected FileFilter selectedFileFilter;

    /** Text area holding the edited text. */
    protected JTextArea textArea;
    protected JMenuBar menubar;
    /** A listener which tracks changes to text buffer. */
    protected UndoableEditListener undoHandler;
    /** Undo History for undo action. */
    protected UndoManager undo = new UndoManager();
    protected JMenuItem undoItem, redoItem;

    /** Popup menu for this frame. */
    private JPopupMenu popup;

    /** status bar */
    private StatusBar statusBar = new StatusBar();
    /**
     * The editor adds itself to this list in its constructor, so it always receives its own
     * notifications.
     */
    private List<FileNameChangeListener> fileNameChangeListeners;
    /**
     * A set, so a listener added twice is kept once; each loaded document gets every listener in
     * it.
     */
    private Set<DocumentListener> documentListeners;
    
    /**
     * Used by the file chooser to build the preferences key for the last used directory.
     */
    private INode node;
    private IConfigurable parent;

    public TextEditor(INode node, MessageProvider mp) {
        super();
        // Must exist before buildComponents attaches it to the first document.
        undoHandler = new UndoHandler();
        
        // statusBar is initialised where it is declared, before this body runs, and the label text
        // is set later on the event thread.
        setStatusMessage("TextEditor");
        
        fileNameChangeListeners = new Vector<FileNameChangeListener>();
        documentListeners = new HashSet<DocumentListener>();

        this.node = node;
        messageProvider = mp;
        
        // Actions are built first because buildComponents passes them to the menu items and the
        // popup.
        buildActions();
        buildComponents();

         // Registering last makes fileNameChanged call setFile for every later notification,
         // including those from loads and Save As.
         fileNameChangeListeners.add(this);
    }

    /**
     * Load from the current file, asynchronously.
     */
    public void load() {
        // If file is null, the loader throws inside its try block and reports the failure in the
        // status line.
        final Thread loadThread = new FileLoaderThread(file);
        // start returns at once; the text area shows the new document only when the loader reaches
        // the event thread.
        loadThread.start();
    }

    public void loadSynchronously() {
        final Thread loadThread = new FileLoaderThread(file);
        // Calling run rather than start executes the load on the caller's thread, so the new
        // document is in place when this returns.
        loadThread.run();
    }

    /** Save current text in output file asynchronously. */
    public void save() {
        // With no file there is nothing to write and no status message is shown.
        if (file == null) return;

        // The writer reads the document's text on its own thread, at the time it runs.
        final Thread saveThread = new FileWriterThread(file, textArea.getDocument());
        saveThread.start();
    }
    
    public void saveSynchronously() {
        if (file == null) return;

        final Thread saveThread = new FileWriterThread(file, textArea.getDocument());
        // run executes the write on the calling thread, so the file is written before this
        // returns, while the status messages are still queued for the event thread.
        saveThread.run();
    }    

    public void addFileFilter(FileFilter f) {
        // Filters only reach the chooser when it is first created, so filters added after the
        // first Open or Save As are not offered.
        fileFilters.add(f);
    }


    protected void buildActions() {
        newAction = new NewAction();
        openAction = new OpenAction();
        saveAction = new SaveAction();
        saveAsAction = new SaveAsAction();

        cutAction = new CutAction();
        copyAction = new CopyAction();
        pasteAction = new PasteAction();

        undoAction = new UndoAction();
        redoAction = new RedoAction();
    }

    private void buildComponents() {
        textArea = new JTextArea();

        // A monospaced 12-point plain font is the default; setEditorFont can replace it.
        setEditorFont(new Font("monospaced", Font.PLAIN, 12));

        // Every edit in the initial document is recorded for undo through this handler.
        textArea.getDocument().addUndoableEditListener(undoHandler);
        // The popup opens on whichever mouse event the platform treats as the popup trigger.
        textArea.addMouseListener(new PopupMouseListener());


        JScrollPane scrollPane = new JScrollPane(textArea);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEtchedBorder());
        menubar = buildMenubar();
        add(menubar, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(statusBar, BorderLayout.SOUTH);

        // Built after the menu bar, and it reuses the same Cut, Copy, Paste, Undo and Redo action
        // objects, so both menus show the same enabled state and names.
        buildPopupMenu();
    }

    protected JMenuBar buildMenubar() {

        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');
        newItem = new JMenuItem(newAction);
        // Each Ctrl shortcut is set on the menu item, so it fires only while the item is reachable
        // through this menu bar.
        newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        fileMenu.add(newItem);

        openItem = new JMenuItem(openAction);
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        fileMenu.add(openItem);

        saveItem = new JMenuItem(saveAction);
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        fileMenu.add(saveItem);

        saveAsItem = new JMenuItem(saveAsAction);
        // Save As has no accelerator.
        fileMenu.add(saveAsItem);

        editMenu = new JMenu("Edit");
        editMenu.setMnemonic('E');

        cutItem = new JMenuItem(cutAction);
        cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        editMenu.add(cutItem);
        copyItem = new JMenuItem(copyAction);
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        editMenu.add(copyItem);
        pasteItem = new JMenuItem(pasteAction);
        pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        editMenu.add(pasteItem);

        editMenu.addSeparator();

        // Constructing the item from the action makes its text follow the action's NAME, which
        // update changes to the next undo step.
        undoItem = new JMenuItem(undoAction);
        undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
        editMenu.add(undoItem);
        redoItem = new JMenuItem(redoAction);
        redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
        editMenu.add(redoItem);


        JMenuBar menubar = new JMenuBar();
        menubar.add(fileMenu);
        menubar.add(editMenu);

        return menubar;
    }

    private void buildPopupMenu() {
        popup = new JPopupMenu();
        // Setting textArea as the invoker ties the popup to the text area before it is first
        // shown.
        popup.setInvoker(textArea);
        popup.add(cutAction);
        popup.add(copyAction);
        popup.add(pasteAction);
        popup.addSeparator();
        popup.add(undoAction);
        popup.add(redoAction);

    }

    /**
     * Returns the <code>JTextArea</code> containing the text being edited.
     */
    protected JTextComponent getEditor() {
        return textArea;
    }

    public Font getEditorFont() {
        return textArea.getFont();
    }

    /**
     * Gets output file.
     */
    public File getFile() {
        return file;
    }

    /** Returns the Frame that contains this object. */
    protected Frame getFrame() {
        // Walks up the container chain and returns the first Frame; returns null when the panel
        // sits in no Frame, for example inside a JDialog or before it is added anywhere.
        Container p = getParent();
        while (p != null) {
            if (p instanceof Frame) return (Frame) p;
            p = p.getParent();
        }
        return null;
    }

    /** Returns true if lines of text will wrap at the edge of the display area. */
    public boolean getLineWrap() {
        return textArea.getLineWrap();
    }

    /** returns current message of status line. */
    protected String getStatusMessage() { return statusBar.getText(); }

    /** Returns the text currently displayed, as a java.lang.String. */
    public String getText() {
        return textArea.getText();
    }

    public void addDocumentListener(DocumentListener l) {
        // Removing first means a repeated add leaves the listener registered once on the current
        // document.
        textArea.getDocument().removeDocumentListener(l);
        // Stored so that a later load can attach the same listener to the new document.
        documentListeners.add(l);
        textArea.getDocument().addDocumentListener(l);
    }
    public void removeDocumentListener(DocumentListener l) {
        // The listener is removed from the current document and from the stored set, so later
        // loads do not attach it again.
        textArea.getDocument().removeDocumentListener(l);
        documentListeners.remove(l);
    }

    private void initFileChooser() {
        // create a new JFileChooser if there isn't one
        if (fileChooser == null) {
            // Locale.setDefault changes the default locale for the whole JVM, not only for this
            // chooser.
            Locale.setDefault(Locale.ENGLISH);
            JFileChooser.setDefaultLocale(Locale.ENGLISH);

            // The chooser starts in the current file's directory only when that file exists;
            // otherwise it uses the chooser's default directory.
            if (file != null && file.exists()) {
                fileChooser = new MyFileChooser(file.getParent());
            } else {
                fileChooser = new MyFileChooser();
            }
            // Reinstalls the look-and-feel delegate after the locale defaults have been changed.
            fileChooser.updateUI();
            fileChooser.setMultiSelectionEnabled(false);
            // Hidden files are listed as well.
            fileChooser.setFileHidingEnabled(false);

            // add file filters to chooser
            for (int i = 0; i < fileFilters.size(); i++)
                fileChooser.addChoosableFileFilter((FileFilter) fileFilters.elementAt(i));
            // The preselected filter is also applied only at creation, so setFileFilter after the
            // first dialog has no effect on it.
            if (selectedFileFilter != null)
                fileChooser.setFileFilter(selectedFileFilter);
        }
    }

    protected void initMenuItem(JMenuItem item, Action action) {
        // The item fires the action, and ActionChangedListener copies later name and enabled
        // changes of the action onto the item.
        item.addActionListener(action);
        action.addPropertyChangeListener(new ActionChangedListener(item));
    }

    protected void initMenuItem(JMenuItem item, Action action, int mnemonic) {
        // The int is used as a key code combined with Ctrl, for example KeyEvent.VK_S gives
        // Ctrl+S.
        item.setAccelerator(KeyStroke.getKeyStroke(mnemonic, ActionEvent.CTRL_MASK));
        initMenuItem(item, action);
    }

    public void removeFileFilter(FileFilter f) {
        fileFilters.remove(f);
    }

    /** reset undo manager. */ 
    protected void resetUndoManager() {
        // After clearing the history both actions are refreshed, so they show as disabled with the
        // plain names "Undo" and "Redo".
        undo.discardAllEdits();
        undoAction.update();
        redoAction.update();
    }

    public void setEditorFont(Font font) {
        textArea.setFont(font);
    }

    public void setFile(File file) {
        // Listeners are not notified here; fileNameChanged calls this method, and callers use it
        // to change the target of Save.
        this.file = file;

        // A null, missing or directory path is shown as "New File"; only an existing regular file
        // shows its absolute path.
        if (file != null && file.exists() && !file.isDirectory())
            setStatusMessage("File: " + file.getAbsolutePath());
        else
            setStatusMessage("New File");
    }

    /** Sets default file filter - the one that's preselected upon opening. */
    public void setFileFilter(FileFilter selectedFileFilter) {
        this.selectedFileFilter = selectedFileFilter;
    }

    public void setLineWrap(boolean b) {
        textArea.setLineWrap(b);
    }

    /**
     * Sets message to be displayed in status line.
     */
    protected void setStatusMessage(final String message) {
        // Posting to the event thread lets the loader and writer threads report progress. A
        // getStatusMessage call made right after this may still return the old text.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                statusBar.setText(message);
            }
        });
    }

    public void setText(String contents) {
        // The text is replaced only when CollectionUtil.equalOrBothNull reports it differs from
        // the shown text, so identical text records no undoable edit.
        if (!CollectionUtil.equalOrBothNull(contents, textArea.getText())) {
            this.textArea.setText(contents);
        }
    }

    private void testShowPopup(MouseEvent evt) {
        // Platforms differ on whether the trigger comes with the press or the release, which is
        // why the listener checks clicks, presses and releases.
        if (evt.isPopupTrigger()) {
            popup.show(textArea, evt.getX(), evt.getY());
        }
    }


    /** A listener which ensures that menu item, which is associated with this action,
     * is automatically correctly enabled/disabled and updates its label. */
    private class ActionChangedListener implements PropertyChangeListener {
        /**
         * The item whose text and enabled state follow the action that this listener is registered
         * on.
         */
        JMenuItem menuItem;

        ActionChangedListener(JMenuItem mi) {
            super();
            this.menuItem = mi;
        }

        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            // The undo and redo actions change their Action.NAME to show the next step.
            if (propertyName.equals(Action.NAME)) {
                String text = (String) e.getNewValue();
                menuItem.setText(text);
            } else if (propertyName.equals("enabled")) {
                // Action's enabled property changes arrive under the name "enabled" with a Boolean
                // value.
                Boolean enabledState = (Boolean) e.getNewValue();
                menuItem.setEnabled(enabledState.booleanValue());
            }
        }
    }

    /** Copies the selected text to the clipboard. */
    class CopyAction extends AbstractAction {
        public CopyAction() {
            // AbstractAction's constructor sets this string as NAME, which becomes the menu text.
            super("Copy");
        }

        public void actionPerformed(ActionEvent e) {
            textArea.copy();
        }
    }

    /** Cuts the selected text to the clipboard. */
    class CutAction extends AbstractAction {
        public CutAction() {
            super("Cut");
        }

        public void actionPerformed(ActionEvent e) {
            textArea.cut();
        }
    }

    /** thread which loads specified file. */
    class FileLoaderThread extends Thread {
        /**
         * May be null when load is called before a file is set.
         */
        private File newFile;

        FileLoaderThread(File f) {
            newFile = f;
        }

        public void run() {
            try {
                setStatusMessage("Loading file: " + newFile.getAbsolutePath());

                final Document doc = new PlainDocument();
                // Keeps the newlines inserted below as line breaks instead of letting the document
                // filter them out.
                doc.putProperty("filterNewlines", Boolean.FALSE);

                // The whole file is read into the new document before it is shown, so a failure
                // leaves the editor's document, its listeners and its undo history as they were.
                BufferedReader in = new BufferedReader(new FileReader(newFile));
                // readLine strips each line terminator and the loop adds "\n" back. For example,
                // the bytes "a\r\nb" with no final newline load as "a\nb\n", so line endings
                // become "\n" and a final newline is always present.
                String line = "";
                while (line != null) {
                    line = in.readLine();
                    if (line != null) {
                        doc.insertString(doc.getLength(), line + "\n", null);
                    }
                }
                in.close();

                // Components, actions and listeners are changed on the event thread only.
                Runnable show = new Runnable() {
                    public void run() {
                        // The undo handler is moved so that edits to the discarded document are no
                        // longer recorded.
                        Document oldDoc = getEditor().getDocument();
                        if (oldDoc != null) {
                            oldDoc.removeUndoableEditListener(undoHandler);
                        }

                        textArea.setDocument(doc);

                        // Document listeners belong to a document, so each registered one must be
                        // added to the newly shown document.
                        for (DocumentListener l : documentListeners) {
                            doc.addDocumentListener(l);
                        }

                        doc.addUndoableEditListener(undoHandler);
                        // The history of the previous document is dropped after the handler is
                        // attached, so undo cannot reach text from before the load.
                        resetUndoManager();
                        setStatusMessage("File: " + newFile.getAbsolutePath());
                        // This list includes the editor itself, whose fileNameChanged sets `file`
                        // to the loaded file.
                        for (FileNameChangeListener listener : fileNameChangeListeners) {
                            listener.fileNameChanged(newFile);
                        }
                    }
                };
                // loadSynchronously may run on the event thread itself; elsewhere this waits, so a
                // synchronous load has finished when it returns.
                if (SwingUtilities.isEventDispatchThread()) {
                    show.run();
                } else {
                    SwingUtilities.invokeAndWait(show);
                }
            } catch (Exception e) {
                // Any failure, including a missing file, keeps the shown document and is reported
                // in the status line.
                setStatusMessage("Loading file " + newFile + " failed! Reason: " + e.getMessage());
            }
        }
    }

    /** thread which writes the document to the specified file. */
    class FileWriterThread extends Thread {
        /**
         * The document is the one shown when save was called, even if a load replaces it before
         * this thread runs.
         */
        private Document doc;
        private File destFile;

        FileWriterThread(File f, Document d) {
            destFile = f;
            doc = d;
        }

        public void run() {
            try {
                setStatusMessage("Saving file: " + destFile.getAbsolutePath());
                // FileWriter encodes with the platform's default charset and replaces any existing
                // contents of the file.
                BufferedWriter bw = new BufferedWriter(new FileWriter(destFile));
                // The whole text is written in one call, with the "\n" line breaks that the
                // document holds.
                bw.write(doc.getText(0, doc.getLength()));
                bw.close();
                setStatusMessage("File: " + destFile.getAbsolutePath() + " successfully saved.");
            } catch (Exception e) {
                setStatusMessage("Saving file " + destFile.getAbsolutePath() + " failed! Reason: " + e.getMessage());
            }
        }
    }

    /** Action for creating a new file. */
    class NewAction extends AbstractAction {

        NewAction() {
            super("New");
        }

        public void actionPerformed(ActionEvent e) {
            // Replaces the document in place: the undo handler moves to a new empty PlainDocument
            // and the history is cleared.
            Document oldDoc = getEditor().getDocument();
            if (oldDoc != null) {
                oldDoc.removeUndoableEditListener(undoHandler);
            }
            JTextComponent textComp = getEditor();

            textComp.setDocument(new PlainDocument());
            getEditor().getDocument().addUndoableEditListener(undoHandler);

            resetUndoManager();
            // With file set to null, a later Save falls through to Save As; file-name listeners
            // are not told about this change.
            file = null;
            setStatusMessage("New File");
            revalidate();
        }
    }

    /** Action for loading file. */
    class OpenAction extends AbstractAction {
        OpenAction() {
            super("Open...");
        }

        public void actionPerformed(ActionEvent e) {
            initFileChooser();
            // One chooser object serves both Open and Save As, so the dialog type is set on each
            // use.
            fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
            // The message provider displays the chooser; the result is read from the chooser
            // afterwards.
            messageProvider.show(fileChooser);
            // getResult returns OK only after approveSelection, which has already copied the
            // selection into `file`.
            if (fileChooser.getResult() == GPEPanelResult.OK) {
                File newFile = fileChooser.getSelectedFile();

                // A selection that does not exist on disk is ignored without a status message.
                if (newFile.exists()) {
                    // The load runs in the background; the document swap and the file-name
                    // notifications follow later on the event thread.
                    final Thread loader = new FileLoaderThread(newFile);
                    loader.start();
                }
            }
        }
    }

    /** Pastes the clipboard contents into the text area. */
    class PasteAction extends AbstractAction {
        public PasteAction() {
            super("Paste");
        }

        public void actionPerformed(ActionEvent e) {
            textArea.paste();
        }
    }

    /** Popup mouse listener. */
    private class PopupMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent evt) {
            testShowPopup(evt);
        }

        public void mousePressed(MouseEvent evt) {
            testShowPopup(evt);
        }

        public void mouseReleased(MouseEvent evt) {
            testShowPopup(evt);
        }

    }

    /** Action for redoing a modification. */
    class RedoAction extends AbstractAction {
        public RedoAction() {
            super("Redo");
            // Starts disabled because a new UndoManager has nothing to redo.
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                // A failed redo is only logged; the actions are refreshed either way.
                undo.redo();
            } catch (CannotRedoException ex) {
                logger.log(Level.WARNING, "Unable to redo.", ex);
            }
            update();
            // The undo action is refreshed too, because a redo makes one more step undoable.
            undoAction.update();
        }

        protected void update() {
            if (undo.canRedo()) {
                setEnabled(true);
                // The presentation name from UndoManager names the next redo step, and
                // ActionChangedListener copies it onto linked menu items.
                putValue(Action.NAME, undo.getRedoPresentationName());
            } else {
                setEnabled(false);
                putValue(Action.NAME, "Redo");
            }
        }
    }

    /** Action for saving file under existing name. */
    class SaveAction extends AbstractAction {
        SaveAction() {
            // The one-argument constructor lets SaveAsAction reuse this class with its own label.
            this("Save");
        }

        SaveAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            // A null or directory target leads to the Save As dialog instead of a write.
            if (file == null || file.isDirectory()) {
                new SaveAsAction().actionPerformed(e);
            } else {
                // The write would fail without an existing parent directory, so the user gets a
                // status message instead.
                if (!file.getParentFile().exists()) {
                    setStatusMessage("Directory for file " + file.getAbsolutePath() + " does not exist!");
                    return;
                }
                // save writes asynchronously, so the result appears in the status line later.
                save();
            }
        }
    }

    /** Action for saving file under new name. */
    class SaveAsAction extends SaveAction {

        SaveAsAction() {
            super("Save As...");
        }

        public void actionPerformed(ActionEvent e) {
            initFileChooser();
            fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
            messageProvider.show(fileChooser);

            if (fileChooser.getResult() == GPEPanelResult.OK) {
                // approveSelection has already stored the selection in `file`; it is read here
                // again before saving.
                file = fileChooser.getSelectedFile();
                // The outer save is named explicitly because this inner class defines no save
                // method of its own.
                TextEditor.this.save();

                // Notifies only after the save has started; the editor's own listener then updates
                // the status line through setFile.
                for (FileNameChangeListener listener : fileNameChangeListeners) {
                    listener.fileNameChanged(file);
                }
            }
        }
    }


    /** A status line with 1 label. */
    class StatusBar extends JPanel {

        private JLabel label;

        public StatusBar() {
            super();

            // The label is added to the panel only on the first setText, through removeAll and
            // add.
            label = new JLabel();

            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        }

        public String getText() {
            return label.getText();
        }

        public void setText(String message) {
            label.setText(message);
            // The full message is also set as the tooltip, so long paths stay readable when the
            // label is cut off.
            label.setToolTipText(message);

            removeAll();
            add(label);

            // Lays out the panel again after its child has been replaced.
            revalidate();
        }

        public void setEnabled(boolean newValue) {
            // The label is set too, because disabling the panel alone leaves its child enabled.
            super.setEnabled(newValue);
            label.setEnabled(newValue);
        }
    }

    /** Action for undoing a modification. */
    class UndoAction extends AbstractAction {

        public UndoAction() {
            super("Undo");
            // Starts disabled because a new UndoManager has nothing to undo.
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                undo.undo();
            } catch (CannotUndoException ex) {
                logger.log(Level.WARNING, "Unable to undo.", ex);
            }
            update();
            // The redo action is refreshed, because an undo makes one step redoable.
            redoAction.update();
        }

        protected void update() {
            if (undo.canUndo()) {
                setEnabled(true);
                // Shows the next undoable step's presentation name as the action's NAME.
                putValue(Action.NAME, undo.getUndoPresentationName());
            } else {
                setEnabled(false);
                putValue(Action.NAME, "Undo");
            }
        }
    }

    /** Handler which collects undoable events. */
    class UndoHandler implements UndoableEditListener {

        /**
         * Messaged when the Document has created an edit, the edit is
         * added to <code>undo</code>, an instance of UndoManager.
         */
        public void undoableEditHappened(UndoableEditEvent e) {
            // Adding an edit after an undo drops the edits that could have been redone, so both
            // actions must be refreshed.
            undo.addEdit(e.getEdit());
            undoAction.update();
            redoAction.update();
        }
    }




    /** Main method. */
    public static void main(String[] args) {

        JFrame frame = new JFrame();
        frame.setTitle("Text Editor");
        frame.setBackground(Color.lightGray);
        frame.getContentPane().setLayout(new BorderLayout());
        // Standalone launcher: the editor is built with a null node and shows its file chooser
        // through the plain Swing message provider.
        frame.getContentPane().add("Center", new TextEditor(null, new SwingMessageProvider()));

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the window ends the whole JVM.
                System.exit(0); // no exit prompt
            }
        });
        frame.pack();
        frame.setSize(500, 600);
        frame.setVisible(true);
    }

    public void setEnabled(boolean enabled) {
        // Swing does not pass the enabled state down to children, so the text area, the menus and
        // the status bar are each set explicitly.
        super.setEnabled(enabled);

        textArea.setEnabled(enabled);
        menubar.setEnabled(enabled);
        fileMenu.setEnabled(enabled);
        editMenu.setEnabled(enabled);
        statusBar.setEnabled(enabled);
    }

    public void addFileNameChangeListener(FileNameChangeListener listener) {
        // Listeners are kept in a list, so adding the same listener twice makes it receive each
        // notification twice.
        fileNameChangeListeners.add(listener);
    }

    public void removeFileNameChangeListener(FileNameChangeListener listener) {
        fileNameChangeListeners.remove(listener);
    }

    /** File chooser shown as a panel that remembers the last used directory. */
    private class MyFileChooser extends JFileChooser implements GPEPanel {

        /**
         * Notified when the chooser is approved or cancelled, which closes the panel through
         * whatever registered.
         */
        private List<CloseListener> closeListeners = new Vector<CloseListener>();
        /**
         * Stays null until the first approve or cancel, and is not reset between dialogs.
         */
        private GPEPanelResult result;
        private String title;

        public MyFileChooser() {
            super();
        }

        public MyFileChooser(String path) {
            super(path);
        }

        public void approveSelection() {
            // JFileChooser's own approveSelection is not called, so the close listeners signal
            // that the panel is done.
            result = GPEPanelResult.OK;
            // The outer file field is set from the chooser on approve only; a cancelled choice
            // leaves the file that Save writes.
            file = getSelectedFile();
            notifyListeners();
        }

        public void cancelSelection() {
            // A cancel records CANCEL, so the callers do nothing and `file` is left as it was.
            result = GPEPanelResult.CANCEL;
            notifyListeners();
        }

        public void addCloseListener(CloseListener l) {
            closeListeners.add(l);
        }

        public void closePanel() {
        }

        public Component getComponent() {
            return this;
        }

        public GPEPanelResult getResult() {
            return result;
        }

        public String getTitle() {
            return title;
        }

        public void notifyListeners() {
            for (CloseListener closeListener : closeListeners) {
                closeListener.closed();
            }
        }

        public void addChild(IConfigurable child) {

        }

        public INode getNode() {
            // Returns the editor's node, so the preferences key depends on the node given to the
            // TextEditor constructor.
            return node;
        }

        public void load(IPreferences preferences) {
            // The key comes from the node and GUIKeys.lastPath; when it has no stored value the
            // chooser opens in the working directory ".".
            String file = preferences.get(getNode().getKey(GUIKeys.lastPath.getKey()));
            if (file == null) {
                file = ".";
            }
            setCurrentDirectory(new File(file));
        }

        public void store(IPreferences preferences) {
            File selectedFile = getSelectedFile();
            if (selectedFile != null) {
                // A selected file is stored as its parent directory. For example, selecting
                // notes.txt inside a folder named work stores the absolute path of work; with no
                // selection nothing is stored.
                if (!selectedFile.isDirectory()) {
                    selectedFile = selectedFile.getParentFile();
                }
                preferences.set(getNode().getKey(GUIKeys.lastPath.getKey()), selectedFile.getAbsolutePath());
            }
            
        }
    }

    public void fileNameChanged(File file) {
        // Every file-name notification the editor receives, including its own, updates `file` and
        // the status line through setFile.
        setFile(file);
    }

}
