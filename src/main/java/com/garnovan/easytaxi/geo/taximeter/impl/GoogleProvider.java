/*
 * Estimates trip distance and time from a routing lookup between a trip's start and end points.
 * Each TripData input triggers one route request. Distances become kilometres and durations
 * minutes, rounded by PricingHelper and written into the context.
 */
package com.garnovan.easytaxi.geo.taximeter.impl;

import com.garnovan.easytaxi.geo.taximeter.api.BaseAmountProvider;
import com.garnovan.easytaxi.pricing.tools.PricingHelper;
import com.garnovan.easytaxi.tools.geo.TrackPoint;
import com.garnovan.easytaxi.tools.routing.google.Route;
import com.garnovan.easytaxi.tools.routing.google.RouteGenerator;
import com.garnovan.easytaxi.tools.routing.google.SimpleLocation;

import java.util.List;

public class GoogleProvider extends BaseAmountProvider<GoogleProvider.TripData> {

	private String encodedPolyLine = "";

	public GoogleProvider() {
		super(new String[]{"TIME_IN_TRIP", "DISTANCE"});
	}

	@Override
	protected void doAddSensorData(TripData input) {
		List<Route> routes = RouteGenerator.getInstance().getGoogleRoute(
				new SimpleLocation(input.start.getLat(), input.start.getLng()), new SimpleLocation(input.end.getLat(), input.end.getLng()));

		// With no routes, the context keeps its previous values.
		if (routes == null) {
			return;
		}

		// With several routes, each overwrites the last, so the final route's values and polyline
		// remain.
		for (Route route : routes) {
			double dist = PricingHelper.round((double) route.getDistanceInMeters() / 1000.0);
			double time = PricingHelper.round((double) route.getDurationInSeconds() / 60.0);
			encodedPolyLine = route.getRoutePoints();
			
			this.mCtx.updateAmount("DISTANCE", dist);
			this.mCtx.updateAmount("TIME_IN_TRIP", time);
		}

		return;
	}

	/**
	 * Input pair for one lookup; both points must be non-null because their coordinates are read.
	 */
	public static final class TripData {
		public TripData(TrackPoint start, TrackPoint end) {
			this.start = start;
			this.end = end;
		}

		public TrackPoint getEnd() {
			return end;
		}

		public TrackPoint getStart() {
			return start;
		}

		protected TrackPoint start;
		protected TrackPoint end;
	}
}
