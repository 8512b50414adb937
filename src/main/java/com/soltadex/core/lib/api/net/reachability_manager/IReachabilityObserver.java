package com.soltadex.core.lib.api.net.reachability_manager;

/**
 * Interface to define observers to changes of the reachability of the network
 * 
 */
public interface IReachabilityObserver {
	
	/**
	 * Method invoked on a change in the network status
	 * @param newStatus The new network status
	 */
	public void onStatusChange(NetworkStatus newStatus);

}
