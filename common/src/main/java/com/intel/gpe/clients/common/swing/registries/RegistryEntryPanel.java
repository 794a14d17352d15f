/*
 * A dialog panel for editing one registry entry's name, URL and enabled flag. The constructor
 * copies the entry into its own fields and into the input controls. applyValues copies the
 * controls back into those fields and reports success only when the URL parses, showing a message
 * otherwise. Callers read the outcome through the getters, not from the entry, which this panel
 * never changes.
 */
package com.intel.gpe.clients.common.swing.registries;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.clients.common.swing.wrappers.OKCancelPanel;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.swing.controls.configurable.ConfigurablePanel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class RegistryEntryPanel extends ConfigurablePanel implements OKCancelPanel {

	private JTextField newURLField = new JTextField();
	private JTextField nameField = new JTextField();
	private JCheckBox statusField = new JCheckBox();

	private String url = "";
	private String name = "";
	private boolean status  = true;

	private MessageProvider messageProvider;

	private List<String> listNames;

	/**
	 * The entry is only read here; edits stay in this panel until a caller copies them out.
	 */
	public RegistryEntryPanel(IConfigurable parent, INode node, MessageProvider messageProvider, RegistryEntry registryEntry) {

		super(parent, node);
		this.messageProvider = messageProvider;
		this.name = registryEntry.getRegistryName();
		this.url = registryEntry.getURL();
		this.status = registryEntry.getStatus();
		buildComponents(name, registryEntry.getURL(), registryEntry.getStatus());
	}

	/**
	 * The fields are overwritten before validation, so after a failed apply the getters already
	 * return the rejected text.
	 */
	public boolean applyValues() {
		this.name = nameField.getText();
		this.url = newURLField.getText();
		this.status = statusField.isSelected();
		try {
			new URL(url);
			return true;
		} catch (MalformedURLException e) {
			messageProvider.showMessage(Messages.getString(MessagesKeys.common_panels_registries_RegistryEntryPanel_URL_is_not_valid));
			return false;
		}
	}
	
	/**
	 * Cancelling leaves the fields as they were after the last apply or the constructor.
	 */
	public boolean cancelValues() {
		return true;
	}

	/**
	 * The controls form a grid of labels in column 0 and inputs in column 1, one row each for
	 * name, URL and enabled.
	 */
	private void buildComponents(String name, String url, boolean status) {
		this.setLayout(new BorderLayout());
		nameField.setText(name);
		newURLField.setText(url);
		statusField.setSelected(status);
		
		JPanel centerPanel = new JPanel();
		TitledBorder tb = new TitledBorder(Messages.getString(MessagesKeys.common_panels_registries_RegistryEntryPanel_Edit_registry_entry));
		centerPanel.setBorder(tb);
		
		GridBagLayout g = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		centerPanel.setLayout(g);
		
		c = makegbc(0, 1, 0, 0, false);
		centerPanel.add(new JLabel(Messages.getString(MessagesKeys.common_panels_registries_RegistryEntryPanel_Name)), c);
		c = makegbc(1, 1, 1, 1, true);
		centerPanel.add(nameField, c);
		// Repeats the text set above; a null name or URL leaves the control empty.
		if(name != null){
			nameField.setText(name);
		}
		
		c = makegbc(0, 2, 0, 0, false);
		centerPanel.add(new JLabel(Messages.getString(MessagesKeys.common_panels_registries_RegistryEntryPanel_URL)), c);
		c = makegbc(1, 2, 1, 1, true);
		centerPanel.add(newURLField, c);
		if(url != null){
			newURLField.setText(url);
		}

		c = makegbc(0, 3, 1, 0, false);
		centerPanel.add(new JLabel(Messages.getString(MessagesKeys.common_panels_registries_RegistryEntryPanel_Enabled)), c);
		c = makegbc(1, 3, 1, 1, true);
		statusField.setSelected(status);
		centerPanel.add(statusField, c);

		add(centerPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Builds a cell one row high with one-pixel insets and left alignment; scalable cells stretch
	 * horizontally, the others keep their preferred width.
	 */
	protected GridBagConstraints makegbc( int x, int y, int gridwidth, int weightx, boolean scalable){
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = 1;
        gbc.weightx = weightx;
        gbc.insets = new Insets(1 , 1 , 1 , 1);
        gbc.anchor = GridBagConstraints.WEST;
        if(scalable){
        	gbc.fill = GridBagConstraints.HORIZONTAL;
        }else{
        	gbc.fill = GridBagConstraints.NONE;
        }
        return gbc;
	}

	public String getNewURL() {
		return url;
	}

	/**
	 * The setters change only the stored values, not what the controls show.
	 */
	public void setNewURL(String newURL) {
		this.url = newURL;
	}

	public String getRegistryName() {
		return name;
	}

	public void setRegistryName(String name) {
		this.name = name;
	}

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

    public Component getComponent() {
        return this;
    }

}
