/*
 * Table model for registry entries, kept in step with a map from id to a three-item data list of
 * name, URL and enabled flag. The constructor builds one row per map key, and each add, remove and
 * edit writes both the map and the rows, so getRegistries always reflects the table. Ids are
 * millisecond timestamps made unique against the map.
 */
package com.intel.gpe.clients.common.swing.registries;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.util.swing.controls.configurable.DataListTableModel;
import com.intel.gpe.util.swing.controls.configurable.IConfigurable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegistriesTableModel<EntryType extends RegistryEntry> extends DataListTableModel {

	/**
	 * Fetched once, when the class is initialized, so the headers keep the language in force at
	 * that time.
	 */
	private static final String[] columnIdentifiers = { 
		Messages.getString(MessagesKeys.common_panels_registries_RegistryTable_Registry_name),
		Messages.getString(MessagesKeys.common_panels_registries_RegistryTable_Registry_nameRegistryTable_Registry_URL),
		Messages.getString(MessagesKeys.common_panels_registries_RegistryTable_Registry_nameRegistryTable_Registry_URLRegistryTable_Enabled)
	};

	private IConfigurable parent;
	private Map<String, List<String>> registries;
	
	public RegistriesTableModel(Map<String, List<String>> registries) {

		super(columnIdentifiers);
		this.registries = registries;
		Iterator<String> keys = registries.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			// Matches the inherited entry overload rather than the list one, so each existing id
			// is kept and no new id is created.
			addEntry(new RegistryEntry(key, registries.get(key)));

		}
	}

	

	/**
	 * Removes by id from the map as well as from the rows.
	 */
	public void removeEntry(RegistryEntry registry) {
		registries.remove(registry.getId());
		super.removeEntry(registry);
	}

	public void addEntry(List<String> data) {
		// The id is the current time in milliseconds. An add within the same millisecond takes the
		// next free number, so no entry replaces another.
		long time = Calendar.getInstance().getTimeInMillis();
		while (registries.containsKey(Long.toString(time))) {
			time++;
		}
		String id = Long.toString(time);
		registries.put(id, data);
		super.addEntry(new RegistryEntry(id, data));

	}
	
	/**
	 * Keeps the entry's id, so the map slot is overwritten in place and the row is located by
	 * matching the entry.
	 */
	public void setEntry(RegistryEntry entry, List<String> data) {
		entry.setData(data);
		registries.put(entry.getId(), data);
		super.setEntry(findRowIndex(entry), entry);
	}

	@SuppressWarnings("unchecked")
	public List<RegistryEntry> getData() {
		// Copies the rows into a new list, so changing the returned list leaves the model's rows
		// unchanged.
		List<EntryType> entries = super.getData();
		List<RegistryEntry> res = new ArrayList<RegistryEntry>();
		for (RegistryEntry entry : entries) {
			res.add(entry);
		}
		return res;
	}

	public Map<String, List<String>> getRegistries() {
		return registries;
	}

	public RegistryEntry getLastEntry() {
		if(!getData().isEmpty()){
			return getData().get(getData().size()-1);
		}else{
			// With no rows, returns a default entry whose id is the current time; it is added
			// neither to the map nor to the rows.
			String id = Long.toString(Calendar.getInstance().getTimeInMillis());
			return new RegistryEntry(id);
		}
	}
	
}
