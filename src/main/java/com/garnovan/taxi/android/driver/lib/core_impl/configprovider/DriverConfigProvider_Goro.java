/*
 * Supplies fixed endpoints for a single server. The API, image and report URLs all point at one
 * literal host on port 8080, and the S2DM host is the same address paired with port 8079. The host
 * is repeated in four getters, which must be changed together.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.configprovider;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;

@Singleton
public class DriverConfigProvider_Goro implements IConfigProvider {

    private static final String WEB_SERVICE_HOST_PORT = "";

	private static final int SERVICE_HOST_PORT = 8079;

	private IPAddressResolver ipResolver = null;

	@Inject
	public DriverConfigProvider_Goro(IPAddressResolver ipResolver) {
		this.ipResolver = ipResolver;
	}

    @Override
    public void setIpResolver(IPAddressResolver ipResolver) {
        this.ipResolver = ipResolver;
    }

    @Override
    public String getApiBase() {
        // Carries a trailing slash, unlike the image base URL.
        return "http://172.16.121.76:8080/EasyTaxi/api/";
    }

    @Override
    public String getImageHostBaseAddres() {
        return "http://172.16.121.76:8080/EasyTaxi";
    }

    @Override
    public String getReportBase() {
        return "http://172.16.121.76:8080/EasyTaxi/driver/";
    }

    @Override
    public String getS2DMServiceHost() {
        return "172.16.121.76";
    }

    @Override
    public int getS2DMServicePort() {
        return SERVICE_HOST_PORT;
    }

}
