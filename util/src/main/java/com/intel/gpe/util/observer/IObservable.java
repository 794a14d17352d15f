package com.intel.gpe.util.observer;

/**
 * public interface IObservable
 * 
 * Interface of an Observable class in the Observer pattern
 *
 */
public interface IObservable {
	
	/**
	 * Observers registered here receive notifyObservers calls.
	 */
	public void addObserver(IObserver obs);
	
	public void deleteObserver(IObserver obs);
	
	public void deleteAllObservers();

	public void notifyObservers(Object arg, Object detailedArg);
	
}
