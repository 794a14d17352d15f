/*
 * A configurable table of registry entries that works through a RegistriesTableModel. Its add,
 * edit and remove methods build the three-item data lists the model expects, and store saves the
 * model's id-to-data map under the registry preferences key.
 */
package com.intel.gpe.clients.common.swing.registries;

import com.intel.gpe.util.defaults.preferences.CommonKeys;
import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;
import com.intel.gpe.util.swing.controls.configurable.ConfigurableTable;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class RegistryTable extends ConfigurableTable {

	private boolean initialized = false;

	private RegistriesTableModel<RegistryEntry> registriesModel;
	
	public RegistryTable(IConfigurable parent, INode name, RegistriesTableModel<RegistryEntry> model) {

		super(parent, name, model);
		registriesModel = model;
		buildComponents();
	}

	public void clear(){
		registriesModel.clear();
	}

	/**
	 * Saves the live map held by the model, so it holds every change made through this table.
	 */
	public void store(IPreferences preferences) {
		preferences.set(CommonKeys.RegistryKey, registriesModel.getRegistries());
		super.store(preferences);

	}
 
	private void buildComponents() {

		// Keeps the current font family and style, changing only the size to 11.
		setFont(new Font(getFont().getName(), getFont().getStyle(), 11));


	}

	/**
	 * Order matters: name, URL, then the flag as text, matching the positions RegistryEntry reads.
	 */
	public void addEntry(String name, String url, boolean status) {
		List<String> data = new ArrayList<String>();
		data.add(name);
		data.add(url);
		data.add(Boolean.toString(status));
		registriesModel.addEntry(data);
	}

	/**
	 * Each selected entry is removed from the model's map and rows.
	 */
	public void removeEntries() {
		List<RegistryEntry> registries = getSelectedEntries();
		for (RegistryEntry registry : registries) {
			registriesModel.removeEntry(registry);
		}
	}

	/**
	 * Builds a new list in the same order; the old entry keeps its id, so its map slot and row are
	 * updated in place.
	 */
	public void setEntry(RegistryEntry old, String name, String url, boolean status) {
		List<String> data = new ArrayList<String>();
		data.add(name);
		data.add(url);
		data.add(Boolean.toString(status));
		registriesModel.setEntry(old, data);
	}

	public RegistriesTableModel<RegistryEntry> getRegistriesModel() {
		return registriesModel;
	}

}
