package com.soltadex.core.lib.api_impl.geo.routegenerators;

import com.google.gson.Gson;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.resolvers.google.Geocoder;
import com.soltadex.core.lib.api_impl.geo.routegenerators.model.DirectionsResponce;
import com.soltadex.core.lib.api_impl.geo.routegenerators.model.DirectionsRoute;
import com.soltadex.core.lib.api_impl.geo.routegenerators.model.DirectionsStatus;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.io.IOException;
import java.util.Locale;

/**
 * Driving routes from Google's directions web service, on the host Geocoder.getHost() names.
 */
public class RouteGenerator implements IRouteGenerator {

	private static final Gson gson = new Gson();

	/**
	 * @return the first route found, with its points, distance and duration; null when the service
	 *         can't be reached or finds none
	 */
	@Override
	public Route getRoute(SimpleLocation slStart, SimpleLocation slEnd) {
		String url = String.format(Locale.US, "%s/maps/api/directions/json?origin=%f,%f&destination=%f,%f&mode=driving&sensor=false",
				Geocoder.getHost(), slStart.latitude, slStart.longitude, slEnd.latitude, slEnd.longitude);
		DirectionsResponce response;
		try {
			response = gson.fromJson(Geocoder.get(url), DirectionsResponce.class);
		} catch (IOException e) {
			GuiceIngector.getLogger().logCommunicationFail(url, e);
			return null;
		}
		if (response == null || response.getStatus() != DirectionsStatus.OK || response.getRoute() == null
				|| response.getRoute().isEmpty()) {
			return null;
		}
		DirectionsRoute route = response.getRoute().get(0);
		// Without waypoints a route has a single leg.
		DirectionsRoute.Leg leg = route.getLegs().get(0);
		return new Route(RouteHelpers.decodePoly(route.getOverview_polyline().getPoints()), leg.getDistance().getText(),
				leg.getDistance().getValue(), leg.getDuration().getText(), leg.getDuration().getValue());
	}
}
