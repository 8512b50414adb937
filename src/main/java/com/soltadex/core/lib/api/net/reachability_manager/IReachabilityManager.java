package com.soltadex.core.lib.api.net.reachability_manager;

/**
 * Manages the reachability of the network
 * 
 */
public interface IReachabilityManager {
	
	/**
	 * Returns if the network has any kind of connection
	 * @return The current connection status of the network
	 */
	public NetworkStatus getNetworkStatus();
	
	/**
	 * Add observers to receive changes on the network status
	 * @param observer The observer to add
	 */
	public void addObserver(IReachabilityObserver observer);
	
	/**
	 * Removes the given receivers if was been added as observers
	 * @param observer The observer to remove
	 */
	public void removeObserver(IReachabilityObserver observer);
	
	/**
	 * Returns whether the given observers is already been added
	 * @param observer The observer to check
	 * @return A flag indicating if the observer was added
	 */
	public boolean isObserving(IReachabilityObserver observer);
}
