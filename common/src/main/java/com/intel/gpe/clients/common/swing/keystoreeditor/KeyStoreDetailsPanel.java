/*
 * Shows one X.509 certificate as a two-tab Swing panel: a general tab with subject, issuer and
 * validity and, when an alias is given, whether the keystore holds a private key for it, and a
 * details tab with a field/value table above a text area. Construction stores the certificate and
 * its parsed issuer and subject names, then builds both tabs in turn. The table rows come from two
 * parallel vectors, one of icon labels and one of displayed values. A hash table maps each label's
 * text joined with the displayed value to the fuller text shown below the table. Choosing a
 * category in the combo box clears those three collections, refills them for that category and
 * swaps in a new table; selecting a row looks up its text in the hash table.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import com.intel.gpe.clients.common.swing.wrappers.OKPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.security.Hex;
import com.intel.gpe.util.security.KeyStoreManager;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

/**
 * Read-only viewer for a single certificate; it also serves as its own OK-panel component through
 * getComponent.
 */
public class KeyStoreDetailsPanel extends ConfigurablePanel implements OKPanel {

    /**
     * Class-loader resource folder for the icons below; loadImage resolves these paths from the
     * class-path root, not relative to this package.
     */
    private static final String PATH = "com/intel/gui/editors/keystore2/";
    private static final String KEY = PATH + "key.gif";
    private static final String NOKEY = PATH + "nokey.gif";
    private static final String NON_CRITICAL = PATH + "x509NonCritExtension.gif";
    private static final String VERSION = PATH + "x509Version1.gif";
    /**
     * Shared by every instance; used for image loading messages and for failures while asking the
     * keystore about a private key or writing the log file.
     */
    protected static Logger logger = Logger.getLogger("com.intel.gpe");
    
    /**
     * Certificate being shown; set once in init and read by every build method, so it must be
     * non-null before buildPanel runs.
     */
    private X509Certificate x509;
    private JTabbedPane tabbedPane;
    private JPanel generalPanel, detailsPanel;
    private DetailsTable detailsTable;
    private DetailsScrollPane scrollPane;
    /**
     * Text area under the details table that shows the hash-table text for the selected row.
     */
    private DNTextArea area;
    /**
     * Parsed issuer and subject names, built once in init and reused by the general tab and by the
     * version-1 rows of the details table.
     */
    private DistinguishedNameFields issuer, subject;
    /**
     * Parallel to valueElements: index i of each vector forms table row i, so every build method
     * appends to both in step. Entries are JLabel objects because column 0 is drawn by
     * CellRenderer, which casts the value to JLabel.
     */
    private Vector fieldElements = new Vector();
    private Vector valueElements = new Vector();
    /**
     * Maps label text concatenated with the displayed value to the text shown in the area below
     * the table. Keys are plain string joins, so two rows with the same label text and value share
     * one entry.
     */
    private Hashtable hashTable = new Hashtable();
    /**
     * Category selector; its item strings are matched literally in SelectionListener, so renaming
     * one here needs the same change there.
     */
    private JComboBox comboBox;
    /**
     * log holds the certificate's full toString text for saveLog; alias may be null, which hides
     * the private-key row on the general tab.
     */
    private String log, alias;    
    private KeyStoreManager keystoreManager;
    
    /**
     * keystoreManager may be null, in which case the general tab reports that no private key is
     * held; x509 must be non-null because init calls methods on it at once.
     */
    public KeyStoreDetailsPanel (IConfigurable parent, INode node, KeyStoreManager keystoreManager, X509Certificate x509, String alias) {
        super( parent, node );
        
        // BorderLayout is set first so that the tabbed pane added without constraints in
        // buildPanel lands in the center and fills the panel.
        this.setLayout(new BorderLayout());
        init(keystoreManager, x509, alias);
    }


    /**
     * Fields are assigned before buildPanel because every build step reads x509, issuer, subject,
     * alias or keystoreManager.
     */
    private void init(KeyStoreManager keystoreManager, X509Certificate x509, String alias) {
        this.keystoreManager = keystoreManager;
        this.x509 = x509;
        // Captured once here so saveLog writes the same text the certificate printed when the
        // panel was built.
        log = x509.toString();
        this.alias = alias;
        issuer = new DistinguishedNameFields(this.x509.getIssuerDN());
        subject = new DistinguishedNameFields(this.x509.getSubjectDN());
        // Builds the whole UI, including the details table for the initial "<all>" category.
        buildPanel();
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: collect all table elements
    //-----------------------------------------------------------------------------------
    private void buildAllTableElements() {
        // Version-1 rows come first, then non-critical and critical extension rows, since
        // buildExtensionTableElements calls buildCritExtensionTableElements itself.
        buildVersion1FieldsTableElements();
        // Also adds the critical extension rows through the call at the end of that method.
        buildExtensionTableElements();
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: collect all critical extensions table elements
    //-----------------------------------------------------------------------------------
    private void buildCritExtensionTableElements() {
        // One label object is shared by every critical row; this works because rows differ in
        // their value and CellRenderer only restyles the label each time it draws it.
        JLabel label = new JLabel("critical extension", new ImageIcon(loadImage(NON_CRITICAL)), JLabel.LEFT);
        Set critSet = x509.getCriticalExtensionOIDs();
        if ((critSet != null) && !critSet.isEmpty()) {
            Iterator i = critSet.iterator();                                    
            while (i.hasNext()) {                                                                                                 
                // Field and value are appended together so the two vectors keep the same length
                // and row order.
                fieldElements.addElement(label);
                String text = (String)i.next();
                valueElements.addElement(text);
                // Key and value are both the extension OID string, so selecting the row shows the
                // OID itself in the text area.
                hashTable.put(label.getText() + text,text);    
            }       
        }         
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: build bottom panel with a list making selection possible
    //-----------------------------------------------------------------------------------
    private void buildDetailsPanel() {
        // Layout: combo box row on top, table in the middle, text area at the bottom.
        detailsPanel = new JPanel(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        northPanel.setBackground(this.getBackground());
        JLabel label = new JLabel("list:  ");
        Vector items = new Vector();
        items.addElement("<all>");
        items.addElement("version-1-fields");
        items.addElement("extensions");
        items.addElement("critical extensions");
        comboBox = new JComboBox(items);
        comboBox.setEditable(false);
        comboBox.setBackground(Color.WHITE);
        // Item changes rebuild the table for the chosen category; the listener is added before the
        // combo box is shown, and no item event fires for the initial "<all>" selection.
        comboBox.addItemListener(new SelectionListener());
        comboBox.setSize(5,40);
        northPanel.add(label);
        northPanel.add(comboBox);    
        // Fills the collections for "<all>", matching the combo box's first item, which is
        // selected by default; buildTable must come after because it copies the vectors.
        buildAllTableElements();
        // Creates detailsTable, which the scroll pane below wraps and which ListListener later
        // reads.
        buildTable();
        scrollPane = new DetailsScrollPane(detailsTable);
        area = new DNTextArea();
        // Eleven rows gives enough room for the multi-line DN text from getDNForDetails.
        area.setRows(11);
        // The outer matte border uses the panel background as a margin (no top inset so it sits
        // close to the table); the inner compound border draws a lowered bevel with a one-pixel
        // background-colored gap.
        Border matteBorder = BorderFactory.createMatteBorder(0, 15, 15, 15, this.getBackground());
        Border loweredBevelBorder = BorderFactory.createLoweredBevelBorder();
        Border raisedBevel = BorderFactory.createLineBorder(this.getBackground(),1);
        Border compound = BorderFactory.createCompoundBorder(loweredBevelBorder,raisedBevel);
        area.setBorder( BorderFactory.createCompoundBorder(matteBorder, compound) ); 
        detailsPanel.add(northPanel,BorderLayout.NORTH);
        detailsPanel.add(scrollPane,BorderLayout.CENTER);
        detailsPanel.add(area,BorderLayout.SOUTH);
        // Ten-pixel top margin separates the tab content from the tab strip.
        detailsPanel.setBorder( BorderFactory.createMatteBorder( 10, 0, 0, 0, this.getBackground() ) );
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: collect all extensions table elements
    //-----------------------------------------------------------------------------------
    private void buildExtensionTableElements() {
        // Uses the same icon as critical rows; only the label text tells the two kinds apart in
        // the table and in hash keys.
        JLabel label = new JLabel("non critical extension", new ImageIcon(loadImage(NON_CRITICAL)), JLabel.LEFT);
        Set nonCritSet = x509.getNonCriticalExtensionOIDs();
        if ((nonCritSet != null) && !nonCritSet.isEmpty()) {
            Iterator i = nonCritSet.iterator();                                    
            while (i.hasNext()) {                                                                                                 
                fieldElements.addElement(label);
                String text = (String)i.next();
                valueElements.addElement(text);
                hashTable.put(label.getText() + text,text);    
            }      
        }
        // Critical rows are appended after the non-critical ones, so both the "<all>" and
        // "extensions" categories list both kinds of extension.
        buildCritExtensionTableElements(); 
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: build first panel with general x509Certificate information
    //-----------------------------------------------------------------------------------
    private void buildGeneralPanel() {
        generalPanel = new JPanel(new BorderLayout());
        // Four grid rows: blank spacer, bold title, blank spacer, then the drawn horizontal line.
        JPanel northPanel = new JPanel(new GridLayout(4,1));
        JLabel label1 = new JLabel("Information about this certificate   ",null,JLabel.CENTER);
        label1.setFont(new Font(label1.getFont().getName(), Font.BOLD, 14) );
        northPanel.add(new JLabel(""));
        northPanel.add(label1);
        northPanel.add(new JLabel(""));    
        LinePanel linePanel = new LinePanel();
        northPanel.add(linePanel);
        Font font1 = new Font("Dialog",Font.BOLD,12);
        Font font2 = new Font("Dialog",Font.PLAIN,12);
        // Subject text uses the compact multi-line form from getDNForGeneral, not the fuller
        // details form.
        String subjectInfos = getDNForGeneral(subject);
        DNTextArea dNArea2 = new DNTextArea();
        dNArea2.setFont(font2);
        dNArea2.setText(subjectInfos);
        // Sets the row count to the number of lines just set, so the area is tall enough for every
        // subject line.
        dNArea2.setRows(dNArea2.getLineCount());
        dNArea2.setSize(200,100);
        DNTextArea dNArea1 = new DNTextArea();
        dNArea1.setFont(font1);
        dNArea1.setText("     issued for: ");
        String issuerInfos = getDNForGeneral(issuer);
        DNTextArea dNArea4 = new DNTextArea();
        dNArea4.setFont(font2);
        dNArea4.setText(issuerInfos);
        dNArea4.setFont(font2);
        dNArea4.setSize(200,100);
        DNTextArea dNArea3 = new DNTextArea();
        dNArea3.setFont(font1);
        dNArea3.setText("     issued by:  ");
        JLabel label2 = new JLabel("    valid from"); 
        label2.setFont(font1);
        // Date.toString has the form "weekday month day hh:mm:ss zone year"; the index steps below
        // keep month, day and year and drop weekday, time and zone.
        String date = x509.getNotBefore().toString();
        // indexFrom is the space after the weekday; the next two searches move indexTo to the
        // space after the month and then the space after the day.
        int indexFrom=date.indexOf(" ");
        int indexTo=date.indexOf(" ",indexFrom+1);
        indexTo=date.indexOf(" ",indexTo+1);
        // Takes "month day" without the leading weekday.
        String partialDate = date.substring(indexFrom+1,indexTo);
        // Starting two characters past the space after the day puts the search inside the time, so
        // it finds the space after the time; the next search finds the space after the zone.
        indexFrom=date.indexOf(" ",indexTo+2);
        indexFrom=date.indexOf(" ",indexFrom+1);
        // Appends " year", keeping its leading space, so the label reads "month day year".
        partialDate=partialDate+date.substring(indexFrom,date.length());
        JLabel label3 = new JLabel(partialDate);
        label3.setFont(font2);
        JLabel label4 = new JLabel("valid to");
        label4.setFont(font1);
        // Same slicing as above, applied to the end of the validity period.
        date = x509.getNotAfter().toString();
        indexFrom=date.indexOf(" ");
        indexTo=date.indexOf(" ",indexFrom+1);
        indexTo=date.indexOf(" ",indexTo+1);
        partialDate = date.substring(indexFrom+1,indexTo);
        indexFrom=date.indexOf(" ",indexTo+2);
        indexFrom=date.indexOf(" ",indexFrom+1);
        partialDate=partialDate+date.substring(indexFrom,date.length());
        JLabel label5 = new JLabel(partialDate);
        label5.setFont(font2);
        JPanel centerPanel = new JPanel(new GridLayout(2,1));
        JPanel box = new JPanel(new GridLayout(1,2));    
        box.setBackground(Color.WHITE);
        box.add(dNArea1);
        box.add(dNArea2);
        centerPanel.add(box);
        box = new JPanel(new GridLayout(1,2));
        box.setBackground(Color.WHITE);
        box.add(dNArea3);
        box.add(dNArea4);
        centerPanel.add(box);
        JPanel southPanel = new JPanel(new GridLayout(2,1));
        JPanel flow = new JPanel(new FlowLayout(FlowLayout.LEFT)); 
        flow.setBackground(Color.WHITE);
        flow.add(label2);
        flow.add(label3);
        flow.add(label4);
        flow.add(label5);
        southPanel.add(flow);
        JLabel label6 = new JLabel();
        // With no alias there is no keystore entry to check, so the private-key row is left out
        // and the south grid's second row stays unused.
        if (alias != null) {
            try {
                // A null manager counts as not holding a key, so the "don't have" text and icon
                // are shown.
                if ((this.keystoreManager != null) && this.keystoreManager.isKeyEntry(alias) ) {
                    label6.setText("You own a private key for this certificate.");
                    label6.setIcon( new ImageIcon(loadImage(KEY)) );
                } else {
                    label6.setText("You don't have a private key for this certificate.");
                    label6.setIcon( new ImageIcon(loadImage(NOKEY)) );
                }
            } catch (Exception e) {
                // On a lookup failure the label stays without text or icon but is still added
                // below.
                logger.log(Level.SEVERE, "Open KeyStoreManager failed", e);
            }
            label6.setFont(font2);
            flow = new JPanel(new FlowLayout(FlowLayout.LEFT));
            flow.setBackground(Color.WHITE);
            flow.add(new JLabel("   "));
            flow.add(label6);
            southPanel.add(flow);
        }
        northPanel.setBackground(Color.WHITE);
        centerPanel.setBackground(Color.WHITE);
        southPanel.setBackground(Color.WHITE);
        // Twenty-pixel white bottom margin under the validity and key rows.
        southPanel.setBorder(BorderFactory.createMatteBorder(0,0,20,0,Color.WHITE));    
        generalPanel.add(northPanel,BorderLayout.NORTH);
        generalPanel.add(centerPanel,BorderLayout.CENTER);
        generalPanel.add(southPanel,BorderLayout.SOUTH);
        generalPanel.setBackground(Color.WHITE);
        // Same margin-plus-bevel border as the details area, but with a fifteen-pixel top inset.
        Border matteBorder = BorderFactory.createMatteBorder(15, 15, 15, 15, this.getBackground());
        Border loweredBevelBorder = BorderFactory.createLoweredBevelBorder();
        Border raisedBevel = BorderFactory.createLineBorder(this.getBackground(),1);
        Border compound = BorderFactory.createCompoundBorder(loweredBevelBorder,raisedBevel);
        generalPanel.setBorder( BorderFactory.createCompoundBorder(matteBorder, compound) ); 
    }


    //------------------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: build complete panel with information about a certificate
    //------------------------------------------------------------------------------------------------
    private void buildPanel() {
        // Builds both tabs and sets the tabbedPane field, which is then added to this panel.
        buildTabbedPane();
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(tabbedPane,BorderLayout.CENTER);
        panel.setBackground(this.getBackground());
        
        // Added without constraints, which BorderLayout treats as center.
        this.add(tabbedPane);
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: build the tabbed pane
    //-----------------------------------------------------------------------------------       
    private void buildTabbedPane() {
        // Tab order is general then details; the details tab also builds the table and comboBox.
        tabbedPane = new JTabbedPane();
        buildGeneralPanel();
        tabbedPane.add(generalPanel,"general");
        buildDetailsPanel();
        tabbedPane.add(detailsPanel,"details");
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: build the details table from the table elements
    //-----------------------------------------------------------------------------------
    private void buildTable() {
        // Copies the vectors into a new array, so later changes to the vectors do not reach an
        // existing table; SelectionListener therefore builds a new table after refilling them.
        Object [][] dataArray = new Object [fieldElements.size()][2];
        for (int i=0; i<fieldElements.size(); i++) {
            dataArray[i][0] = fieldElements.elementAt(i);
            dataArray[i][1] = valueElements.elementAt(i);
        } 
        // Column 0 holds JLabel objects and column 1 plain strings; ListListener relies on this
        // split.
        String [] colheads = {"field","value"};
        detailsTable = new DetailsTable(dataArray, colheads);
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: collect all version-1-fields table elements
    //-----------------------------------------------------------------------------------   
    private void buildVersion1FieldsTableElements() {
        // One icon object is shared by all eight version-1 labels.
        ImageIcon icon = new ImageIcon(loadImage(VERSION));          
        JLabel label1 = new JLabel("version", icon, JLabel.LEFT);
        fieldElements.addElement(label1);
        String text = Integer.toString(x509.getVersion());
        valueElements.addElement(text);
        hashTable.put(label1.getText() + text,text);
        JLabel label2 = new JLabel("serial number", icon,JLabel.LEFT);
        fieldElements.addElement(label2);
        text = x509.getSerialNumber().toString();
        valueElements.addElement(text);
        hashTable.put(label2.getText() + text,text);
        JLabel label3 = new JLabel("signature algorithm", icon, JLabel.LEFT);
        fieldElements.addElement(label3);     
        text = x509.getSigAlgName();
        valueElements.addElement(text);
        hashTable.put(label3.getText() + text,text);
        JLabel label4 = new JLabel("issuer", icon, JLabel.LEFT);
        fieldElements.addElement(label4);
        // The table shows the short comma-joined form while the text area gets the multi-line full
        // form, so the hash key uses the short text that is visible in the row.
        String partialText = getPartialDNForDetails(issuer);
        text = getDNForDetails(issuer);
        valueElements.addElement(partialText);
        // Key is label text plus the short form, matching the text ListListener reads back from
        // the row.
        hashTable.put(label4.getText() + partialText,text);
        JLabel label5 = new JLabel("valid from", icon, JLabel.LEFT);
        fieldElements.addElement(label5);
        text = x509.getNotBefore().toString();
        valueElements.addElement(text);
        hashTable.put(label5.getText() + text,text);
        JLabel label6 = new JLabel("valid to", icon, JLabel.LEFT);
        fieldElements.addElement(label6);
        text = x509.getNotAfter().toString();
        valueElements.addElement(text);
        hashTable.put(label6.getText() + text, text);
        JLabel label7 = new JLabel("subject", icon, JLabel.LEFT);
        fieldElements.addElement(label7);
        partialText = getPartialDNForDetails(subject);
        text = getDNForDetails(subject);
        valueElements.addElement(partialText);
        hashTable.put(label7.getText() + partialText,text);
        JLabel label8 = new JLabel("public key", icon, JLabel.LEFT);
        fieldElements.addElement(label8);
        // Row shows only the key algorithm name; the grouped hex encoding of the whole encoded key
        // goes into the hash table for the text area.
        partialText = x509.getPublicKey().getAlgorithm();
        byte[] keyBytes = x509.getPublicKey().getEncoded();
        String hexString = Hex.encode(keyBytes);
        text = "";
        // Cuts the hex string into groups of four characters, each followed by a space; the last
        // group is shorter when the key has an odd number of bytes. Example: ten characters give
        // groups of four, four and two.
        for (int i=0; i<hexString.length(); i=i+4)
            text=text+hexString.substring(i,Math.min(i+4,hexString.length()))+" ";
        // Key uses the algorithm name shown in the row, and the value is the spaced hex text built
        // above.
        valueElements.addElement(partialText);
        hashTable.put(label8.getText() + partialText,text);
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: return a distinguished name for detail table elements
    //-----------------------------------------------------------------------------------
    private String getDNForDetails(DistinguishedNameFields dN) {
        // Builds one line per non-empty part in the order common name, org unit, org, location,
        // state, country, email, calling each getter with true; empty parts add no blank line.
        String text = "";
        String partialText = dN.getCommonName(true);
        // Each part is tested against the empty string, so the getters must not return null here.
        if (!partialText.equals(""))
            text=text+partialText+"\n";
        partialText = dN.getOrgUnit(true);
        if (!partialText.equals(""))
            text=text+partialText+"\n";
        partialText = dN.getOrg(true);
        if (!partialText.equals(""))        
            text=text+partialText+"\n";
        partialText = dN.getLocation(true);
        if (!partialText.equals(""))
            text=text+partialText+"\n";
        partialText = dN.getState(true);
        if (!partialText.equals(""))
            text=text+partialText+"\n";    
        partialText = dN.getCountry(true);
        if (!partialText.equals(""))    
            text=text+partialText+"\n";
        // Email is last and gets no trailing newline; if it is empty, the text ends with the
        // newline of the last part present.
        partialText = dN.getEmail(true);
        if (!partialText.equals(""))    
            text=text+partialText;
        return text;
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: return a distinguished name for general panel
    //-----------------------------------------------------------------------------------
    private String getDNForGeneral(DistinguishedNameFields dN) {
        // Always three lines plus an optional email: common name, then "org, unit", then
        // "country-location". For example org "A", unit "B", country "C", location "D" give "A, B"
        // and "C-D".
        String text = dN.getCommonName(false)+"\n";
        String partialText = dN.getOrg(false);
        if (!partialText.equals(""))    
            text=text+partialText;
        // The comma depends only on the unit being non-empty and is added even when org was empty.
        partialText = dN.getOrgUnit(false);
        if (!partialText.equals(""))
            text = text+", ";
        // Unit and newline are appended whether or not the unit is empty, so the second line
        // always ends with a newline.
        text = text + partialText +"\n";
        partialText = dN.getCountry(false);
        if (!partialText.equals(""))
            text=text + partialText;
        // The dash is added whenever location is non-empty, whether or not country was present.
        partialText = dN.getLocation(false);
        if (!partialText.equals(""))
            text=text+"-";
        text = text + partialText +"\n";
        partialText = dN.getEmail(false);
        if (!partialText.equals(""))
            text=text+partialText;
        return text;
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: return a partial distinguished name for detail table elements
    //-----------------------------------------------------------------------------------
    private String getPartialDNForDetails(DistinguishedNameFields dN) {
        // Joins common name, org unit and location with commas, adding a comma only when text
        // already exists and the next part is non-empty. Example: name "a", unit empty, location
        // "c" give "a,c"; all three empty give "".
        String text = "";
        text=text+dN.getCommonName(false);
        String partialText = dN.getOrgUnit(false);
        // Testing text as well keeps a leading comma out when the common name is empty.
        if (!text.equals("") && !partialText.equals(""))
            text=text+",";
        text=text+partialText;  
        partialText = dN.getLocation(false);
        if (!text.equals("") && !partialText.equals(""))        
            text=text+",";
        text=text+partialText;
        return text;
    }


    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel: save certificate log into file
    //-----------------------------------------------------------------------------------
    private void saveLog() {
        // Asks for a file with an open dialog and writes the certificate's toString text to it,
        // replacing any existing content.
        JFileChooser d = new JFileChooser();
        // Cancel or a dialog error returns a value other than APPROVE_OPTION, which skips writing.
        int result = d.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            String filename = d.getSelectedFile().getAbsolutePath();    
            File file=new File(filename); 
            try {
                // FileWriter truncates an existing file; the writer is closed only on the success
                // path.
                PrintWriter pw = new PrintWriter( new BufferedWriter( new FileWriter(file) ) );
                pw.println(log);
                pw.close();
            } catch(IOException ioe) {
                // Failure goes both to standard output and to the shared logger with the
                // exception.
                System.out.println("I/O error");
                logger.log(Level.SEVERE, "", ioe);
            }
        }
    }


    /******************************************************************************* 
    * load images through the class loader
    ******************************************************************************/
    protected Image loadImage(String filename) {
        // Logs every call, which happens once per icon use while building rows.
        logger.info("Loading image " + filename);
        ClassLoader loader = getClass().getClassLoader();
        // Looks up the path from the class-loader root, so it must match the resource layout on
        // the class path.
        URL url = loader.getResource(filename);
        return Toolkit.getDefaultToolkit().createImage(url);
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.CellRenderer: defines how to paint a cell.                                
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class CellRenderer implements TableCellRenderer {              
        /**
         * Used only for column 0, whose values are the JLabel objects from fieldElements; the
         * label itself is returned as the cell component.
         */
        public Component getTableCellRendererComponent (JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {      
            // A value of any other type would fail this cast, so column 0 must hold only JLabel
            // instances.
            JLabel label = (JLabel)value;                                          
            label.setFont(new Font(label.getFont().getName(), Font.PLAIN, label.getFont().getSize() ));            
            if (isSelected)
                label.setBackground(table.getSelectionBackground());
            else
                label.setBackground(Color.WHITE);
            // JLabel is transparent by default; making it opaque lets the background set above
            // show up.
            label.setOpaque(true);           
            return label;                                                 
        }                                    
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.DetailsScrollPane: defines the details scrollpane.                                
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class DetailsScrollPane extends JScrollPane {
        /**
         * Wraps the table so that its header shows and long lists scroll.
         */
        public DetailsScrollPane(DetailsTable detailsTable) {
            super(detailsTable);    
            // getBackground here is the scroll pane's own background, read during construction,
            // used as the margin color around the bevel.
            Border matteBorder = BorderFactory.createMatteBorder(15, 15, 15, 15, getBackground());
            Border loweredBevelBorder = BorderFactory.createLoweredBevelBorder();
            Border raisedBevel = BorderFactory.createLineBorder(getBackground(),1);
            Border compound = BorderFactory.createCompoundBorder(loweredBevelBorder,raisedBevel);
            setBorder( BorderFactory.createCompoundBorder(matteBorder, compound) );
        }
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.DetailsTable: defines the details table.                                
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class DetailsTable extends JTable {

        /**
         * Builds a read-only, gridless table with single-row selection; column 0 gets CellRenderer
         * so JLabel cells show icon and text instead of toString.
         */
        public DetailsTable(Object [][] data, String []coleheads) {    
            super(data,coleheads);   
            setShowGrid(false);
            setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS );
            setColumnSelectionAllowed(false);
            setRowSelectionAllowed(true);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
            // Without this renderer column 0 would show the JLabel's toString text.
            getColumnModel().getColumn(0).setCellRenderer(new CellRenderer());          
            // Each new table gets its own ListListener, which reads the detailsTable field, so
            // that field must point at the visible table.
            getSelectionModel().addListSelectionListener(new ListListener());              
        }


        //-------------------------------------------------------------------------
        // DetailsTable: all cells not editable
        //------------------------------------------------------------------------- 
        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell is read-only, whatever its row or column.
            return false;
        }
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.DNTextArea: defines a read-only wrapping textarea for a DN
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class DNTextArea extends JTextArea {
        /**
         * Wraps long DN lines at word boundaries so they stay within the area's width.
         */
        public DNTextArea() {
            setLineWrap(true);
            setWrapStyleWord(true);
        }


        //-------------------------------------------------------------------------
        // DNTextArea: return false
        //-------------------------------------------------------------------------
        @Override
        public boolean isEditable() {
            // Overriding isEditable instead of calling setEditable(false) makes the area read-only
            // regardless of any later setEditable call.
            return false;
        }
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.LinePanel: defines a horizontal line
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class LinePanel extends JPanel {
        /**
         * Overrides paint, not paintComponent, so no background is drawn; only the two lines are
         * painted.
         */
        @Override
        public void paint(Graphics g) {
            g.setColor(Color.BLACK);
            // Two lines one pixel apart make a two-pixel rule, inset fifteen pixels on each side.
            // For width 300 and height 20 they run from x 15 to x 285 at y 10 and 11.
            g.drawLine(15,getHeight()/2,getWidth()-15,getHeight()/2);
            g.drawLine(15,(getHeight()/2)+1,getWidth()-15,(getHeight()/2)+1);
        }
    }


    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.ListListener : defines TableListener
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class ListListener implements ListSelectionListener { 

        //-----------------------------------------------------------------------------
        // TableListener: implements ListSelectionListener.valueChanged
        //-----------------------------------------------------------------------------
        public void valueChanged(ListSelectionEvent e) {
            // Ignores the intermediate events of a selection still being changed, so the text area
            // updates once per finished selection.
            if (e.getValueIsAdjusting()) return;
            // With row-only selection the selected column can still be any column, so both
            // branches below rebuild the same key.
            int row = detailsTable.getSelectedRow();
            int column = detailsTable.getSelectedColumn();
            // A cleared selection shows nothing new.
            if (row < 0) return;
            // Whichever column is selected, the key is the column-0 label text followed by the
            // column-1 value string, matching how the build methods stored it.
            Object partKey = detailsTable.getValueAt(row,column);
            String key;
            if (column==0)
                key = ((JLabel)partKey).getText() + detailsTable.getValueAt(row,1);    
            else
                key = ((JLabel)(detailsTable.getValueAt(row,0))).getText() + partKey;
            // A row without an entry yields the text "null", because string concatenation turns a
            // missing value into that text.
            String text = "" + hashTable.get(key);  
            if (!text.equals(""))
                area.setText(text);
        }
    }


    /**
     * Gives the caller this panel as the Swing component to embed.
     */
    public Component getComponent() {
        return this;
    }

    //====================================================================================
    //====================================================================================
    //------------------------------------------------------------------------------------
    // KeyStoreDetailsPanel.SelectionListener: defines SelectionListener
    //------------------------------------------------------------------------------------
    //====================================================================================
    //====================================================================================
    private class SelectionListener implements ItemListener {

        /**
         * Rebuilds the details table for the newly chosen category.
         */
        public void itemStateChanged(ItemEvent e) {
        
            // Just act once.
            if (e.getStateChange() == ItemEvent.DESELECTED) return;
        
            // Clean up lists.
            fieldElements.clear();
            // All three collections are cleared because every build method appends, and stale
            // entries would otherwise remain in the rows and keys.
            valueElements.clear();
            hashTable.clear();
            // Items are compared by literal text; "extensions" includes the critical rows too,
            // through buildExtensionTableElements.
            String item = (String)comboBox.getSelectedItem();
            if (item.equals("<all>"))
                buildAllTableElements();
            if (item.equals("version-1-fields"))
                buildVersion1FieldsTableElements();
            if (item.equals("extensions"))
                buildExtensionTableElements();
            if (item.equals("critical extensions"))
                buildCritExtensionTableElements();  
            // The old scroll pane is removed before the new one is added, so the center holds only
            // one table.
            detailsPanel.remove(scrollPane);
            // Replaces the detailsTable field; the old table's listener is dropped with it.
            buildTable();
            scrollPane = new DetailsScrollPane(detailsTable);
            detailsPanel.add(scrollPane,BorderLayout.CENTER);
            // validate lays the panel out again so the new scroll pane appears without waiting for
            // a resize.
            detailsPanel.validate();
        }
    }
}
