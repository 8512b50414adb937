/*
 * Derives every server endpoint from the IP the resolver reports. The HTTP bases wrap that IP with
 * the service path, and the S2DM host is the bare IP on port 8079. The IP is read on each call, so
 * a resolver passed to setIpResolver applies to later calls.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.configprovider;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;

@Singleton
public class DriverConfigProvider implements IConfigProvider {
	
	private static final String WEB_SERVICE_HOST_PORT = "";
	
	private static final int SERVICE_HOST_PORT = 8079;

	private IPAddressResolver ipResolver = null;

	@Inject
	public DriverConfigProvider(IPAddressResolver ipResolver) {
		this.ipResolver = ipResolver;
	}

	@Override
	public String getImageHostBaseAddres() {
		// WEB_SERVICE_HOST_PORT goes directly after the IP, so a non-empty value must start with a
		// colon.
		return "http://" + ipResolver.getIP() + WEB_SERVICE_HOST_PORT + "/EasyTaxi";
	}

	@Override
	public String getS2DMServiceHost() {
		return ipResolver.getIP();
	}

	@Override
	public int getS2DMServicePort() {
		return SERVICE_HOST_PORT;
	}

	@Override
	public String getApiBase() {
		return "http://" + ipResolver.getIP() + WEB_SERVICE_HOST_PORT + "/EasyTaxi/api/";
	}

	@Override
	public String getReportBase() {
		return "http://" + ipResolver.getIP() + WEB_SERVICE_HOST_PORT + "/EasyTaxi/driver/";
	}

	@Override
	public void setIpResolver(IPAddressResolver ipResolver) {
		this.ipResolver = ipResolver;		
	}
}
