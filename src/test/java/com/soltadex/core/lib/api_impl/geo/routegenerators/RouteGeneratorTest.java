package com.soltadex.core.lib.api_impl.geo.routegenerators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.Geocoder;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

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
		assertEquals(a[0] + b[0], RouteHelpers.getDistanceINMeters(points), (a[0] + b[0]) * 0.005);
	}

	@Test
	public void routeComesFromTheConfiguredHost() throws Exception {
		final String[] query = new String[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/maps/api/directions/json", exchange -> {
			query[0] = exchange.getRequestURI().getQuery();
			byte[] body = ("{\"status\":\"OK\",\"routes\":[{\"overview_polyline\":{\"points\":\"" + POLYLINE
					+ "\"},\"legs\":[{\"distance\":{\"text\":\"787 km\",\"value\":787000},"
					+ "\"duration\":{\"text\":\"8 hours\",\"value\":28800}}]}]}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		System.setProperty(Geocoder.HOST_PROPERTY, "http://localhost:" + server.getAddress().getPort());
		try {
			Route route = new RouteGenerator().getRoute(new SimpleLocation(38.5, -120.2), new SimpleLocation(43.252, -126.453));
			assertTrue(query[0].startsWith("origin=38.500000,-120.200000&destination=43.252000,-126.453000"));
			assertEquals(787000, route.getDistanceInMeters());
			assertEquals("8 hours", route.getDuration());
			assertEquals(28800, route.getDurationInSeconds());
			assertEquals(3, route.getRouteItems().size());
		} finally {
			System.clearProperty(Geocoder.HOST_PROPERTY);
			server.stop(0);
		}
	}
}
