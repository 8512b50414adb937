package com.soltadex.core.lib.api.net.reachability_manager;

/**
 * Represents the boolean reachability for each network connection
 * 
 */
public class ReachabilityConfig {

	// By default every connection is allowed
	private boolean allowCelular = true;
	/**
	 * Roaming has its own flag, independent of allowCelular in this class.
	 */
	private boolean allowCelularRoaming = true;
	private boolean allowWIFI = true;

	/**
	 * Keeps the field defaults, so every connection type is allowed.
	 */
	public ReachabilityConfig() {
		super();
	}

	/**
	 * Constructor
	 * @param allowCelular If celular is allowed
	 * @param allowCelularRoaming If celular roaming is allowed
	 * @param allowWIFI If WIFI is allowed
	 */
	public ReachabilityConfig(boolean allowCelular, boolean allowCelularRoaming,
			boolean allowWIFI) {
		super();
		this.allowCelular = allowCelular;
		this.allowCelularRoaming = allowCelularRoaming;
		this.allowWIFI = allowWIFI;
	}

	public boolean allowsCelular() {
		return allowCelular;
	}

	/**
	 * Setters are named allow… and getters allows…; each pair reads and writes the same field.
	 */
	public void allowCelular(boolean allowCelular) {
		this.allowCelular = allowCelular;
	}

	public boolean allowsCelularRoaming() {
		return allowCelularRoaming;
	}

	public void allowCelularRoaming(boolean allowCelularRoaming) {
		this.allowCelularRoaming = allowCelularRoaming;
	}

	public boolean allowsWIFI() {
		return allowWIFI;
	}

	public void allowWIFI(boolean allowWIFI) {
		this.allowWIFI = allowWIFI;
	}	
}
