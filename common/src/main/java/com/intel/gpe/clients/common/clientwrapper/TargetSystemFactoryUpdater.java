package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.TargetSystemClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches to the wrapper the target systems that its factory lists, each named by its own name.
 */
public class TargetSystemFactoryUpdater implements Updater<TargetSystemFactoryClientWrapper> {

	public void update(TargetSystemFactoryClientWrapper wrapper) throws Throwable {
		List<ClientWrapper<TargetSystemClient, String>> targetSystems = new ArrayList<ClientWrapper<TargetSystemClient, String>>();
		for (TargetSystemClient targetSystem : wrapper.getTargetSystemFactoryClient().getClient().getTargetSystems()) {
			targetSystems.add(new ClientWrapper<TargetSystemClient, String>(targetSystem, targetSystem.getName()));
		}
		wrapper.setTargetSystems(targetSystems);
	}
}
