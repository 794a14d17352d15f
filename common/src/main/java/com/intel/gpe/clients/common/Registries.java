/*
 * Holds two separate collections: registry entries built from a name-to-list map at construction,
 * and client wrappers appended later through setClient. getRegistries returns a new map with only
 * the entries whose status is true, while getList returns the live wrapper list itself.
 */
package com.intel.gpe.clients.common;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.swing.registries.RegistryEntry;
import com.intel.gpe.util.defaults.preferences.CommonNodes;
import com.intel.gpe.util.defaults.preferences.NodeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Registries<RepresentationType> {
	private HashMap<String, RegistryEntry> nodeToEntry = new HashMap<String, RegistryEntry>();
	private List<ClientWrapper<RegistryClient, RepresentationType>> list = new ArrayList<ClientWrapper<RegistryClient,RepresentationType>>();
	
	public Registries(Map<String, List<String>> list) {
		Iterator<String> keys = list.keySet().iterator();
		while(keys.hasNext()){
			String key = keys.next();
			
			// Constructs a node named by the key under CommonNodes.REGISTRIES before the entry for
			// that key is built.
			new NodeImpl(CommonNodes.REGISTRIES, key);
			RegistryEntry entry = new RegistryEntry(key, list.get(key));
			this.nodeToEntry.put(key, entry);
		}
	}
	
	public List<ClientWrapper<RegistryClient, RepresentationType>> getList(){
		return this.list;
	}
	
	public HashMap<String, RegistryEntry> getRegistries(){
		HashMap<String, RegistryEntry> res = new HashMap<String, RegistryEntry>();
		
		for (String name: this.nodeToEntry.keySet()){
			if (nodeToEntry.get(name).getStatus()){
				res.put(name, nodeToEntry.get(name));
			}
		}
		
		return res;
	}
	
	/**
	 * No duplicate check is made: adding the same client twice yields two wrappers.
	 */
	public void setClient(RegistryClient client, RepresentationType nodeName){
		this.list.add(new ClientWrapper<RegistryClient, RepresentationType>(client, nodeName));
	}
	
}
