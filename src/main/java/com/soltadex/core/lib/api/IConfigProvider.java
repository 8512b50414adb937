/*
 * Declares getters for the API, report and image base addresses and the S2DM host and port, plus
 * an IP resolver setter.
 */
package com.soltadex.core.lib.api;

import com.soltadex.core.lib.api_impl.net.IPAddressResolver;

public interface IConfigProvider {

	public abstract String getApiBase();
	
	public abstract void setIpResolver(IPAddressResolver ipResolver);
	
	public abstract String getReportBase();
	
	public abstract String getS2DMServiceHost();

	public abstract int getS2DMServicePort();
	
	public abstract String getImageHostBaseAddres();

}
