package com.soltadex.core.lib.api.net.reachability_manager;

/**
 * Represents the current network status
 * 
 */
public enum NetworkStatus {
	/**
	 * Network is available, i.e. one of the supported network is on
	 */
	AVAILABLE,
	/**
	 * Network is unavailable, i.e. there is no connection regardless of the network
	 */
	UNAVAILABLE
}
