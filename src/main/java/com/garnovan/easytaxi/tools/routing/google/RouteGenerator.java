package com.garnovan.easytaxi.tools.routing.google;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Driving routes from Google's directions web service. The host comes from the system property
 * google.maps.api.host, so a run can point it at a server on this machine.
 */
public class RouteGenerator {

	public static final String HOST_PROPERTY = "google.maps.api.host";

	private static final RouteGenerator instance = new RouteGenerator();

	public static RouteGenerator getInstance() {
		return instance;
	}

	/**
	 * @return the routes the service offers from start to end, each with its legs summed; null
	 *         when the service can't be reached or finds none
	 */
	public List<Route> getGoogleRoute(SimpleLocation start, SimpleLocation end) {
		String url = String.format(Locale.US, "%s/maps/api/directions/json?origin=%f,%f&destination=%f,%f&mode=driving",
				System.getProperty(HOST_PROPERTY, "https://maps.googleapis.com"), start.getLatitude(),
				start.getLongitude(), end.getLatitude(), end.getLongitude());
		JsonObject response;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
				response = JsonParser.parseReader(in).getAsJsonObject();
			} finally {
				conn.disconnect();
			}
		} catch (IOException | RuntimeException e) {
			System.err.println("Directions request failed: " + url + " " + e);
			return null;
		}
		if (!response.has("status") || !"OK".equals(response.get("status").getAsString())) {
			return null;
		}
		List<Route> routes = new ArrayList<Route>();
		for (JsonElement r : response.getAsJsonArray("routes")) {
			JsonObject route = r.getAsJsonObject();
			int distance = 0;
			int duration = 0;
			for (JsonElement l : route.getAsJsonArray("legs")) {
				JsonObject leg = l.getAsJsonObject();
				distance += leg.getAsJsonObject("distance").get("value").getAsInt();
				duration += leg.getAsJsonObject("duration").get("value").getAsInt();
			}
			routes.add(new Route(distance, duration, route.getAsJsonObject("overview_polyline").get("points").getAsString()));
		}
		return routes.isEmpty() ? null : routes;
	}
}
