package com.soltadex.core.lib.api_impl.geo.resolvers.google;

import com.google.code.geocoder.model.GeocoderRequest;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks Google's geocoding web service and returns its JSON answer as text; the query is the one
 * geocoder-java builds. The host comes from the system property google.maps.api.host, so a run
 * can point it at a server on this machine (e.g. http://localhost:8089).
 */
public class Geocoder {

	public static final String HOST_PROPERTY = "google.maps.api.host";

	private static final Query QUERY = new Query();

	public static String getHost() {
		return System.getProperty(HOST_PROPERTY, "https://maps.googleapis.com");
	}

	/**
	 * @return the JSON answer, or null when the service can't be reached
	 */
	public String geocode(GeocoderRequest request) {
		String url = null;
		try {
			url = getHost() + QUERY.of(request);
			return get(url);
		} catch (IOException e) {
			GuiceIngector.getLogger().logCommunicationFail(url, e);
			return null;
		}
	}

	/**
	 * GETs the url and returns the body read as UTF-8; any answer but 200 is an IOException.
	 */
	public static String get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Reaches geocoder-java's own query building (path and parameters, URL encoded).
	 */
	private static class Query extends com.google.code.geocoder.Geocoder {

		String of(GeocoderRequest request) throws IOException {
			return getURLQuery(request).toString();
		}
	}
}
