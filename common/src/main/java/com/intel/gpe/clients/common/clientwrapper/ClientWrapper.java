/*
 * Pairs a client with a cached representation and refreshes that representation asynchronously.
 * update drops the client from its cache when it is a CachedEntity, then runs the Updater through
 * the AsyncClient; when the request finishes, or at once if the AsyncClient or Updater is missing,
 * each registered UpdateListener is told which object started the update. Equality follows the
 * client, while ordering and toString follow the representation's text.
 */
package com.intel.gpe.clients.common.clientwrapper;

import com.intel.gpe.clients.api.WSRPClient;
import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.api.cache.CachedEntity;
import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;
import com.intel.gpe.clients.common.requests.BaseRequest;
import com.intel.gpe.util.observer.IObserver;
import com.intel.gpe.util.swing.controls.configurable.MessageProvider;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A wrapper for a client and its representation(client model). 
 * 
 */
public class ClientWrapper<ClientType extends WSRPClient, CacheType> implements Comparable<ClientWrapper> {
	private CacheType cache;
	private ClientType client;
	private Updater updater;
	/**
	 * A Vector, so individual add and remove calls are synchronized; addUpdateListener keeps
	 * entries unique.
	 */
	List<UpdateListener> listeners = new Vector<UpdateListener>(); 
	static Logger logger = Logger.getLogger("com.intel.gpe");
	
	/**
	 * @param client
	 * @param representation
	 */
	public ClientWrapper(ClientType client, CacheType representation) {
		cache = representation;
		this.client = client;
	}
	
	public void update(final AsyncClient asyncClient, final MessageProvider messageProvider, final Object from){
		update(getUpdater(), asyncClient, messageProvider, from);
		
	}
	
	public void update(final Updater updater, final AsyncClient asyncClient, final MessageProvider messageProvider, final Object from){
		// Done before the null checks, so the cache entry is dropped even when no refresh follows.
		if(client instanceof CachedEntity) ((CachedEntity)client).remove();
		// Without an executor or updater the representation is left as it is, yet listeners are
		// still notified.
		if(asyncClient==null||updater==null){
			logger.log(Level.WARNING, Messages.getString(MessagesKeys.common_clientwrapper_ClientWrapper_Entry, this));
			notifyListeners(from);
			return;
		}
		
		asyncClient.executeRequest(new BaseRequest(Messages.getString(MessagesKeys.common_clientwrapper_ClientWrapper_Updating_entry, this)) {
			public Object perform(IProgressListener progress) throws Throwable {
				progress.beginTask("", 100);
			    updater.update(ClientWrapper.this);
				progress.done();
				return null;
			}
		}, new IObserver() {
			@SuppressWarnings("unchecked")
			public void observableUpdate(Object theObserved, Object changeCode) {
				// Only an Exception change code is reported to the user and the log; other change
				// codes pass silently, and listeners are notified in every case.
				if(changeCode instanceof Exception){
					messageProvider.showException(Messages.getString(MessagesKeys.common_clientwrapper_ClientWrapper_Exception_occurs_while_entry, ClientWrapper.this), (Exception)changeCode);
					logger.log(Level.WARNING, Messages.getString(MessagesKeys.common_clientwrapper_ClientWrapper_Exception_occurs_while_entry, ClientWrapper.this),(Exception)changeCode);
				}
				notifyListeners(from);
			}
		});	
		
	}
	
	void notifyListeners(Object from){
		for(UpdateListener listener:listeners){
			listener.notify(this, from);
		}
	}
	
	public void addUpdateListener(UpdateListener listener){
		if(!listeners.contains(listener)){
			listeners.add(listener);
		}
	}
	
	public void removeUpdateListener(UpdateListener listener){
		listeners.remove(listener);
	}
 
	public ClientType getClient() {
		return client;
	}

	public void setClient(ClientType client) {
		this.client = client;
	}

	public CacheType getCache() {
		return cache;
	}

	public void setCache(CacheType cache) {
		this.cache = cache;
	}
	
	@Override
	public String toString() {
		if(getCache() == null) return "?";
		return getCache().toString();
	}
	
	@Override
	public boolean equals(Object o) {
		// A wrapper with a null client equals nothing, itself included; otherwise any
		// ClientWrapper holding an equal client matches, whatever its representation.
		if(getClient() == null || o == null || !(o instanceof ClientWrapper)) return false;
		return getClient().equals(((ClientWrapper)o).getClient());
	}

	public int compareTo(ClientWrapper o) {
		// Missing representations compare as 0 against anything; otherwise wrappers sort by
		// representation text, so alpha precedes beta.
		if(o == null || getCache() == null || o.getCache() == null) return 0;
		return getCache().toString().compareTo(o.getCache().toString());
	}

	/**
	 * The three-argument update uses this, so subclasses that override it supply their own
	 * updater.
	 */
	public Updater getUpdater() {
		return updater;
	}

	public void setUpdater(Updater updater) {
		this.updater = updater;
	}

}
