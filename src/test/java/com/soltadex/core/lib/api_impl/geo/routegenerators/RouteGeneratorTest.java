/*
 * Checks route code in two ways. First it decodes a fixed encoded polyline and compares the summed
 * leg lengths against Android's Location.distanceBetween. Then it fetches a route and a geocode
 * from an HttpServer on this machine that a system property names as the host. serve sets that
 * property and records each request's query, and clearHost removes the property after every test
 * so later tests start without it.
 */
package com.soltadex.core.lib.api_impl.geo.routegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.Geocoder;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.GeocoderRequestBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteGeneratorTest {

	/** Google's documented example: (38.5, -120.2), (40.7, -120.95), (43.252, -126.453). */
	private static final String POLYLINE = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

	@Test
	public void polylineDistanceMatchesAndroid() {
		ArrayList<SimpleLocation> points = RouteHelpers.decodePoly(POLYLINE);
		assertEquals(3, points.size());
		assertEquals(43.252, points.get(2).getLatitude(), 1e-9);
		assertEquals(-126.453, points.get(2).getLongitude(), 1e-9);
		float[] a = new float[1];
		float[] b = new float[1];
		Location.distanceBetween(38.5, -120.2, 40.7, -120.95, a);
		Location.distanceBetween(40.7, -120.95, 43.252, -126.453, b);
		// The sum of the two Android distances is the reference; the helper's total may differ
		// from it by half a percent.
		assertEquals(a[0] + b[0], RouteHelpers.getDistanceINMeters(points), (a[0] + b[0]) * 0.005);
	}

	/**
	 * Query string of the last request the local server received, written by the server's handler.
	 */
	private final String[] query = new String[1];

	/** A server on this machine answering path with body; the host setting points at it. */
	private HttpServer serve(String path, String json) throws Exception {
		final byte[] body = json.getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext(path, exchange -> {
			query[0] = exchange.getRequestURI().getQuery();
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		// Points the host setting at this server, so the route and geocode requests in these tests
		// arrive here.
		System.setProperty(Geocoder.HOST_PROPERTY, "http://localhost:" + server.getAddress().getPort());
		return server;
	}

	@After
	public void clearHost() {
		System.clearProperty(Geocoder.HOST_PROPERTY);
	}

	@Test
	public void routeComesFromTheConfiguredHost() throws Exception {
		HttpServer server = serve("/maps/api/directions/json", "{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\"" + POLYLINE
				+ "\"},\"legs\":[{\"distance\":{\"text\":\"787 km\",\"value\":787000},"
				+ "\"duration\":{\"text\":\"8 hours\",\"value\":28800}}]}]}");
		Route route = new RouteGenerator().getRoute(new SimpleLocation(38.5, -120.2), new SimpleLocation(43.252, -126.453));
		server.stop(0);
		// Coordinates go out with six decimals: 38.5 becomes 38.500000 and -126.453 becomes
		// -126.453000.
		assertTrue(query[0].startsWith("origin=38.500000,-120.200000&destination=43.252000,-126.453000"));
		// Distance and duration come from the first leg's value fields and its duration text; the
		// three route items match the three points decoded from overview_polyline.
		assertEquals(787000, route.getDistanceInMeters());
		assertEquals("8 hours", route.getDuration());
		assertEquals(28800, route.getDurationInSeconds());
		assertEquals(3, route.getRouteItems().size());
	}

	@Test
	public void geocoderAsksTheConfiguredHost() throws Exception {
		HttpServer server = serve("/maps/api/geocode/json", "{\"status\":\"ZERO_RESULTS\",\"results\":[]}");
		String json = new Geocoder().geocode(new GeocoderRequestBuilder().setAddress("Vitosha 1").setLanguage("bg").getGeocoderRequest());
		server.stop(0);
		assertEquals("{\"status\":\"ZERO_RESULTS\",\"results\":[]}", json);
		// The space in the address is form-encoded as a plus sign, and geocode returns the reply
		// body unchanged.
		assertTrue(query[0].contains("address=Vitosha+1") && query[0].contains("language=bg"));
	}
}
