/*
 * One table row of a registry: an id plus a data list whose positions 0, 1 and 2 hold the name,
 * the URL and the enabled flag as text. get and set map table column indexes onto those positions,
 * and the list is shared by reference with whoever supplied it.
 */
package com.intel.gpe.clients.common.swing.registries;

import com.intel.gpe.util.swing.controls.configurable.ITableEntry;

import java.util.ArrayList;
import java.util.List;

public class RegistryEntry implements ITableEntry {
	
	private String id = "";
	private List<String> data;
	
	public RegistryEntry(String id, List<String> data){
		this.data = data;
		this.id = id;
	}
	
	/**
	 * Default entry with empty name and URL, enabled.
	 */
	public RegistryEntry(String id) {
		this.id = id;
		data = new ArrayList<String>();
		data.add("");
		data.add("");
		data.add("true");
	}

	public String getRegistryName() {
		return data.get(0);
	}
	
	public String getURL() {
		return data.get(1);
	}

	public boolean getStatus() {
		// Any text other than "true", ignoring case, reads as disabled.
		return Boolean.parseBoolean(data.get(2));
	}

	public Comparable get(int i) {
		if(i==0){
			return getRegistryName();
		}else if(i==1){
			return getURL();
		}else if(i==2){
			return getStatus();
		}
		// Columns beyond the three known ones are rejected in both get and set.
		throw new IndexOutOfBoundsException();
	}

	public void set(int i, Object o) {
		if(i==0){
			setName((String)o);
		}else if(i==1){
			setURL((String)o);
		}else if(i==2){
			// Uses toString, so a Boolean or a String such as "false" are both accepted.
			setStatus(o.toString());
		}else{
			throw new IndexOutOfBoundsException();
		}		
	}
	
	public void setName(String name) {
		data.set(0, name);
	}

	public void setURL(String url) {
		data.set(1, url);
	}

	public void setStatus(String status) {
		data.set(2, status);
	}
	
	public String getId() {
		return id;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
