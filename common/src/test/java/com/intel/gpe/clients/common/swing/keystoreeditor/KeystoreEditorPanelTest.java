/*
 * Drives KeystoreEditorPanel end to end by clicking its menu items and buttons, then checks the
 * list models, preferences and files it leaves behind. Answers stands in for the MessageProvider:
 * each panel the editor shows is handed the next queued answer, which fills fields and presses a
 * button, and plain messages and exceptions are recorded. Chooser is put into the private
 * fileChooser by reflection and returns a preset file. Tests queue their answers before the menu
 * or button call that consumes them, in the order the dialogs appear.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import static org.junit.Assert.*;

import com.intel.gpe.util.defaults.preferences.CommonKeys;
import com.intel.gpe.util.defaults.preferences.IKey;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.defaults.preferences.NodeImpl;
import com.intel.gpe.util.security.CertUtils;
import com.intel.gpe.util.security.Credential;
import com.intel.gpe.util.security.Extension;
import com.intel.gpe.util.security.Hex;
import com.intel.gpe.util.security.PEMTools;
import com.intel.gpe.util.swing.controls.configurable.GPEPanel;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.function.Consumer;

import javax.security.auth.x500.X500Principal;
import javax.swing.*;
import javax.swing.text.JTextComponent;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the editor through its menus and buttons; file choosers pick preset files. Its option
 * panes need a display, so this class runs without headless mode, under xvfb-run.
 */
public class KeystoreEditorPanelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit creates a new test object for each test, so every test starts with an empty answer
     * queue, no messages and empty preferences.
     */
    private Answers mp = new Answers();
    /**
     * Backs the IPreferences given to the panel, so tests can read what the editor stored, such as
     * KEYSTOREDIR.
     */
    private Map<IKey<?>, Object> prefs = new HashMap<IKey<?>, Object>();
    private KeystoreEditorPanel panel;
    private Chooser chooser = new Chooser();
    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 86400000L;
    /**
     * Static and filled only when still null, so the credentials are generated once per class
     * rather than once per test.
     */
    private static Credential ca, alice, bob, old;

    @Before
    public void setUp() throws Exception {
        if (ca == null) {
            ca = cred("CN=ca, O=Lab, C=DE, EMAILADDRESS=ca@lab.org", -1, 9);
            alice = cred("CN=alice", -1, 9);
            bob = cred("CN=bob", -1, 9);
            // Valid from nine days ago until one day ago, so this certificate has already expired;
            // the open test expects it in the rejected list.
            old = cred("CN=old", -9, -1);
        }
        panel = new KeystoreEditorPanel(null, new NodeImpl(null, "Editor"), mp, new IPreferences() {
            @SuppressWarnings("unchecked")
            public <T> T get(IKey<T> key) { return (T) prefs.get(key); }
            public <T> void set(IKey<T> key, T value) { prefs.put(key, value); }
        });
        // Replaces the panel's private chooser, so every open or save dialog returns chooser.next
        // without showing anything.
        Field f = KeystoreEditorPanel.class.getDeclaredField("fileChooser");
        f.setAccessible(true);
        f.set(panel, chooser);
    }

    @Test
    public void newAsksPasswordTwiceAndWritesEmptyJks() throws Exception {
        File file = new File(tmp.getRoot(), "new.jks");
        // Both presses go to the same dialog. After the mismatched pair the dialog must stay open
        // with reusable fields and report "differ"; the matching pair then closes it, which
        // Answers asserts.
        mp.answers.add(c -> { press(c, 0, "secret", "other"); press(c, 0, "secret", "secret"); });
        menu("New", file);
        assertTrue(mp.messages.get(0).contains("differ"));
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        // 0xfeedfeed is the magic number at the start of a JKS file, so this checks the format
        // before the file is loaded with the password.
        assertEquals(0xfeedfeed, in.readInt());
        in.close();
        assertEquals(0, load(file, "JKS", "secret").size());
    }

    @Test
    public void openListsEntriesOfEachTypeAfterWrongPassword() throws Exception {
        // Two answers are queued for each type. The queue being empty afterwards shows that the
        // editor asked again after the wrong password instead of giving up.
        for (String type : new String[] {"JKS", "JCEKS", "PKCS12"}) {
            File file = store(type, "pw");
            mp.answers.add(ok("wrong"));
            mp.answers.add(ok("pw"));
            menu("Open", file);
            assertTrue(type, mp.answers.isEmpty());
            assertEquals(Arrays.asList("alice", "bob"), list("userCertModel"));
            assertEquals(Arrays.asList("ca"), list("caCertModel"));
            assertEquals(Arrays.asList("old"), list("rejectedCertModel"));
            // The stored preference is the keystore file's full path, not its directory.
            assertEquals(file.getAbsolutePath(), prefs.get(CommonKeys.KEYSTOREDIR));
        }
        // Failures must reach the user as messages, not as a NullPointerException shown in one.
        assertFalse(mp.messages.toString().contains("NullPointer"));
        // Three wrong passwords use up all three answers and end with an "Unable to open keystore"
        // message. A fourth prompt would fail in Answers on the empty queue, so the editor stops
        // after the third attempt.
        for (int i = 0; i < 3; i++) {
            mp.answers.add(ok("wrong"));
        }
        menu("Open", store("JKS", "pw"));
        assertTrue(mp.answers.isEmpty());
        assertTrue(mp.messages.get(mp.messages.size() - 1).startsWith("Unable to open keystore"));
    }

    @Test
    public void failedOpenKeepsOpenKeystore() throws Exception {
        File file = store("JKS", "pw");
        open(file);
        // After the wrong password, the retry prompt is answered with its second button, which
        // abandons this open; the first keystore must still be shown.
        mp.answers.add(ok("wrong"));
        mp.answers.add(press(1));
        menu("Open", store("JKS", "other"));
        mp.answers.add(ok("pw"));
        mp.answers.add(press(1));
        // A PEM certificate is not a keystore. Opening it consumes the password answer and one
        // more dialog answered with its second button, and the open keystore again survives.
        menu("Open", pem(alice.getCertificateChain()[0]));
        assertTrue(mp.answers.isEmpty());
        assertTrue(mp.messages.get(1).startsWith("Unable to open keystore: "));
        assertEquals(Arrays.asList("alice", "bob"), list("userCertModel"));
        select("userCertList", 1);
        click("userDeleteButton");
        menu("Save", null);
        // Save writes to the first file, which now lacks bob, so the failed opens never changed
        // the save target.
        assertEquals(Arrays.asList("alice", "ca", "old"), Collections.list(load(file, "JKS", "pw").aliases()).stream().sorted().toList());
        assertEquals(mp.messages.toString(), 3, mp.messages.size());
        assertFalse(mp.messages.toString().contains("NullPointer"));
    }

    @Test
    public void cancelledNewKeepsOpenKeystore() throws Exception {
        // Cancelling New with nothing open leaves the editor working: Exit still notifies close
        // listeners.
        mp.answers.add(press(1));
        menu("New", new File(tmp.getRoot(), "n.jks"));
        boolean[] closed = {false};
        panel.addCloseListener(() -> closed[0] = true);
        menu("Exit", null);
        assertTrue(closed[0]);
        File file = store("JKS", "pw");
        open(file);
        mp.answers.add(press(1));
        // Cancelling New over an open keystore keeps that keystore as the save target, and m.jks
        // is never created.
        menu("New", new File(tmp.getRoot(), "m.jks"));
        select("userCertList", 1);
        click("userDeleteButton");
        menu("Save", null);
        assertEquals(Arrays.asList("alice", "ca", "old"), Collections.list(load(file, "JKS", "pw").aliases()).stream().sorted().toList());
        assertFalse(new File(tmp.getRoot(), "m.jks").exists());
    }

    /** The details area shows the whole encoded key, here an EC key of 91 bytes. */
    @Test
    public void detailsShowWholePublicKey() throws Exception {
        // EC is used here while the shared credentials are RSA; at two hex characters per byte,
        // the whole encoded key is 182 characters long.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair kp = generator.generateKeyPair();
        X509V3CertificateGenerator cg = new X509V3CertificateGenerator();
        cg.setSerialNumber(BigInteger.ONE);
        cg.setIssuerDN(new X500Principal("CN=ec"));
        cg.setSubjectDN(new X500Principal("CN=ec"));
        cg.setNotBefore(new Date());
        cg.setNotAfter(new Date(day(9)));
        cg.setPublicKey(kp.getPublic());
        cg.setSignatureAlgorithm("SHA256withECDSA");
        X509Certificate cert = cg.generate(kp.getPrivate(), "SunEC");
        KeyStoreDetailsPanel details = new KeyStoreDetailsPanel(null, new NodeImpl(null, "Details"), null, cert, null);
        JTable table = all(details, JTable.class).get(0);
        for (int row = 0; row < table.getRowCount(); row++) {
            // The row whose value column reads EC is selected; the test expects this selection to
            // put the key in a text area, which is matched once spaces are removed.
            if ("EC".equals(table.getValueAt(row, 1))) {
                table.changeSelection(row, 1, false, false);
            }
        }
        String hex = Hex.encode(kp.getPublic().getEncoded());
        assertEquals(182, hex.length());
        assertTrue(all(details, JTextArea.class).stream().anyMatch(area -> area.getText().replace(" ", "").equals(hex)));
    }

    @Test
    public void importedCertificateIsTrustedOrReplacesKeyCertificate() throws Exception {
        open(store("JKS", "pw"));
        // A self-signed certificate that matches no key entry goes to the trusted list, and no
        // dialog is shown.
        menu("Import Certificate...", pem(cred("CN=newca", -1, 9).getCertificateChain()[0]));
        assertEquals(Arrays.asList("ca", "newca"), list("caCertModel"));
        X509Certificate signed = CertUtils.sign(new X500Principal("CN=alice"),
                alice.getCertificateChain()[0].getPublicKey(), ca, new Date(), new Date(day(9)), new Extension[0])[0];
        // signed certifies alice's public key with ca, so importing it matches alice's key entry.
        // After one dialog answered with its first button, alice holds the new certificate and is
        // marked default.
        mp.answers.add(press(0));
        menu("Import Certificate...", pem(signed));
        assertEquals(Arrays.asList("alice(Default)", "bob"), list("userCertModel"));
        assertEquals(signed, panel.getKeystoreManager().getCertificateByAlias("alice")[0]);
        X509Certificate reissued = CertUtils.sign(new X500Principal("CN=ca2"),
                ca.getCertificateChain()[0].getPublicKey(), ca, new Date(), new Date(day(9)), new Extension[0])[0];
        // reissued carries ca's key under the new subject CN=ca2. It replaces the ca entry, keeps
        // the trusted list at two entries and asks nothing.
        menu("Import Certificate...", pem(reissued));
        assertEquals(Arrays.asList("ca", "newca"), list("caCertModel"));
        assertEquals(reissued, panel.getKeystoreManager().getCertificateByAlias("ca")[0]);
        assertTrue(mp.messages.toString(), mp.messages.isEmpty());
    }

    @Test
    public void removeChangeAliasSetDefaultAndDetails() throws Exception {
        open(store("JKS", "pw"));
        select("userCertList", 1);
        // The "(Default)" suffix in the list model marks the default alias.
        click("setDefaultAliasButton");
        assertEquals(Arrays.asList("alice", "bob(Default)"), list("userCertModel"));
        select("userCertList", 0);
        // Renaming alice to bob, an alias that already exists, fails with a message and leaves the
        // list as it was.
        mp.answers.add(press(0, "bob"));
        click("changeAliasButton");
        assertTrue(mp.messages.remove(0).startsWith("Could not remove alias: alice"));
        assertEquals(Arrays.asList("alice", "bob(Default)"), list("userCertModel"));
        select("userCertList", 1);
        // Renaming the default entry bob to carol leaves the list without a default suffix.
        mp.answers.add(press(0, "carol"));
        click("changeAliasButton");
        assertEquals(Arrays.asList("alice", "carol"), list("userCertModel"));
        select("caCertList", 0);
        // texts collects every text component and the value column of every table. The details
        // dialog must show the subject fields in order, the expiry date and the serial number.
        mp.answers.add(c -> {
            String text = texts(c);
            X509Certificate cert = ca.getCertificateChain()[0];
            assertTrue(text, text.contains("ca\nLab\nDE\nca@lab.org") && text.contains(cert.getNotAfter().toString()));
            assertTrue(text.contains(cert.getSerialNumber().toString()));
            press(c, 0);
        });
        click("caDetailsButton");
        click("caDeleteButton");
        assertTrue(list("caCertModel").isEmpty());
        // With alice made default and then deleted, carol is the single key entry left; she
        // becomes default, and a message reports it.
        panel.setDefaultAlias("alice");
        select("userCertList", 0);
        click("userDeleteButton");
        assertEquals(Arrays.asList("carol(Default)"), list("userCertModel"));
        assertTrue(mp.messages.get(0).startsWith("Single key entry carol"));
    }

    @Test
    public void exportPublicKeyWritesPem() throws Exception {
        open(store("JKS", "pw"));
        select("userCertList", 0);
        // The chosen name has no extension, yet the file read back is alice.pem, so the editor
        // adds ".pem".
        chooser.next = new File(tmp.getRoot(), "alice");
        click("exportPublicKeyButton");
        X509Certificate cert = PEMTools.readCertificate(new FileReader(new File(tmp.getRoot(), "alice.pem")));
        assertEquals(alice.getCertificateChain()[0], cert);
    }

    @Test
    public void certificationRequestGivesKeyEntryAndPemRequest() throws Exception {
        open(store("JKS", "pw"));
        // Cancelling the request dialog adds no key entry.
        mp.answers.add(press(1));
        menu("Generate Certification Request...", null);
        assertEquals(2, list("userCertModel").size());
        File csr = new File(tmp.getRoot(), "NewCSR.csr");
        // The first press with empty fields is refused with "Please enter a common name.", and the
        // dialog stays open. The second fills the fields in order; the subject shows them as CN,
        // OU, O, L, C and EMAILADDRESS, with the comma in the CN escaped.
        mp.answers.add(c -> { press(c, 0); press(c, 0, "Jane, Doe", "Unit", "Lab", "Town", "", "DE", "j@lab.org"); });
        // The dialog after the request is answered with its first button, and the new entry ends
        // up default under the lower-cased alias "jane, doe".
        mp.answers.add(press(0));
        menu("Generate Certification Request...", csr);
        assertEquals("Please enter a common name.", mp.messages.get(0));
        assertEquals("jane, doe: is saved to the keystore.", mp.messages.get(1));
        assertEquals(2, mp.messages.size());
        PKCS10CertificationRequest req = PEMTools.readCertificateRequest(new FileReader(csr));
        assertTrue(req.verify());
        // The request holds a 2048-bit RSA key, the same public key that is stored in the new key
        // entry.
        assertEquals(2048, ((RSAPublicKey) req.getPublicKey()).getModulus().bitLength());
        assertEquals(new X500Principal("CN=Jane\\, Doe, OU=Unit, O=Lab, L=Town, C=DE, EMAILADDRESS=j@lab.org"),
                new X500Principal(req.getCertificationRequestInfo().getSubject().getEncoded()));
        assertEquals(req.getPublicKey(), panel.getKeystoreManager().getCertificateByAlias("jane, doe")[0].getPublicKey());
        assertEquals("jane, doe(Default)", list("userCertModel").get(2));
    }

    @Test
    public void importKeystoreSetPasswordSaveAndExit() throws Exception {
        File file = store("JKS", "pw");
        open(file);
        // This answers the password prompt for the imported PKCS12 file. The default question is
        // an option pane, answered on the helper thread with button 1, so dave is added but not
        // made default.
        mp.answers.add(ok("pw2"));
        assertEquals("dave: Should this new key entry be installed as default?",
                menu("Import Keystore...", keys("PKCS12", "pw2", "dave"), null, 1));
        assertEquals(Arrays.asList("alice", "bob", "dave"), list("userCertModel"));
        // Both answers are queued before the first call. The first gives a wrong current password
        // and fails with a message; the second changes the password to npw.
        mp.answers.add(press(0, "bad", "npw", "npw"));
        mp.answers.add(press(0, "pw", "npw", "npw"));
        menu("Set Password...", null);
        assertTrue(mp.messages.get(0).startsWith("Could not change keystore password"));
        menu("Set Password...", null);
        select("rejectedCertList", 0);
        click("rejectedDeleteButton");
        menu("Save", null);
        // After Save, the file opens only with npw and no longer holds the rejected certificate
        // old.
        assertEquals(Arrays.asList("alice", "bob", "ca", "dave"), Collections.list(load(file, "JKS", "npw").aliases()).stream().sorted().toList());
        try {
            load(file, "JKS", "pw");
            fail();
        } catch (java.io.IOException expected) {
        }
        boolean[] closed = {false};
        panel.addCloseListener(() -> closed[0] = true);
        menu("Exit", null);
        assertTrue(closed[0]);
    }

    @Test
    public void importKeystoreOffersNewKeyEntriesAsDefault() throws Exception {
        open(store("JKS", "pw"));
        mp.answers.add(ok("pw2"));
        assertEquals("carol: Should this new key entry be installed as default?",
                menu("Import Keystore...", keys("JKS", "pw2", "bob", "carol"), null, 0));
        assertEquals(Arrays.asList("alice", "bob", "carol(Default)"), list("userCertModel"));
        mp.answers.add(ok("pw2"));
        // With two new entries the pane asks in general terms, and its combo box is set to erin
        // before button 0 is pressed.
        assertEquals("Should one of the new key entries be installed as default?",
                menu("Import Keystore...", keys("JKS", "pw2", "dave", "erin"), "erin", 0));
        assertEquals(Arrays.asList("alice", "bob", "carol", "dave", "erin(Default)"), list("userCertModel"));
        assertEquals("erin", panel.getKeystoreManager().getDefaultAlias());
    }

    private static Credential cred(String dn, int from, int to) throws Exception {
        // A self-signed 1024-bit credential, valid from `from` to `to` days from now.
        return CertUtils.getSelfSignedCertificate(new X500Principal(dn), 1024, new Date(day(from)), new Date(day(to)), false);
    }

    private static long day(int days) {
        // DAY is a long, so days * DAY is computed in long and cannot overflow int.
        return System.currentTimeMillis() + days * DAY;
    }

    private File store(String type, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        ks.load(null, null);
        for (Credential c : new Credential[] {alice, bob}) {
            // The alias is the subject without its leading "CN=", so CN=alice gives alice; each
            // key is protected with the store password.
            ks.setKeyEntry(c.getCertificateChain()[0].getSubjectX500Principal().getName().substring(3), c.getPrivateKey(),
                    password.toCharArray(), c.getCertificateChain());
        }
        ks.setCertificateEntry("ca", ca.getCertificateChain()[0]);
        ks.setCertificateEntry("old", old.getCertificateChain()[0]);
        return save(ks, type, password);
    }

    /** A keystore holding bob's key under each alias. */
    private File keys(String type, String password, String... aliases) throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        ks.load(null, null);
        for (String alias : aliases) {
            // Every alias holds bob's key and chain, so each is a key entry that does not clash
            // with alice's.
            ks.setKeyEntry(alias, bob.getPrivateKey(), password.toCharArray(), bob.getCertificateChain());
        }
        return save(ks, type, password);
    }

    private File save(KeyStore ks, String type, String password) throws Exception {
        File file = tmp.newFile();
        FileOutputStream out = new FileOutputStream(file);
        ks.store(out, password.toCharArray());
        out.close();
        return file;
    }

    private static KeyStore load(File file, String type, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        FileInputStream in = new FileInputStream(file);
        try {
            ks.load(in, password.toCharArray());
        } finally {
            in.close();
        }
        return ks;
    }

    private File pem(X509Certificate cert) throws Exception {
        File file = tmp.newFile();
        FileWriter w = new FileWriter(file);
        PEMTools.writeCertificate(w, cert);
        w.close();
        return file;
    }

    private void open(File file) {
        mp.answers.add(ok("pw"));
        menu("Open", file);
    }

    private void menu(String text, File chosen) {
        chooser.next = chosen;
        // The menu bar is taken from the NORTH slot of the panel's BorderLayout; the cast fails if
        // the layout changes.
        JMenuBar bar = (JMenuBar) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
        // Searches every menu for an item whose text matches exactly and clicks it at once. The
        // file is preset first so any chooser opened by the action returns it, and the test fails
        // if no item matches.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            for (Component item : bar.getMenu(i).getMenuComponents()) {
                if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick(0);
                    return;
                }
            }
        }
        fail(text);
    }

    /**
     * Like menu, answering the option pane it shows: selects the choice, if any, and presses the
     * button. Returns the pane's message, or null when no pane was shown.
     */
    private String menu(String text, File chosen, String choice, int button) throws Exception {
        String[] message = {null};
        // menu blocks inside the option pane until it is answered, so a helper thread polls every
        // 20 ms for a showing window that contains one.
        Thread answer = new Thread(() -> {
            try {
                while (message[0] == null) {
                    for (Window w : Window.getWindows()) {
                        List<JOptionPane> panes = w.isShowing() ? all(w, JOptionPane.class) : new ArrayList<JOptionPane>();
                        if (!panes.isEmpty()) {
                            message[0] = String.valueOf(panes.get(0).getMessage());
                            // The dialog is shown under the tree lock, which also queues the event
                            // that resets the pane's value; the press must come after that event.
                            synchronized (w.getTreeLock()) {
                            }
                            // The selection and the press run on the event thread and are waited
                            // for. The break then leaves the window loop, and the while ends
                            // because a message is now set.
                            SwingUtilities.invokeAndWait(() -> {
                                all(w, JComboBox.class).forEach(box -> box.setSelectedItem(choice));
                                press(w, button);
                            });
                            break;
                        }
                    }
                    Thread.sleep(20);
                }
            } catch (Exception e) {
                // interrupted: the menu action returned
            }
        });
        answer.start();
        menu(text, chosen);
        // Interrupting ends the polling once the action has returned; join makes the message read
        // safely, and it stays null if no pane appeared.
        answer.interrupt();
        answer.join();
        return message[0];
    }

    private Object field(String name) throws Exception {
        Field f = KeystoreEditorPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(panel);
    }

    private List<Object> list(String model) throws Exception {
        // Elements come back as the list displays them, including any "(Default)" suffix.
        return Arrays.asList(((DefaultListModel<?>) field(model)).toArray());
    }

    private void select(String list, int index) throws Exception {
        ((JList<?>) field(list)).setSelectedIndex(index);
    }

    private void click(String button) throws Exception {
        ((JButton) field(button)).doClick(0);
    }

    private static Consumer<Container> ok(String password) {
        return press(0, password);
    }

    private static Consumer<Container> press(int button, String... texts) {
        return c -> press(c, button, texts);
    }

    /** Types the texts into the text fields in order, then presses the wrapper's button. */
    private static void press(Container c, int button, String... texts) {
        List<JTextField> fields = all(c, JTextField.class);
        for (int i = 0; i < texts.length; i++) {
            // Texts fill the text fields in the order all finds them; more texts than fields
            // throws.
            fields.get(i).setText(texts[i]);
        }
        List<JButton> buttons = all(c, JButton.class);
        // Buttons without text are dropped, so the index counts only labelled buttons in component
        // order.
        buttons.removeIf(b -> b.getText() == null || b.getText().isEmpty());
        buttons.get(button).doClick(0);
    }

    private static String texts(Container c) {
        StringBuilder s = new StringBuilder();
        for (JTextComponent t : all(c, JTextComponent.class)) {
            s.append(t.getText()).append('\n');
        }
        for (JTable t : all(c, JTable.class)) {
            for (int r = 0; r < t.getRowCount(); r++) {
                // Column 1 is read from every row, the column the details test also matches on.
                s.append(t.getValueAt(r, 1)).append('\n');
            }
        }
        return s.toString();
    }

    /**
     * Walks the tree depth first in component order, parent before its children. This order
     * decides which field or button each index reaches.
     */
    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                result.addAll(all((Container) child, type));
            }
        }
        return result;
    }

    /** Answers each shown panel with the next queued answer, which must close it. */
    private static class Answers implements MessageProvider {
        Deque<Consumer<Container>> answers = new ArrayDeque<Consumer<Container>>();
        List<String> messages = new ArrayList<String>();

        public void show(GPEPanel panel) {
            boolean[] closed = {false};
            panel.addCloseListener(() -> closed[0] = true);
            assertFalse("unexpected " + panel.getTitle(), answers.isEmpty());
            // poll takes from the head, so answers run in the order tests added them; the title
            // check after it fails the test if an answer left the panel open.
            answers.poll().accept((Container) panel.getComponent());
            assertTrue(panel.getTitle(), closed[0]);
        }

        public void showMessage(String message) {
            messages.add(message);
        }

        public void showException(String message, Throwable e) {
            // The exception is appended through its toString, which is how tests spot a
            // NullPointerException in a message.
            messages.add(message + " " + e);
        }
    }

    /** Picks the preset file instead of showing a dialog. */
    private static class Chooser extends JFileChooser {
        File next;

        /**
         * Always reports approval, so no test goes through a cancelled file dialog.
         */
        public int showOpenDialog(Component parent) {
            setSelectedFile(next);
            return APPROVE_OPTION;
        }

        public int showSaveDialog(Component parent) {
            // Saving uses the same preset file as opening.
            return showOpenDialog(parent);
        }
    }
}
