/*
 * Edits a Java keystore through a KeyStoreManager from a Swing panel. Menus create, open, save,
 * merge and import into the store, and three tabs list its key, trusted and rejected entries with
 * buttons that act on the selection. Every change goes through keystoreManager and ends in
 * updateValues, which refills the three list models from the manager's cached vectors, marks the
 * default alias with a suffix and refreshes the buttons, the menu and the status text. Snapshots
 * taken after an open or a save let keystoreChanged decide whether exit offers to save. Dialogs go
 * through the MessageProvider, status and progress go through an inner StatusBar, and the
 * IConfigurable methods persist the panel size and forward load and store to registered children.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.clients.common.swing.wrappers.OKCancelWrapper;
import com.intel.gpe.clients.common.swing.wrappers.OKWrapper;
import com.intel.gpe.clients.common.swing.wrappers.YesNoWrapper;
import com.intel.gpe.util.defaults.preferences.CommonKeys;
import com.intel.gpe.util.defaults.preferences.CommonNodes;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.defaults.preferences.NodeImpl;
import com.intel.gpe.util.security.KeyStoreManager;
import com.intel.gpe.util.security.PEMTools;
import com.intel.gpe.util.swing.GenericFileFilter;
import com.intel.gpe.util.swing.controls.CloseListener;
import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;
import com.intel.gpe.util.swing.controls.configurable.GUIKeys;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.bouncycastle.util.encoders.Base64;

/**
 * Dialog for keystore (java.security.KeyStore) manipulation.
 *
 */
public class KeystoreEditorPanel extends JPanel implements GPEPanel, IConfigurable {

    /**
     * Suffix appended to the default key alias in the key list. Code that reads a selected list
     * value cuts the text from this suffix on to recover the real alias, so "alice(Default)"
     * becomes "alice" before it reaches the manager.
     */
    protected static final String DEFAULT_STRING = "(Default)";

    public static final String IDENTITY_CHANGED_EVENT = "IDENTITY_CHANGED";
    public static final String PLUGINS_OUTDATED_EVENT = "PLUGINS_OUTDATED_EVENT";

    public static final String CACHE_OUTDATED_EVENT = "CACHE_OUTDATED_EVENT";
    protected static final Logger logger = Logger.getLogger("com.intel.gpe");
    /**
     * Issuer common name that updateMenu compares against the issuer of the first certificate of
     * each key entry.
     */
    public static final String TEST_CA = "Test CA certificate";

    /**
     * Menu Items
     */
    private JMenuItem addCertificateItem;

    /**
     * One listener serves every entry button and tells them apart by the event source, so it has
     * to exist before the panel builders attach it.
     */
    private ButtonListener buttonListener;
    /**
     * Trusted aliases as last read from the manager by updateValues; the trusted tab's model is
     * filled from this vector.
     */
    private Vector<?> caCertificates;
    private JList<String> caCertList;
    private DefaultListModel<String> caCertModel;
    private JButton caDeleteButton;
    private JButton caDetailsButton;
    private JButton checkCertificateButton;
    private JButton caCheckCertificateButton;
    private JButton defaultIdentityButton;
    private JMenuItem exitItem;
    private JButton exportPublicKeyButton;

    private JButton setDefaultAliasButton;
    private JFileChooser fileChooser;
    private JMenuItem generateCSRItem;

    private JButton changeAliasButton;

    protected KeyStoreManager keystoreManager;
    private JMenuItem mergeKeystoreItem;
    /**
     * Snapshot of the key aliases taken by rememberOldEntries or set empty by createNewKeystore;
     * keystoreChanged compares it with the manager's current entries.
     */
    private Vector<?> oldKeys;
    /**
     * Snapshot of the trusted aliases, kept and compared in the same way as oldKeys.
     */
    private Vector<?> oldTrusted;
    /**
     * Snapshot of the rejected entries, kept and compared in the same way as oldKeys.
     */
    private Vector<?> oldRejected;
    /**
     * One filter instance, reused whenever the shared file chooser should offer PEM files.
     */
    private GenericFileFilter pemFilter = new GenericFileFilter(".pem", "Certificates in PEM format");
    /**
     * Rejected aliases. updateValues reads them from this panel's manager, but importKeystore also
     * overwrites the field with the merged-in store's rejected entries until the next refresh.
     */
    private Vector rejectedCertificates;
    private JList<String> rejectedCertList;
    private DefaultListModel<String> rejectedCertModel;
    private JButton rejectedDeleteButton;
    private JButton rejectedDetailsButton;
    private JMenuItem newItem;
    private JMenuItem saveItem;
    private JMenuItem openItem;
    private JMenuItem setPasswordItem;
    /**
     * Created at field initialisation, so buildComponents can add it and the constructor can post
     * the first status message.
     */
    private StatusBar statusBar = new StatusBar();
    private Vector<?> userCertificates;
    private JList<String> userCertList;
    private DefaultListModel<String> userCertModel;
    private JButton userDeleteButton;
    private JButton userDetailsButton;
    /**
     * Default alias held locally. It is what getDefaultAlias returns while no manager exists, and
     * it is copied into each newly opened manager, so a choice made earlier survives a reopen.
     */
    private String defaultAlias = "Unknown";
    /**
     * setDefaultAlias sets this to true on every call; setIdentityChanged lets outside callers
     * clear it.
     */
    private boolean identityChanged = false;


    protected MessageProvider messageProvider;

    /**
     * Close listeners, called in insertion order by notifyListeners, which ExitAction runs after
     * the exit prompt.
     */
    private List<CloseListener> listeners = new Vector<CloseListener>();

    /**
     * Actions menu, held in a protected field and filled by createMenubar.
     */
    protected JMenu actionMenu;

    protected IPreferences preferences;

    /**
     * May be null. When set, it receives the keystore password as a String after a new keystore is
     * created, after a successful interactive load and after a password change.
     */
    private PasswordChangedListener passwordChangedListener;

    /**
     * Configurables registered through addChild; load and store are forwarded to each of them
     * after this panel's own settings.
     */
    private List<IConfigurable> children = new ArrayList<IConfigurable>();

    /**
     * Preference node that supplies the width and height keys, and the parent of the node handed
     * to the change-alias dialog.
     */
    private INode node;

    /**
     * Creates an editor panel for keystores.
     */
    public KeystoreEditorPanel(IConfigurable parent, INode node, MessageProvider messageProvider, IPreferences preferences) {

        // Same as the full constructor with no password listener, so password changes are not
        // reported to anyone.
        this(parent, node, messageProvider, preferences, null);
    }

    public KeystoreEditorPanel (
            IConfigurable parent,
            INode node,
            MessageProvider messageProvider,
            IPreferences preferences,
            PasswordChangedListener passwordChangedListener
    ) {

        // Registering with the parent first lets the parent's load and store calls reach this
        // panel.
        if (parent != null) {

            parent.addChild(this);
        }

        this.preferences = preferences;

        this.node = node;

        this.messageProvider = messageProvider;

        // One chooser is shared by every file dialog in this panel, so its title, filter,
        // directory and selected file carry over from one use to the next.
        fileChooser = new JFileChooser();
        this.passwordChangedListener = passwordChangedListener;

        // Hidden files stay visible in the chooser.
        fileChooser.setFileHidingEnabled(false);
        // The components must exist before updateValues touches the list models. Here updateValues
        // returns at once because no manager is set yet, so the status bar keeps "No keystore
        // loaded."
        buildComponents();
        updateValues();
    }

    /**
     * Get the default alias set in this keystore.
     *
     * @return the current default alias.
     */
    public String getDefaultAlias() {
        // Before any keystore is opened the local field answers; afterwards the manager's own
        // value does, which openKeystore callers seed from the local field.
        if (keystoreManager == null) {
            return defaultAlias;
        } else {
            return keystoreManager.getDefaultAlias();
        }
    }

    /**
     * Set the default alias for this keystore.
     *
     * The user credentials of this entry will be used in communicating with other partners.
     *
     * @param alias		alias of the user credentials in the keystore.
     */
    public void setDefaultAlias(String alias) {
        // Without a manager only the local copy changes. It is updated in both cases so the next
        // opened manager inherits the alias.
        if (keystoreManager != null) {
            keystoreManager.setDefaultAlias(alias);
        }
        defaultAlias = alias;
        // The flag is raised even when the alias is unchanged or empty, and the refresh redraws
        // which key entry carries the default suffix.
        setIdentityChanged(true);
        updateValues();
    }

    /**
     * Get the current KeyStoreManager.
     *
     * @return	a KeyStoreManager used to manipulate certificates or certificate chains.
     */
    public KeyStoreManager getKeystoreManager() {
        // Null until a keystore has been created or loaded.
        return keystoreManager;
    }

    /**
     * Retrieve current keystore name.
     *
     * @return		the name of the current keystore.
     */
    public String getKeyStoreName() {
        // Without a loaded keystore the method logs and returns placeholder text instead of
        // throwing.
        if (keystoreManager == null) {
            logger.severe("Cannot get keystore name before a keystore is loaded.");
            return "<no keystore loaded>";
        }
        return keystoreManager.getKeyStoreName();
    }

    /**
     * Create a new, empty keystore.
     */
    public void createNewKeystore(String newKeystorePath) throws Exception {

        // The keystore that is open, if any, comes back when the user cancels.
        KeyStoreManager previous = keystoreManager;
        // A manager for the new path is installed while the password dialog is shown; if the user
        // cancels, the manager saved above is put back.
        keystoreManager = KeyStoreManager.getInstance(null, "JKS", newKeystorePath);

        // The dialog is given this panel and the message provider; a null password from it means
        // the user cancelled, as checked below.
        DefinePasswordPanel definePasswordPanel = new DefinePasswordPanel(this, CommonNodes.PasswordPanel, messageProvider);

        GPEPanel panel = new OKCancelWrapper(definePasswordPanel, "Set new keystore password", definePasswordPanel);

        // The password is read as soon as show returns, so show has to block until the dialog is
        // closed.
        messageProvider.show(panel);

        char[] passwd = definePasswordPanel.getPassword();

        if (passwd == null) {

            // The user has cancelled password definition.

            keystoreManager = previous;
            // The abort is reported as an exception; NewAction catches it and shows it to the
            // user.
            throw new Exception("Building initial keystore aborted by user.");
        }

        // This manager replaces the one created above for the password dialog.
        keystoreManager = KeyStoreManager.getInstance(null, "JKS", newKeystorePath);

        // The same password is passed twice, so the store and its keys share one password.
        keystoreManager.buildEmptyKeystore(newKeystorePath, passwd, passwd);

        if (passwordChangedListener != null) {
            // The listener gets the password as a String built from the char array.
            passwordChangedListener.passwordChanged(new String(passwd));
        }

        // Drop the local reference to the password.
        passwd = null;

        File keystoreFile = new File(newKeystorePath);

        // A failed write is only logged. The new manager stays installed in memory and the panel
        // keeps working with it.
        try {
            keystoreManager.reWriteKeyStore(keystoreFile);
        } catch (Exception exp) {
            logger.log(Level.WARNING, "Keystore is not complete. ", exp);
        }

        // Empty snapshots mean keystoreChanged reports a change as soon as the new store holds any
        // entry.
        oldKeys = new Vector<Object>();
        oldRejected = new Vector<Object>();
        oldTrusted = new Vector<Object>();

        // No refresh happens here; NewAction calls updateValues after this method returns.
        statusBar.setStatusMessage("New keystore: " + newKeystorePath);
    }

    /**
     * User method for opening a keystore.
     *
     * This method may be called at any time and ensures that the keystore of this class
     * and all elements are loaded and the keystore elements are shown.
     *
     * @param file		the file containing the keystore.
     * @return true if the keystore was opened.
     */
    public boolean loadKeystore( File file ) {

        // The absolute path is used both to open the store and in every message about it.
        String newKeystorePath = file.getAbsolutePath();

        // When this system property is set, its value is used as the password and no dialog is
        // shown.
        String testspasswd = System.getProperty("com.intel.gpe.tests.passwd");

        //there is a backdoor, which allows automating the tests and running it in background w/o user interaction
        if (testspasswd != null) {

            try {
                // As below, the keystore that is open stays in use unless this one opens.
                KeyStoreManager opened = openKeystore(newKeystorePath, testspasswd.toCharArray());
                // The local default alias is carried into the new manager before it replaces the
                // current one.
                opened.setDefaultAlias(defaultAlias);
                keystoreManager = opened;
                updateValues();
                // Snapshots are taken after the refresh, so right after opening keystoreChanged
                // reports no change.
                rememberOldEntries();

                return true;

            } catch (Exception ex) {
                // In this mode a failure goes only to standard error; no dialog is shown.
                System.err.println("Unable to open keystore: " + newKeystorePath);
                return false;
            }
        }

        // Up to three password attempts. Each attempt shows a dialog and uses one try. A null
        // result from openKeystore or an exception sends control back to the loop, and after the
        // third failure the method returns false.
        int count = 3;
        while (count > 0) {

            // A fresh panel for each attempt, so an earlier entry is not carried into the next
            // prompt.
            PasswordPanel pwdDlg = new PasswordPanel(null, CommonNodes.PasswordPanel);

            // The switch has only a default branch, so every remaining attempt takes the same
            // path.
            switch(count) {
                default:

                    OKCancelWrapper dialog = new OKCancelWrapper(pwdDlg, "Enter Keystore Password", pwdDlg);

                    messageProvider.show(dialog);

                    // Cancel ends the whole load at once, with attempts left or not.
                    if (dialog.getResult() == GPEPanelResult.CANCEL) {
                        return false;
                    }

                    char[] password = pwdDlg.getPassword();

                    // A null password is treated as a cancellation and reported as one.
                    if (password == null) {
                        messageProvider.showMessage("Loading keystore <" + newKeystorePath + "> cancelled.");
                        return false;
                    }
                    // The attempt is counted before the open, so failed opens use up attempts. For
                    // example, three wrong passwords take count from 3 to 0 and end the loop.
                    count--;
                    // The keystore that is open stays in use until another one has been opened.
                    KeyStoreManager opened = null;
                    try {
                        opened = openKeystore(newKeystorePath, password);
                        // openKeystore returns null for a load error whose message starts with
                        // "Keystore". The continue goes back to the loop test and prompts again
                        // without any message.
                        if (opened == null) {
                            continue;
                        }

                        // The listener is told the password only after the store has opened.
                        if (passwordChangedListener != null) {
                              passwordChangedListener.passwordChanged( new String( password ) );
                        }

                        opened.setDefaultAlias(defaultAlias);
                    } catch (Exception ex) {
                        // The failure is shown to the user, the attempt stays counted and the loop
                        // prompts again while attempts remain.
                        messageProvider.showException("Unable to open keystore: " + newKeystorePath, ex);
                        opened = null;
                    }

                    if (opened != null) {
                        keystoreManager = opened;
                        updateValues();
                        rememberOldEntries();
                        return true;
                    }
                    // This break leaves only the switch; the while loop then prompts again if
                    // attempts remain.
                    break;
            }
        }
        return false;
    }

    /**
     * Imports one PEM certificate and sorts it by its public key. An unknown key is added as a
     * trusted certificate. A key already held by a key entry replaces that entry's certificate and
     * may make it the default. A key held by a trusted entry is passed to addTrustedCertificate
     * again.
     */
    private void addTrustedCertificate() {

        fileChooser.setFileFilter(pemFilter);

        fileChooser.setDialogTitle("Select trusted certificate");

        int result = fileChooser.showOpenDialog(this);

        if (result != JFileChooser.APPROVE_OPTION) {
               return;
        }
        File certFile = fileChooser.getSelectedFile();

        // A file that does not exist is ignored without any message.
        if (!certFile.exists()) {
            return;
        }

        statusBar.setStatusMessage("Importing user certificate...");
        statusBar.startProgressBar();

        try {

            // The reader is closed in the finally block even when parsing throws, and the
            // exception then reaches the outer catch.
            FileReader reader = new FileReader(fileChooser.getSelectedFile());
            X509Certificate cert;

            try {

                cert = PEMTools.readCertificate(reader);
            } finally {

                reader.close();
            }

            logger.info("Importing cert for: " + cert.getSubjectDN().getName());

            // Looking the certificate up by public key decides which of the three import paths is
            // taken.
            X509Certificate oriCert = keystoreManager.getCertificateByKey(cert.getPublicKey());

            if (oriCert == null) {

                logger.info("Adding new trusted certificate: " + cert.getSubjectDN());
                keystoreManager.addTrustedCertificate(cert);

            } else {

                String alias = keystoreManager.getAliasFromCertificate(oriCert);

                if (keystoreManager.isKeyEntry(alias)) {

                    logger.info("Replacing key certificate: " + alias);
                    keystoreManager.replaceKeyCertificate(alias, cert);
                    Vector keyEntries = keystoreManager.getCachedKeyEntries();

                    // With exactly one key entry, that entry becomes the default without asking;
                    // with more, the user is asked first.
                    if (keyEntries.size() == 1) {

                        setDefaultAlias(alias);
                    } else {

                        if (YesNoWrapper.showConfirmation(
                                this,
                                "Confirmation",
                                "Keystore",
                                alias + ": Should this new key entry be installed as default?",
                                messageProvider
                        ) == GPEPanelResult.YES) {
                            setDefaultAlias( alias );
                        }
                    }
                } else {

                    logger.info("Replacing trusted certificate: " + alias);
                    keystoreManager.addTrustedCertificate(cert);
                }
            }

        } catch (Exception e) {
            // Any failure, from reading the file to updating the store, is shown to the user, and
            // the method still goes on to refresh and stop the progress bar.
            messageProvider.showException("Failed to load certificate: " + certFile, e);
        }
        updateValues();

        statusBar.stopProgressBar();

        // The cursor is reset even though this method never sets the wait cursor itself.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void buildComponents() {
        // The panel builders register this listener on every button, so it has to be created
        // before buildTabbedPane runs.
        buttonListener = new ButtonListener();

        JTabbedPane tabbedPane = buildTabbedPane();

        setLayout(new BorderLayout());

        add(createMenubar(), BorderLayout.NORTH);

        add(tabbedPane, BorderLayout.CENTER);

        add(statusBar, BorderLayout.SOUTH);

        // Overwritten by updateValues once a keystore is present.
        statusBar.setStatusMessage("No keystore loaded.");
    }

    protected JTabbedPane buildTabbedPane() {

        // Tab order is key entries, then trusted entries, then rejected entries; each builder also
        // assigns the list and model fields that updateValues fills.
        JTabbedPane tabbedPane = new JTabbedPane();

        tabbedPane.add(buildKeyPanel(), "Key Entries");
        tabbedPane.add(buildTrustedPanel(), "Trusted Entries");
        tabbedPane.add(buildRejectedPanel(), "Rejected Entries");

        return tabbedPane;
    }

    /**
     * Create a panel within the dialog containing the list of
     * key enties and their information.
     *
     * @return		the constructed panel
     */
    protected JPanel buildKeyPanel() {
        // The model is kept in a field so updateValues can clear and refill it. Multiple selection
        // is allowed, and updateButtons limits which buttons work when several rows are selected.
        userCertModel = new DefaultListModel<String>();
        userCertList = new JList<String>(userCertModel);
        userCertList.addListSelectionListener(new ListListener());
        userCertList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        userCertList.setVisibleRowCount(5);
        JScrollPane userCertScrollPane = new JScrollPane(userCertList);
        userCertScrollPane.setViewportView(userCertList);
        userDeleteButton = new JButton("Remove");
        userDeleteButton.addActionListener(buttonListener);
        userDeleteButton.setToolTipText("Remove a user certificate from the keystore.");
        userDetailsButton = new JButton("Details");
        userDetailsButton.addActionListener(buttonListener);
        userDetailsButton.setToolTipText("Show details about the selected user certificate.");
        defaultIdentityButton = new JButton("Set as Default");
        defaultIdentityButton.setToolTipText("Set the selected identity as new default identity.");
        defaultIdentityButton.addActionListener(buttonListener);
        exportPublicKeyButton = new JButton("Export Public Key");
        exportPublicKeyButton.addActionListener(buttonListener);
        exportPublicKeyButton.setToolTipText("Export the public key of the selected certificate in DER format.");
        checkCertificateButton = new JButton("Check CRL");
        checkCertificateButton.addActionListener(buttonListener);
        checkCertificateButton.setToolTipText("Check the selected certificate against the Certificate Revocation List.");

        changeAliasButton = new JButton("Change Alias");
        changeAliasButton.addActionListener(buttonListener);
        changeAliasButton.setToolTipText("Changes the name of the entry.");

        setDefaultAliasButton = new JButton("Set Default Alias");
        setDefaultAliasButton.addActionListener(buttonListener);
        setDefaultAliasButton.setToolTipText("Set the default certificate.");

        // A three-by-two grid that holds the six key-entry buttons added below.
        JPanel userButtonPanel = new JPanel(new GridLayout(3, 2, 10, 10));
        userButtonPanel.add(userDeleteButton);
        userButtonPanel.add(userDetailsButton);
        userButtonPanel.add(checkCertificateButton);
        userButtonPanel.add(exportPublicKeyButton);
        userButtonPanel.add(changeAliasButton);
        userButtonPanel.add(setDefaultAliasButton);

        JPanel keyPanel = new JPanel(new BorderLayout());
        keyPanel.add(userCertScrollPane, BorderLayout.CENTER);
        keyPanel.add(userButtonPanel, BorderLayout.SOUTH);

        return keyPanel;
    }

    /**
     * Create a panel within the dialog containing the list of
     * rejected keystore enties and their information.
     *
     * @return		the constructed panel
     */
    protected JPanel buildRejectedPanel() {
        // Rejected-entries tab: a list with Details and Remove, wired like the key list.
        rejectedCertModel = new DefaultListModel<String>();
        rejectedCertList = new JList<String>(rejectedCertModel);
        rejectedCertList.addListSelectionListener(new ListListener());
        rejectedCertList.setVisibleRowCount(5);
        rejectedCertList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane rejectedCertScrollPane = new JScrollPane(rejectedCertList);
        rejectedCertScrollPane.setViewportView(rejectedCertList);
        rejectedDetailsButton = new JButton("Details");
        rejectedDetailsButton.addActionListener(buttonListener);
        rejectedDetailsButton.setToolTipText("Show the selected certificate.");
        rejectedDeleteButton = new JButton("Remove");
        rejectedDeleteButton.addActionListener(buttonListener);
        rejectedDeleteButton.setToolTipText("Remove a certificate from the keystore.");
        JPanel rejectedButtonPanel = new JPanel(new GridLayout(2, 2, 10, 10));
        rejectedButtonPanel.add(rejectedDetailsButton);
        rejectedButtonPanel.add(rejectedDeleteButton);

        JPanel rejectedPanel = new JPanel(new BorderLayout());
        rejectedPanel.add(rejectedCertScrollPane, BorderLayout.CENTER);
        rejectedPanel.add(rejectedButtonPanel, BorderLayout.SOUTH);

        return rejectedPanel;
    }

    /**
     * Builds the trusted-entries tab: a multi-select list whose selection drives updateButtons,
     * with Remove, Details and Check CRL buttons routed through the shared button listener.
     */
    protected JPanel buildTrustedPanel() {
        caCertModel = new DefaultListModel<String>();
        caCertList = new JList<String>(caCertModel);
        caCertList.addListSelectionListener(new ListListener());
        caCertList.setVisibleRowCount(5);
        caCertList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane caCertScrollPane = new JScrollPane(caCertList);
        caCertScrollPane.setViewportView(caCertList);
        caDetailsButton = new JButton("Details");
        caDetailsButton.addActionListener(buttonListener);
        caDetailsButton.setToolTipText("Show the selected certificate.");
        caDeleteButton = new JButton("Remove");
        caDeleteButton.addActionListener(buttonListener);
        caDeleteButton.setToolTipText("Remove a certificate from the keystore.");
        caCheckCertificateButton = new JButton("Check CRL");
        caCheckCertificateButton.addActionListener(buttonListener);
        caCheckCertificateButton.setToolTipText("Check the selected certificate against the Certificate Revocation List.");
        JPanel caButtonPanel = new JPanel(new GridLayout(2, 2, 10, 10));
        caButtonPanel.add(caDeleteButton);
        caButtonPanel.add(caDetailsButton);
        caButtonPanel.add(caCheckCertificateButton);
        JPanel certificatePanel = new JPanel(new BorderLayout());
        certificatePanel.add(caCertScrollPane, BorderLayout.CENTER);
        certificatePanel.add(caButtonPanel, BorderLayout.SOUTH);
        return certificatePanel;
    }

    /**
     * Set a password for an open keystore.
     */
    private void changeKeystorePassword() {

        // Shows the change-password dialog and reads its old and new passwords. The change runs
        // only when both are non-null, so a cancelled dialog changes nothing.
        ChangePasswordPanel dialog = new ChangePasswordPanel(this, CommonNodes.ChangePasswordPanel, messageProvider);

        messageProvider.show(
                new OKCancelWrapper(
                        dialog,
                        "Change keystore password",
                        dialog
                )
        );

        if (dialog.getNewPassword() != null && dialog.getOldPassword() != null) {

            try {

                // If the manager refuses the change, the error is shown and the listener is not
                // told about a new password.
                keystoreManager.changePassword(dialog.getOldPassword(), dialog.getNewPassword());

                if (passwordChangedListener != null) {
                    // The listener receives the new password as a String.
                    passwordChangedListener.passwordChanged( new String( dialog.getNewPassword() ) );
                }

            } catch (Exception e) {
                messageProvider.showException("Could not change keystore password", e);
            }
        }
        dialog = null;
    }

    protected JMenuBar createMenubar() {
        // Builds the File and Actions menus. Each item is wired through initMenuItem with a Ctrl
        // accelerator on its mnemonic key, so New answers to Ctrl+N and Import Keystore to Ctrl+K.
        // updateMenu later enables or disables the keystore items depending on whether a store is
        // open.
        JMenu fileMenu;

        fileMenu = new JMenu("File");
        fileMenu.setMnemonic('F');

        newItem = new JMenuItem("New", KeyEvent.VK_N);
        initMenuItem(newItem, new NewAction(), KeyEvent.VK_N);
        fileMenu.add(newItem);

        fileMenu.addSeparator();

        openItem = new JMenuItem("Open", KeyEvent.VK_O);
        initMenuItem(openItem, new OpenAction(), KeyEvent.VK_O);
        fileMenu.add(openItem);

        saveItem = new JMenuItem("Save", KeyEvent.VK_S);
        initMenuItem(saveItem, new SaveAction(), KeyEvent.VK_S);

        fileMenu.add(saveItem);

        fileMenu.addSeparator();

        exitItem = new JMenuItem("Exit", KeyEvent.VK_X);
        // Exit runs the save prompt and then notifies close listeners.
        ExitAction exitAction = new ExitAction();
        initMenuItem(exitItem, exitAction, KeyEvent.VK_X);

        fileMenu.add(exitItem);

        actionMenu = new JMenu("Actions");
        // Alt+K opens the Actions menu.
        actionMenu.setMnemonic('K');

        mergeKeystoreItem = new JMenuItem("Import Keystore...", KeyEvent.VK_K);
        initMenuItem(mergeKeystoreItem, new MergeAction(), KeyEvent.VK_K);
        mergeKeystoreItem.setToolTipText("Merge contents of another keystore (PKCS12/JKS/JCEKS)");
        actionMenu.add(mergeKeystoreItem);

        addCertificateItem = new JMenuItem("Import Certificate...", KeyEvent.VK_I);
        initMenuItem(addCertificateItem, new AddCertificateAction(), KeyEvent.VK_I);
        addCertificateItem.setToolTipText("Import a certificate in PEM or DER format");
        actionMenu.add(addCertificateItem);

        actionMenu.addSeparator();

        generateCSRItem = new JMenuItem("Generate Certification Request...", KeyEvent.VK_G);
        initMenuItem(generateCSRItem, new CSRAction(), KeyEvent.VK_G);

        generateCSRItem.setToolTipText("Generate a certification request");
        actionMenu.add(generateCSRItem);
        actionMenu.addSeparator();

        setPasswordItem = new JMenuItem("Set Password...", KeyEvent.VK_W);
        initMenuItem(setPasswordItem, new PasswordAction(), KeyEvent.VK_W);
        actionMenu.add(setPasswordItem);
        JMenuBar menubar = new JMenuBar();
        menubar.add(fileMenu);
        menubar.add(actionMenu);
        return menubar;
    }

    /**
     * Remove the entries selected in the list from the keystore.
     * If the default entry is removed and only one key entry remains,
     * that entry becomes the new default.
     *
     * @param 		list the list holding the selected entries.
     */
    private void deleteSelectedCertificate(JList<String> list) {
        // Each selected row is cast to String and removed. Rows showing the default suffix are
        // stripped to the real alias first, and the default is cleared to an empty string before
        // the removal.
        Object[] values = list.getSelectedValues();
        if (values.length == 0) {
            return;
        }
        boolean removeDefault = false;
        for (int i = 0; i < values.length; i++) {
            String alias = (String) values[i];
            // Only key-list rows carry the suffix; trusted and rejected aliases pass through
            // unchanged.
            if (alias.indexOf(DEFAULT_STRING) != -1) {
                alias = alias.substring(0, alias.indexOf(DEFAULT_STRING));
                setDefaultAlias("");
                removeDefault = true;
            }
            try {
                // A failed removal is only logged at info level, and the remaining selected
                // aliases are still processed.
                keystoreManager.removeEntry(alias);
            } catch (Exception e) {
                logger.info("Exception thrown while removing alias: " + alias + "\n" + e.getMessage());
            }
        }
        // The lists are refreshed before the key entries are read, so the display matches the
        // store after all removals.
        updateValues();
        Vector keyEntries = keystoreManager.getCachedKeyEntries();
        // For example, removing "alice(Default)" from ["alice", "bob"] leaves ["bob"], so "bob"
        // becomes the default and a message says so. With zero or several remaining entries, the
        // warning below is shown instead.
        if (removeDefault && keyEntries.size() == 1) {
            String defaultAlias = (String) keyEntries.elementAt(0);
            setDefaultAlias(defaultAlias);
            messageProvider.showMessage("Single key entry " + defaultAlias + " is set as default identity.");
            removeDefault = false;
            updateValues();
        }
        if (removeDefault) {
            messageProvider.showMessage("The Client will not work properly\nif no default identity is set.");
        }
    }

    /**
     * Renames each selected key entry in turn, with one dialog per alias. A selected default entry
     * first has its suffix stripped and the default cleared to an empty string, so it is no longer
     * the default after the rename.
     */
    private void changeAlias() {
        Object[] values = userCertList.getSelectedValues();
        if (values.length == 0) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            String alias = (String) values[i];
            if (alias.indexOf(DEFAULT_STRING) != -1) {
                alias = alias.substring(0, alias.indexOf(DEFAULT_STRING));
                setDefaultAlias("");
            }

            // The dialog gets a preference node named "ChangeAlias" under this panel's node and
            // starts from the current alias.
            ChangeAliasPanel panel = new ChangeAliasPanel(this, new NodeImpl(getNode(), "ChangeAlias"), alias);

            OKCancelWrapper dialog = new OKCancelWrapper(panel, "Change Alias", panel);

            messageProvider.show(dialog);

            // Only OK renames the entry, using the alias typed in the dialog.
            if (dialog.getResult() == GPEPanelResult.OK) {
                try {
                    keystoreManager.changeAlias(alias, panel.getAlias());
                    // The lists are refreshed after each rename, while the loop keeps working on
                    // the values captured before it started.
                    updateValues();
                } catch (Exception e) {
                    messageProvider.showException("Could not remove alias: " + alias, e);
                }
            }
        }
    }

    /**
     * Offer to save a modified keystore; otherwise reload it from disk.
     */
    public void exitKeystore() {
        // keystoreChanged is false without a manager, so nothing is asked in that case.
        if (keystoreChanged()) {
            if (JOptionPane.showConfirmDialog(this, "Save modified Keystore?", "Keystore Editor: Exit", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                save();
            } else {
                try {
                    // Answering No reloads the store, which drops the in-memory changes.
                    keystoreManager.reloadKeystore();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Reloading old keystore failed.", e);
                }
            }
        }
    }

    public void performExit() {

        // ExitAction calls notifyListeners after this; closePanel calls exitKeystore directly and
        // notifies nobody.
        exitKeystore();
    }

    /**
     * Set the default alias to be the selected certificate.
     */
    private void setDefault() {
        // The selected text is passed on as shown. updateButtons disables this button when the
        // first selected row already carries the default suffix.
        String str = userCertList.getSelectedValue();
        if (str == null) {
            return;
        }
        // setDefaultAlias already refreshes the lists, so the call below repeats that refresh.
        setDefaultAlias(str);
        updateValues();
    }

    /**
     * Export the certificate of the selected user entry to a PEM file.
     */
    @SuppressWarnings("nls")
	private void exportPublicKey() {
        // Exports the key entry's certificate, which holds the public key, through the manager
        // into a ".pem" file. The first selected row is used.
        String alias = userCertList.getSelectedValue();
        if (alias == null) {
            return;
        }
        // The status text is set before the chooser opens and stays set if the user cancels.
        setStatusMessage("Exporting public key");
        fileChooser.setFileFilter(pemFilter);

        fileChooser.setDialogTitle("Enter file to store public key");
        int returnVal = fileChooser.showSaveDialog(this);

        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            String name = fileChooser.getSelectedFile().getCanonicalPath();
            // The canonical path gets ".pem" if it lacks it, so "mykey" is written as "mykey.pem".
            if (!name.endsWith(".pem")) {
                name += ".pem";
            }

            // The displayed default row is the default alias plus the suffix; this maps it back to
            // the real alias.
            if (alias.equals(getDefaultAlias()+ DEFAULT_STRING)) {
                alias = getDefaultAlias();
            }

            keystoreManager.exportUserCert(alias, name);
        } catch (Exception e) {
             messageProvider.showException("Could not export certificate " + alias, e);

        }
    }

    /**
     * Generate a certification request from a new key pair and export the csr
     * into a file.
     */
    private void generateCSR() {
        // The key aliases are copied before the CSR is made, so the new alias can later be found
        // as the difference.
        Vector<String> keyEntries = new Vector<String>(keystoreManager.getCachedKeyEntries());
        CSRPanel csrDialog = new CSRPanel(this, CommonNodes.CSRPanel, messageProvider);

        messageProvider.show(new OKCancelWrapper(csrDialog, "Generate certification request", csrDialog));

        String dnString = csrDialog.getDNString();

        // A null DN string means the user cancelled the dialog; the lists are refreshed and
        // nothing is generated.
        if (dnString == null) {

            // Create CSR has been canceled by user

            updateValues();
            return;
        }

        byte[] encodedCSR;
        try {

            // Called with a key size of 2048 bits.
            encodedCSR = keystoreManager.generateCSR(
                    dnString,
                    2048
            );
        } catch (Exception e) {
            messageProvider.showException("Could not generate CSR.", e);
            setStatusMessage("Generating CSR failed.");
            return;
        }

        // From here on, it only works for one CSR
        setStatusMessage("Generating CSR...");
        fileChooser.setDialogTitle("Enter file for CSR");
        // Proposes "NewCSR.csr" in the chooser's current directory.
        fileChooser.setSelectedFile(new File("NewCSR.csr"));

        int returnVal = fileChooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            try {

                String name = fileChooser.getSelectedFile().getCanonicalPath();
                // The file holds the header line, the Base64 form of the encoded request written
                // as one unwrapped line, and the footer line.
                FileOutputStream fos = new FileOutputStream(name);

                String certStart = "-----BEGIN CERTIFICATE REQUEST-----\n";
                String certEnd = "\n-----END CERTIFICATE REQUEST-----\n";

                fos.write(certStart.getBytes());
                fos.write(Base64.encode(encodedCSR));
                fos.write(certEnd.getBytes());
                fos.close();

            } catch (Exception e) {
                messageProvider.showException("Could not export CSR.", e);
            }
        }
        statusBar.stopProgressBar();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        try {
            // Rehashing refreshes the cached entries so the key entry made for the request shows
            // up in getCachedKeyEntries.
            keystoreManager.rehashKeystoreEntries();
        } catch (Exception e) {
            messageProvider.showException("Could not rehash keystore entries.", e);
            setStatusMessage("Generating CSR failed.");
            return;
        }
        VectorComparator newKeyEntries = new VectorComparator(keystoreManager.getCachedKeyEntries());
        // The aliases present now but not in the copy taken at the start; the code relies on at
        // least one such alias and takes the first.
        Vector csr = newKeyEntries.excludes(keyEntries);
        messageProvider.showMessage((String) csr.elementAt(0) + ": is saved to the keystore.");
        // When the new entry is the only key entry, it becomes the default without asking.
        if (newKeyEntries.size() == 1) {
            setDefaultAlias((String) newKeyEntries.elementAt(0));
            updateValues();
            return;
        }

        updateValues();
        String alias = (String) csr.elementAt(0);
        // With several key entries, the user decides whether the new entry becomes the default.
        if (YesNoWrapper.showConfirmation(
                this,
                "Confirmation",
                "Keystore editor",
                alias + ": Should this new key entry be installed as default?",
                messageProvider
        ) == GPEPanelResult.YES) {

            setDefaultAlias( alias );
            updateValues();
        }
    }

    /**
     * Adds the action as the item's listener and mirrors later NAME and "enabled" changes of the
     * action onto the item. The action's initial name is not copied, so the text given to the
     * JMenuItem stays.
     */
    protected void initMenuItem(JMenuItem item, Action action) {

        item.addActionListener(action);
        action.addPropertyChangeListener(new ActionChangedListener(item));
        item.setEnabled(action.isEnabled());
    }

    /**
     * Sets a Ctrl accelerator for the key code, so VK_S gives Ctrl+S, before the common wiring.
     */
    protected void initMenuItem(JMenuItem item, Action action, int keyCode) {
        item.setAccelerator(
                KeyStroke.getKeyStroke(
                        keyCode,
                        ActionEvent.CTRL_MASK
                )
        );

        initMenuItem(item, action);
    }

    /**
     * Check whether the keystore was modified.
     *
     * @return this method returns TRUE when the cached entries are not equal to the old entries.
     */
    private boolean keystoreChanged() {
        // Compares each snapshot with the manager's current vector using Vector.equals, which
        // checks elements in order, so a reordering alone also counts as a change. The snapshots
        // must have been set by an open, a save or createNewKeystore.
        if (keystoreManager == null) {
            return false;
        }
        if (!oldKeys.equals(keystoreManager.getCachedKeyEntries())) {
            return true;
        }
        if (!oldTrusted.equals(keystoreManager.getCachedTrustedCertificates())) {
            return true;
        }
        if (!oldRejected.equals(keystoreManager.getRejectedEntries())) {
            return true;
        }
        return false;
    }

    /**
     * Merge the contents of a keystore into this one.
     */
    private void mergeKeystore() {
        // Merging needs an open target store; without one the user is told and nothing else
        // happens.
        if (keystoreManager == null) {
            messageProvider.showMessage("No keystore defined! \n Open a keystore first or create a new one.");
            return;
        }

        String newKeystoreName = null;
        KeyStoreManager newKeystoreManager = null;
        int count;
        boolean opened = false;

        // The progress bar starts before the chooser, and every early return below stops it again.
        statusBar.startProgressBar();
        fileChooser.setDialogTitle("Select keystore file");
        int result = fileChooser.showOpenDialog(this);

        if (result != JFileChooser.APPROVE_OPTION) {
            statusBar.stopProgressBar();
            return;
        }
        File secondFile = fileChooser.getSelectedFile();

        // One password panel is reused for every attempt, and its last password is later passed to
        // importKeystore.
        PasswordPanel pwdDlg = new PasswordPanel(null, CommonNodes.PasswordPanel);

        // For a file that does not exist no password is asked; opened stays false and the failure
        // message below is shown.
        if (secondFile.exists()) {
            count = 3;
            try {
                newKeystoreName = secondFile.getCanonicalPath();
            } catch (IOException ioe) {
                statusBar.stopProgressBar();
                logger.log(Level.SEVERE, "", ioe);
                return;
            }
            // Up to three attempts. A null result (wrong password) or a plain IOException prompts
            // again; a FileNotFoundException, which is caught first, or any other exception is
            // shown, and the break after the switch ends the prompts. Success sets opened, so the
            // loop test stops.
            while (count > 0 && !opened) {
                switch(count) {

                    default:

                        OKCancelWrapper wrapper = new OKCancelWrapper(
                                pwdDlg,
                                "Enter Keystore Password",
                                pwdDlg
                        );

                        messageProvider.show(wrapper);

                        if (wrapper.getResult() == GPEPanelResult.CANCEL) {
                            statusBar.stopProgressBar();
                            return;
                        }
                        // The attempt is counted before the open, as in loadKeystore.
                        count--;
                        try {
                            newKeystoreManager = openKeystore(newKeystoreName, pwdDlg.getPassword());
                        } catch ( FileNotFoundException e ) {
                            messageProvider.showException( "Failed to load keystore.", e );
                            opened = false;
                            break;
                        } catch (IOException ioe) {
                            continue;
                        } catch(Exception e) {
                             messageProvider.showException( "Failed to load keystore.", e );
                             opened = false;
                             break;
                        }

                        if (newKeystoreManager != null) {
                            opened = true;
                        }
                        continue;
                }
                // Any other load failure ends the password prompts.
                break;
            }
        }
        if (!opened) {
            statusBar.stopProgressBar();
            messageProvider.showMessage("Unable to open keystore for merging: " + newKeystoreName);
            return;
        }

        setStatusMessage("Please wait while updating keystore.");

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // The key entries before the merge, copied, so that the new ones can be told apart.
        Vector keyEntries = new Vector(keystoreManager.getCachedKeyEntries());
        // The source store is merged with the same password that opened it.
        importKeystore(newKeystoreManager, pwdDlg.getPassword());

        // Aliases from the source store not already in this store before the merge. For example,
        // this store [a] and source [a, b] give [b], and the user is asked about b.
        Vector newKeyEntries = newKeystoreManager.getCachedKeyEntries();
        Vector mergeKeyEntries = new Vector();
        for (int i = 0; i < newKeyEntries.size(); i++) {
            Object entry = newKeyEntries.elementAt(i);
            if (!(keyEntries.contains(entry))) {
                mergeKeyEntries.addElement(entry);
            }
        }
        // The question is asked only when both stores had key entries; when this store had none,
        // importKeystore has already made a single key entry the default.
        if (keyEntries.size() >= 1 && newKeyEntries.size() >= 1) {
            if (mergeKeyEntries.size() == 1) {
                String alias = (String) mergeKeyEntries.elementAt(0);
                if (JOptionPane.showConfirmDialog(this, alias + ": Should this new key entry be installed as default?", "GEP:_Keystore Editor", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    setDefaultAlias(alias);
                    updateValues();
                }
            }
        }
        // Several new aliases give a choice dialog preselecting the first one; a null result from
        // Cancel leaves the default unchanged.
        if (mergeKeyEntries.size() > 1) {
            String[] aliases = new String[mergeKeyEntries.size()];
            for (int i = 0; i < mergeKeyEntries.size(); i++) {
                aliases[i] = (String) mergeKeyEntries.elementAt(i);
            }
            String alias = (String) JOptionPane.showInputDialog(this, "Should one of the new key entries be installed as default?", "Keystore Editor", JOptionPane.QUESTION_MESSAGE, null, aliases, aliases[0]);
            if (alias != null) {
                setDefaultAlias(alias);
                updateValues();
            }
        }

        pwdDlg = null;
        // Resets the wait cursor set above.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Open a new keystore and load all its elements.
     * The function tests for three different available keystore types (JKS, JCEKS, PKCS12)
     * and tries to open the sent keystore.
     *
     * @param newKeystore	the name of the new keystore
     * @param password		the protection password for this keystore
     */
    private KeyStoreManager openKeystore(String newKeystore, char[] password) throws Exception {

        // Tries the file as JKS, then as JCEKS through the SunJCE provider, then as PKCS12, each
        // time with the password for both store and keys. A JKS or JCEKS failure whose message
        // starts with "Keystore" returns null, which callers treat as a reason to prompt again.
        // PKCS12 failures reach the caller.
        KeyStoreManager newKM = null;
        boolean opened = false;

        // A null password gives the "Could not load keystore." message and a null result.
        if (password != null) {
            try {
                newKM = KeyStoreManager.getInstance(null, "JKS", newKeystore);
                newKM.loadKeyStore(password, password);
            } catch (Exception firstException) {
                if (firstException.getMessage().startsWith("Keystore")) {
                    return null;
                }
                try {
                    newKM = KeyStoreManager.getInstance("SunJCE", "JCEKS", newKeystore);
                    newKM.loadKeyStore(password, password);
                } catch (Exception secondException) {
                    if (secondException.getMessage().startsWith("Keystore")) {
                        return null;
                    }
                    // Last type tried; an exception here reaches the caller.
                    newKM = KeyStoreManager.getInstance(null, "PKCS12", newKeystore);
                    newKM.loadKeyStore(password, password);
                }
            }
            opened = true;
        }
        if (!opened) {
            messageProvider.showMessage("Could not load keystore.");
            return null;
        }
        return newKM;
    }

    /**
     * Stores copies of the manager's three vectors, so later changes to those vectors do not alter
     * the snapshot; nothing is recorded when no store is open.
     */
    private void rememberOldEntries() {
        if (keystoreManager.hasOpenKeystore()) {
            oldKeys = (Vector) keystoreManager.getCachedKeyEntries().clone();
            oldTrusted = (Vector) keystoreManager.getCachedTrustedCertificates().clone();
            oldRejected = (Vector) keystoreManager.getRejectedEntries().clone();
        }
    }

    /**
     * Save the current active keystore.
     */
    protected void save() {
        // Writes the store back and then renews the snapshots, so exit no longer prompts. A
        // failure is shown and the old snapshots stay, so exit will still offer to save.
        try {
            keystoreManager.reWriteKeyStore();
            updateListeners();
        } catch (Exception e) {
            messageProvider.showException("Warning occured while saving keystore.", e);
        }
    }

    private void setStatusMessage(String message) {
        statusBar.setStatusMessage(message);
    }

    /**
     * Show the information for the currently selected certificate
     * in a <code>KeyStoreDetailsPanel</code>.
     *
     * @param list	the list containing the selected certificate.
     */
    private void showSelectedCertificate(JList<String> list) {
        // Shows the first selected row, with any default suffix removed. Only the first
        // certificate of the returned chain is displayed, and a null chain shows nothing.
        String alias = list.getSelectedValue();
        if (alias == null) {
            return;
        }
        if (alias.indexOf(DEFAULT_STRING) != -1) {
            alias = alias.substring(0, alias.indexOf(DEFAULT_STRING));
        }
        try {

            X509Certificate[] x509 = keystoreManager.getCertificateByAlias(alias);

            if (x509 != null) {

                KeyStoreDetailsPanel dialog = new KeyStoreDetailsPanel(
                    this,
                    CommonNodes.KeyStoreDetailsPanel,
                    keystoreManager,
                    x509[0],
                    alias
                );

                messageProvider.show(new OKWrapper(dialog, alias + " : details", dialog));
            }
        } catch (Exception e) {
            messageProvider.showException("Could not read certificate " + alias + " from keystore.", e);
        }
    }

    /**
     * Sets which entry buttons are enabled. Without an open store, every button is disabled.
     * Otherwise, for each list: no selection disables its buttons, one selected row enables delete
     * and details, and several rows enable delete only.
     */
    private void updateButtons() {
        if (!keystoreManager.hasOpenKeystore()) {
            caDeleteButton.setEnabled(false);
            caDetailsButton.setEnabled(false);
            rejectedDeleteButton.setEnabled(false);
            rejectedDetailsButton.setEnabled(false);
            caCheckCertificateButton.setEnabled(false);
            userDetailsButton.setEnabled(false);
            defaultIdentityButton.setEnabled(false);
            checkCertificateButton.setEnabled(false);
            userDeleteButton.setEnabled(false);
            exportPublicKeyButton.setEnabled(false);

            changeAliasButton.setEnabled(false);
            setDefaultAliasButton.setEnabled(false);

            return;
        }

        // getSelectedValue is null exactly when nothing is selected.
        if (caCertList.getSelectedValue() == null) {
            caDeleteButton.setEnabled(false);
            caDetailsButton.setEnabled(false);
            caCheckCertificateButton.setEnabled(false);
        } else {
            if (caCertList.getSelectedIndices().length == 1) {
                caDeleteButton.setEnabled(true);
                caDetailsButton.setEnabled(true);
                caCheckCertificateButton.setEnabled(false);
            } else {
                caDeleteButton.setEnabled(true);
                caDetailsButton.setEnabled(false);
                caCheckCertificateButton.setEnabled(false);
            }
        }
        if (rejectedCertList.getSelectedValue() == null) {
            rejectedDeleteButton.setEnabled(false);
            rejectedDetailsButton.setEnabled(false);
        } else {
            if (rejectedCertList.getSelectedIndices().length == 1) {
                rejectedDeleteButton.setEnabled(true);
                rejectedDetailsButton.setEnabled(true);
            } else {
                rejectedDeleteButton.setEnabled(true);
                rejectedDetailsButton.setEnabled(false);
            }
        }
        if (userCertList.getSelectedValue() == null) {
            userDetailsButton.setEnabled(false);
            defaultIdentityButton.setEnabled(false);
            checkCertificateButton.setEnabled(false);
            userDeleteButton.setEnabled(false);
            exportPublicKeyButton.setEnabled(false);

            changeAliasButton.setEnabled(false);
            setDefaultAliasButton.setEnabled(false);

        } else {
            if (userCertList.getSelectedIndices().length == 1) {
                userDetailsButton.setEnabled(true);
                defaultIdentityButton.setEnabled(true);
                checkCertificateButton.setEnabled(false);
                userDeleteButton.setEnabled(true);
                exportPublicKeyButton.setEnabled(true);

            } else {
                userDetailsButton.setEnabled(false);
                defaultIdentityButton.setEnabled(false);
                checkCertificateButton.setEnabled(false);
                userDeleteButton.setEnabled(true);
                exportPublicKeyButton.setEnabled(false);
            }
            // Change alias works for any non-empty selection; the set-default button depends on
            // whether the first selected row is already the default.
            changeAliasButton.setEnabled(true);
            if (userCertList.getSelectedValue().indexOf(DEFAULT_STRING) == -1) {
                setDefaultAliasButton.setEnabled(true);
            } else {
                setDefaultAliasButton.setEnabled(false);
            }
        }
    }

    /**
     * Renews the change snapshots, so keystoreChanged compares against the state just saved.
     */
    private void updateListeners() {

        rememberOldEntries();
    }

    /**
     * Enables the keystore menu items only while a store is open. It then reads each key row's
     * first certificate and parses its issuer, returning at the first key entry whose issuer
     * common name is TEST_CA. Read errors are shown per alias, and the scan continues.
     */
    private void updateMenu() {
        if (!keystoreManager.hasOpenKeystore()) {
            saveItem.setEnabled(false);
            mergeKeystoreItem.setEnabled(false);
            addCertificateItem.setEnabled(false);
            setPasswordItem.setEnabled(false);
            generateCSRItem.setEnabled(false);
        } else {
            saveItem.setEnabled(true);
            mergeKeystoreItem.setEnabled(true);
            addCertificateItem.setEnabled(true);
            setPasswordItem.setEnabled(true);
            generateCSRItem.setEnabled(true);
            for (int i = 0; i < userCertList.getModel().getSize(); i++) {
                String alias = userCertList.getModel().getElementAt(i);
                if (alias.indexOf(DEFAULT_STRING) != -1) {
                    // The default suffix is stripped so the manager is asked for the real alias.
                    alias = alias.substring(0, alias.indexOf(DEFAULT_STRING));
                }
                try {
                    X509Certificate[] x509 = keystoreManager.getCertificateByAlias(alias);
                    if (x509 != null) {
                        DistinguishedNameFields issuer = new DistinguishedNameFields(x509[0].getIssuerDN());
                        String issuerCommonName = issuer.getCommonName(false);
                        if (issuerCommonName.equals(TEST_CA)) {
                            if (keystoreManager.isKeyEntry(alias)) {
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    messageProvider.showException("Could not read certificate " + alias + " from keystore.", e);
                }
            }
        }
    }

    public boolean isIdentityChanged() {
        return identityChanged;
    }

    public void setIdentityChanged(boolean identityChanged) {
        this.identityChanged = identityChanged;
    }

    /**
     * Update all values shown in the dialog.
     * Use this function only after adding certificates or after reading values
     * directly from the keystore.
     */
    @SuppressWarnings("nls")
	protected void updateValues() {
        // Refills all three lists from the manager; without a manager, nothing is shown or
        // changed. In the key list, the default alias gets the suffix, so default "alice" shows as
        // "alice(Default)". Null vectors leave their list empty. Buttons, menu and status follow.
        if (keystoreManager == null) {
            return;
        }
        // Clearing the models also clears the list selections; the resulting selection events
        // reach ListListener.
        userCertModel.removeAllElements();
        caCertModel.removeAllElements();
        rejectedCertModel.removeAllElements();

        userCertificates = keystoreManager.getCachedKeyEntries();
        if (userCertificates != null) {
            for (int i = 0; i < userCertificates.size(); i++) {
                String alias = (String) userCertificates.elementAt(i);
                if (alias.equals(getDefaultAlias())) {
                    alias = getDefaultAlias() + DEFAULT_STRING;
                }
                userCertModel.addElement(alias);
            }
        }
        caCertificates = keystoreManager.getCachedTrustedCertificates();
        if (caCertificates != null) {
            for (int i = 0; i < caCertificates.size(); i++) {
                String alias = (String) caCertificates.elementAt(i);

                caCertModel.addElement(alias);
            }
        }
        rejectedCertificates = keystoreManager.getRejectedEntries();
        if (rejectedCertificates != null) {
            for (int i = 0; i < rejectedCertificates.size(); i++) {
                String alias = (String) rejectedCertificates.elementAt(i);
                rejectedCertModel.addElement(alias);
            }
        }
        updateButtons();
        updateMenu();


        // Status reads as the bracketed keystore name followed by its type.
        statusBar.setStatusMessage("[" + keystoreManager.getKeyStoreName() + "] " + keystoreManager.getKeyStoreType());

    }


    /**
     * Keeps a menu item's text and enabled state in step with its action.
     *
     */

    private class ActionChangedListener implements PropertyChangeListener {

        JMenuItem menuItem;

        ActionChangedListener(JMenuItem mi) {
            menuItem = mi;
        }

        /**
         * Follows only the action's NAME and "enabled" properties and ignores every other property
         * change.
         */
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            if (propertyName.equals(Action.NAME)) {
                String text = (String) e.getNewValue();
                menuItem.setText(text);
            } else if (propertyName.equals("enabled")) {
                Boolean enabledState = (Boolean) e.getNewValue();
                menuItem.setEnabled(enabledState.booleanValue());
            }
        }
    }

    private class AddCertificateAction extends AbstractAction {

        /**
         * This name is not shown as the menu text, because initMenuItem adds the action only as a
         * listener.
         */
        AddCertificateAction() {
            super("certificate");
        }

        public void actionPerformed(ActionEvent e) {
            addTrustedCertificate();
        }
    }

    private class ButtonListener implements ActionListener {

        /**
         * Sends each button to its handler by comparing the source with the button fields; any
         * other source, such as the Check CRL buttons, falls through without action.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src == userDetailsButton) {
                showSelectedCertificate(userCertList);
            } else if (src == caDetailsButton) {
                showSelectedCertificate(caCertList);
            } else if (src == rejectedDetailsButton) {
                showSelectedCertificate(rejectedCertList);
            } else if (src == rejectedDeleteButton) {
                deleteSelectedCertificate(rejectedCertList);
            } else if (src == userDeleteButton) {
                deleteSelectedCertificate(userCertList);
            } else if (src == caDeleteButton) {
                deleteSelectedCertificate(caCertList);
            } else if (src == exportPublicKeyButton) {
                exportPublicKey();
            } else if (src == changeAliasButton) {
                changeAlias();
            } else if (src == setDefaultAliasButton) {
                setDefault();
            }
        }
    }

    private class CSRAction extends AbstractAction {

        CSRAction() {
            super("csr");
        }

        public void actionPerformed(ActionEvent e) {
            generateCSR();
        }
    }

    private class ExitAction extends AbstractAction {

        ExitAction() {
            super("exit");
        }

        /**
         * Close listeners are told after the exit prompt whether or not the user chose to save.
         */
        public void actionPerformed(ActionEvent e) {
            performExit();
            notifyListeners();
        }
    }

    @SuppressWarnings("nls")
	private void importKeystore(KeyStoreManager newKeystoreManager, char[] password) {
        setStatusMessage("Importing " + newKeystoreManager.getKeyStoreName() + "...");

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        Vector keys = newKeystoreManager.getCachedKeyEntries();
        Vector trustedCertificates = newKeystoreManager.getCachedTrustedCertificates();
        // This overwrites the field that updateValues fills for this store; the refresh below sets
        // it back.
        rejectedCertificates = newKeystoreManager.getRejectedEntries();

        try {
            keystoreManager.mergeKeystore(newKeystoreManager, keys, password);
            keystoreManager.mergeKeystore(newKeystoreManager, trustedCertificates, password);
            keystoreManager.mergeKeystore(newKeystoreManager, rejectedCertificates, password);
            Vector keyEntries = keystoreManager.getCachedKeyEntries();
            if (keyEntries.size() == 1) {
                setDefaultAlias((String) keyEntries.elementAt(0));
            }
            updateValues();
        } catch (Exception e) {
            statusBar.stopProgressBar();
            messageProvider.showException("Merging keystore failed.", e);
        }

        statusBar.stopProgressBar();

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }


    private class ListListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            // Intermediate events while the user is still dragging a selection are skipped; only
            // the final selection updates the buttons.
            if (e.getValueIsAdjusting()) {
                return;
            }
            if (e.getSource() == caCertList) {
                updateButtons();
            } else if (e.getSource() == userCertList) {
                updateButtons();
            } else if (e.getSource() == rejectedCertList) {
                updateButtons();
            }
        }
    }

    private class MergeAction extends AbstractAction {

        MergeAction() {
            super("merge");
        }

        public void actionPerformed(ActionEvent e) {
            mergeKeystore();
        }
    }

    private class PasswordAction extends AbstractAction {

        PasswordAction() {
            super("password");
        }

        public void actionPerformed(ActionEvent e) {
            changeKeystorePassword();
        }
    }

    private class NewAction extends AbstractAction {

        NewAction() {
            super("New");
        }

        public void actionPerformed(ActionEvent e) {

            // Uses an open dialog to pick the file name of the new keystore.
            fileChooser.setDialogTitle("Enter new keystore file");

            int result = fileChooser.showOpenDialog(KeystoreEditorPanel.this);

            if (result != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File file = fileChooser.getSelectedFile();

            try {

                createNewKeystore(file.getAbsolutePath());
                // createNewKeystore throws when the user cancels the password dialog, so this
                // refresh then runs only after a successful creation.
                updateValues();
            } catch (Exception e1) {

                messageProvider.showException("Creating keystore " + file + " failed.", e1);
            }
        }
    }

    private class OpenAction extends AbstractAction {

        OpenAction() {
            super("Open");
        }

        public void actionPerformed(ActionEvent e) {

            fileChooser.setDialogTitle("Select keystore file");
            int result = fileChooser.showOpenDialog(KeystoreEditorPanel.this);

            if (result != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File file = fileChooser.getSelectedFile();

            // On success, the keystore file's absolute path is stored under the KEYSTOREDIR
            // preference key.
            if (!loadKeystore( file )) {

                messageProvider.showMessage("Unable to open keystore: " + file.getAbsolutePath());

            } else {

                preferences.set( CommonKeys.KEYSTOREDIR, file.getAbsolutePath() );
            }
        }
    }

    private class SaveAction extends AbstractAction {

        SaveAction() {
            super("Save");
        }

        /**
         * Lets a save action carry a different name.
         */
        SaveAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            save();
        }
    }


    private class StatusBar extends JPanel {

        private JTextField message;
        private JProgressBar progressBar;


        /**
         * Lays out a 30-column message field, flexible space and a progress bar with range 0 to 1,
         * both with a lowered bevel border.
         */
        public StatusBar() {

            Border border = BorderFactory.createLoweredBevelBorder();

            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

            message = new JTextField(30);
            message.setBorder(border);
            message.setToolTipText("Status messages");
            add(message);

            add(Box.createHorizontalGlue());

            progressBar = new JProgressBar(0, 1);
            progressBar.setBorder(border);
            add(progressBar);

        }

        /**
         * Every StatusBar setter posts its change with invokeLater, so it can be called from any
         * thread; the change happens later on the event dispatch thread, and a read straight after
         * a call may still see the old state.
         */
        public void setProgressString(final String in) {
            Runnable runner = new Runnable() {
        	public void run() {
            	    progressBar.setStringPainted(true);
                    progressBar.setString(in);
                }
	    };
            SwingUtilities.invokeLater(runner);
        }

        public void setStatusMessage(final String messageString) {
            Runnable runner = new Runnable() {
		public void run() {
		    message.setText(messageString);
		}
	    };
            SwingUtilities.invokeLater(runner);
        }

        /**
         * Switches the bar to indeterminate mode, since no operation here reports real progress.
         */
        public void startProgressBar() {
	    Runnable runner = new Runnable() {
		public void run() {
		    progressBar.setStringPainted(true);
		    progressBar.setValue(0);
		    progressBar.setIndeterminate(true);
		}
	    };
            SwingUtilities.invokeLater(runner);
	}

	/**
	 * Returns the bar to its idle look: no string, value 0, not indeterminate.
	 */
	public void stopProgressBar() {
	    Runnable runner = new Runnable() {
		public void run() {
		    progressBar.setStringPainted(false);
		    progressBar.setValue(0);
		    progressBar.setIndeterminate(false);
		}
	    };
            SwingUtilities.invokeLater(runner);
	}
    }

    ///////////////////////////////////////////////////////////////////
    //
    // Implementation of GPEPanel and IConfigurable interfaces
    //
    ///////////////////////////////////////////////////////////////////

    public Component getComponent() {

        return this;
    }

    public GPEPanelResult getResult() {

        // Always OK; the panel has no cancel result of its own.
        return GPEPanelResult.OK;
    }

    public void closePanel() {

        // Runs the same save prompt as exit but does not notify the close listeners.
        exitKeystore();
    }

    public String getTitle() {

        return "Keystore Editor";
    }

    public void notifyListeners() {

        // Listeners are called in the order they were added.
        for (CloseListener listener: listeners) {

            listener.closed();
        }
    }

    public void addCloseListener(CloseListener listener) {

        listeners.add(listener);
    }

    public void load(IPreferences preferences) {

        // Width and height come from preferences under this node's keys. A missing value gives 0,
        // so nothing stored gives a preferred size of 0 by 0, while a non-numeric value makes
        // parseInt throw.
        String width = preferences.get( node.getKey(GUIKeys.width.getKey()) );
        int w = 0;
        int h = 0;
        if (width != null) {

            w = Integer.parseInt(width);
        }
        String height = preferences.get( node.getKey(GUIKeys.height.getKey()) );
        if (height != null) {

            h = Integer.parseInt(height);
        }

        setPreferredSize(new Dimension(w,h));

        // Load all subelements

        for (IConfigurable child: children) {

            child.load( preferences );
        }
    }

    public void store(IPreferences preferences) {

        // The size is written only when both dimensions are non-zero, so a panel that was never
        // laid out stores nothing of its own while children still store theirs.
        if (getSize().width != 0 && getSize().height != 0) {

            preferences.set( node.getKey( GUIKeys.width.getKey() ), Integer.toString( getSize().width ));
            preferences.set( node.getKey( GUIKeys.height.getKey() ), Integer.toString( getSize().height ));
        }

        // Store all subelements preferences

        for (IConfigurable child: children) {

            child.store( preferences );
        }
    }

    public void addChild(IConfigurable child) {

        // Children added here get load and store forwarded after this panel's own settings.
        children.add(child);
    }

    public INode getNode() {

        // Also the parent of the node given to the change-alias dialog.
        return node;
    }
}
