/*
 * Wraps a target system factory client and, once connected, the target systems made from it;
 * getClient and getCache report the first target system when any exist and the factory otherwise.
 * connect sends a CreateTargetSystemRequest, and disconnect sends a SetTerminationTimeRequest for
 * the first target system at the current time. The observers of both requests either show the
 * failure or rerun update with the shared TargetSystemFactoryUpdater. Wrappers made by the static
 * factory are updated once on the calling thread before being returned.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.WSLTClient;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.clients.common.requests.CreateTargetSystemRequest;
import com.intel.gpe.clients.common.requests.SetTerminationTimeRequest;
import com.intel.gpe.util.observer.IObserver;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.Calendar;
import java.util.List;

public class TargetSystemFactoryClientWrapper extends ClientWrapper<WSLTClient,String>{
	private ClientWrapper<TargetSystemFactoryClient,String> targetSystemFactoryClient;
	private List<ClientWrapper<TargetSystemClient, String>> targetSystems;
	/**
	 * Built by the first getFactory call and reused after that, so the Client passed on later
	 * calls is not used.
	 */
	private static ClientWrapperFactory<WSLTClient, TargetSystemFactoryClientWrapper> factory;
	/**
	 * One updater serves all wrappers; because getUpdater returns it, the three-argument update
	 * always runs it.
	 */
	private static Updater<TargetSystemFactoryClientWrapper> updater = new TargetSystemFactoryUpdater();
	private Client client;
	
	public static ClientWrapperFactory<WSLTClient, TargetSystemFactoryClientWrapper> getFactory(Client client){
		if(factory == null){
			factory = new Factory(client);
		}
		return factory;
	}
	
	@Override
	public Updater<TargetSystemFactoryClientWrapper> getUpdater() {
		return updater;
	}

	/**
	 * @param tsfclient
	 * @param representation
	 * @param client
	 */
	public TargetSystemFactoryClientWrapper(
			TargetSystemFactoryClient tsfclient, String representation, Client client) {
		// The superclass keeps tsfclient and the representation too, but the overridden getClient
		// and getCache read the inner wrapper or the target systems instead.
		super(tsfclient, representation);
		this.client = client;
		targetSystemFactoryClient = new ClientWrapper<TargetSystemFactoryClient, String>(tsfclient, representation);
	}
	
	@Override
	public WSLTClient getClient() {
		// ClientWrapper.equals, compareTo and toString go through these overrides, so a connected
		// wrapper compares and prints as its first target system.
		if(targetSystems!=null && targetSystems.size()>0) return targetSystems.get(0).getClient();
		return targetSystemFactoryClient.getClient();
	}

	@Override
	public String getCache() {
		if(targetSystems!=null && targetSystems.size()>0) return targetSystems.get(0).getCache();
		return targetSystemFactoryClient.getCache();
	}

	/**
	 * @return the targetSystemFactoryClient
	 */
	public ClientWrapper<TargetSystemFactoryClient, String> getTargetSystemFactoryClient() {
		return targetSystemFactoryClient;
	}
	
	/**
	 * 
	 * @return true if this wrapper represents a client that
	 * is connected to an underlying target system client. False
	 * if only the target system factory is available.
	 */
	public boolean isConnected(){
		// An empty list counts as not connected, the same as null.
		return targetSystems!=null && targetSystems.size()>0;
	}
	
	public void connect(final AsyncClient asyncClient, final MessageProvider messageProvider){
		// Without a Client no request is sent; only a message is shown.
		if(client!=null){
			CreateTargetSystemRequest request = new CreateTargetSystemRequest(targetSystemFactoryClient, client);
			asyncClient.executeRequest(request, new CreateTargetSystemObserver(asyncClient, messageProvider));
		}else{
			messageProvider.showMessage(Messages.getString(MessagesKeys.cannotCreateTargetSystem));
		}
	}
	
	public void disconnect(final AsyncClient asyncClient, final MessageProvider messageProvider){
		if(!isConnected()) return;
		
		// Only the first target system gets a termination time, the current moment; any other
		// entries are not touched by this call.
		SetTerminationTimeRequest request = new SetTerminationTimeRequest(targetSystems.get(0), Calendar.getInstance());
		asyncClient.executeRequest(request, new DestroyTargetSystemObserver(asyncClient, messageProvider));

	}

	/**
	 * @param targetSystemFactoryClient the targetSystemFactoryClient to set
	 */
	public void setTargetSystemFactoryClient(
			ClientWrapper<TargetSystemFactoryClient, String> targetSystemFactoryClient) {
		this.targetSystemFactoryClient = targetSystemFactoryClient;
	}

	/**
	 * 
	 * @return the targetSystems
	 */
	public List<ClientWrapper<TargetSystemClient, String>> getTargetSystems() {
		return targetSystems;
	}

	/**
	 * @param targetSystems the targetSystems to set
	 */
	public void setTargetSystems(
			List<ClientWrapper<TargetSystemClient, String>> targetSystems) {
		this.targetSystems = targetSystems;
	}
	
	private static class Factory implements ClientWrapperFactory<WSLTClient, TargetSystemFactoryClientWrapper>{
		private Client client;
		public Factory(Client client) {
			this.client = client;
		}
		
		public TargetSystemFactoryClientWrapper create(WSLTClient wsltclient)
				throws Throwable {
			// Other client types throw a RuntimeException, which
			// GetCachedClientListRequest.convert treats as a client to skip.
			if(! (wsltclient instanceof TargetSystemFactoryClient)){
				throw new RuntimeException("Wrong client type");
			}
			TargetSystemFactoryClient tsfClient = (TargetSystemFactoryClient) wsltclient;
			TargetSystemFactoryClientWrapper wrapper = new TargetSystemFactoryClientWrapper(tsfClient, tsfClient.getName(), client);
			// An updater exception here aborts creation and propagates to the caller.
			updater.update(wrapper);
			return wrapper;
		}
		
	}
	
	private class CreateTargetSystemObserver implements IObserver {
		private MessageProvider messageProvider;
		private AsyncClient asyncClient;

		public CreateTargetSystemObserver(final AsyncClient asyncClient, final MessageProvider messageProvider){
			this.asyncClient = asyncClient;
			this.messageProvider = messageProvider;
		};
		public void observableUpdate(Object theObserved, Object changeCode) {
			// A null change code leads to neither a message nor an update.
			if(changeCode == null) return;
			if(changeCode instanceof Throwable){
				messageProvider.showException("Cannot create Target system on "+getTargetSystemFactoryClient(), (Throwable)changeCode);
				return;
			}
			// The observer itself is passed as the from argument, so listeners see it as the
			// source of the refresh.
			update(asyncClient, messageProvider, this);
		}
	}
	
	private class DestroyTargetSystemObserver implements IObserver {
		private MessageProvider messageProvider;
		private AsyncClient asyncClient;

		public DestroyTargetSystemObserver(
				final AsyncClient asyncClient,
				final MessageProvider messageProvider) {
			this.asyncClient = asyncClient;
			this.messageProvider = messageProvider;
		}
		public void observableUpdate(Object theObserved, Object changeCode) {
			// Unlike the create observer, a null change code here still leads to an update.
			if(changeCode instanceof Throwable){
				messageProvider.showException("Cannot destroy Target system on "+getTargetSystemFactoryClient(), (Throwable)changeCode);
				return;
			}
			update(asyncClient, messageProvider, this);
		}
	}

}
