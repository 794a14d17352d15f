package com.intel.gpe.util.observer;

/**
 * public interface IObserver
 * 
 * Interface of an Observer class in the Observer pattern
 *
 */
public interface IObserver {
	
	/**
	 * Called with the two arguments passed to notifyObservers.
	 */
	public void observableUpdate(Object obj, Object msg);

}
