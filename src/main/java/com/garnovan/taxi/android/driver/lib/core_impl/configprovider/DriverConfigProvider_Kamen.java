/*
 * Reads the web service host and port from a properties file on external storage once, at class
 * load, and builds every HTTP base URL from them. The S2DM host is that same host on fixed port
 * 8079. The values stay fixed until the process restarts.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.configprovider;

import android.os.Environment;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

@Singleton
public class DriverConfigProvider_Kamen implements IConfigProvider {

	/**
	 * Must stay above the two fields that read it, because static initialisers run in textual
	 * order and moving it down would leave it null there.
	 */
	private static Properties properties = initProperties();
	
	private static final String WEB_SERVICE_HOST = properties.getProperty("WEB_SERVICE_HOST", "webservice.example");
	private static final String WEB_SERVICE_PORT = properties.getProperty("WEB_SERVICE_HOST_PORT", "80");

	private static final int SERVICE_HOST_PORT = 8079;

	private IPAddressResolver ipResolver = null;

	@Inject
	public DriverConfigProvider_Kamen(IPAddressResolver ipResolver) {
		this.ipResolver = ipResolver;
	}

	@Override
	public String getImageHostBaseAddres() {
		return "http://" + WEB_SERVICE_HOST + ":" + WEB_SERVICE_PORT + "/EasyTaxi";
	}

	@Override
	public String getS2DMServiceHost() {
		return WEB_SERVICE_HOST;
	}

	@Override
	public int getS2DMServicePort() {
		return SERVICE_HOST_PORT;
	}

	@Override
	public String getApiBase() {
		return "http://" + WEB_SERVICE_HOST + ":" + WEB_SERVICE_PORT + "/EasyTaxi/api/";
	}

	@Override
	public String getReportBase() {
		return "http://" + WEB_SERVICE_HOST + ":" + WEB_SERVICE_PORT + "/EasyTaxi/driver/";
	}

	@Override
	public void setIpResolver(IPAddressResolver ipResolver) {
		this.ipResolver = ipResolver;		
	}
	
	/**
	 * Any failure, such as a missing file or denied storage access, is printed and an empty
	 * Properties is returned, so the built-in host default and port 80 apply.
	 */
	private static Properties initProperties(){
		Properties prop = new Properties();
		try {
			File sdcard = Environment.getExternalStorageDirectory();
			File file = new File(sdcard.getAbsolutePath() + "/Download/taxistars/taxistarsDriver.properties");
			FileInputStream in = new FileInputStream(file);
			try {
				prop.load(in);
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return prop;
	}
}
