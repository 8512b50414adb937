package com.soltadex.core.lib.api_impl.geo.routegenerators;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.ArrayList;

/**
 * Route points from Google's encoded polyline format, and the length of a route.
 */
public class RouteHelpers {

	/**
	 * Mean earth radius in meters.
	 */
	private static final double EARTH_RADIUS = 6371008.8;

	/**
	 * Decodes an encoded polyline: each coordinate is a zigzag-encoded delta of 1e-5 degrees,
	 * written in 5-bit chunks offset by 63.
	 */
	public static ArrayList<SimpleLocation> decodePoly(String encoded) {
		ArrayList<SimpleLocation> points = new ArrayList<SimpleLocation>();
		int index = 0;
		int lat = 0;
		int lng = 0;
		while (index < encoded.length()) {
			int[] delta = new int[2];
			for (int i = 0; i < 2; i++) {
				int shift = 0;
				int result = 0;
				int b;
				do {
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			lat += delta[0];
			lng += delta[1];
			points.add(new SimpleLocation(lat / 1E5, lng / 1E5));
		}
		return points;
	}

	/**
	 * Sum of the great-circle (haversine) distances between consecutive points, rounded to meters.
	 */
	public static long getDistanceINMeters(ArrayList<SimpleLocation> points) {
		double distance = 0;
		for (int i = 1; i < points.size(); i++) {
			SimpleLocation from = points.get(i - 1);
			SimpleLocation to = points.get(i);
			double dLat = Math.toRadians(to.latitude - from.latitude);
			double dLng = Math.toRadians(to.longitude - from.longitude);
			double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.latitude))
					* Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
			distance += 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		}
		return Math.round(distance);
	}
}
