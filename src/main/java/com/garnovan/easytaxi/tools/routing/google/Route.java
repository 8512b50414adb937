package com.garnovan.easytaxi.tools.routing.google;

/**
 * One driving route of the directions service: its length, its duration and its points as the
 * service's encoded polyline.
 */
public class Route {
	private final int distanceInMeters;
	private final int durationInSeconds;
	private final String routePoints;

	public Route(int distanceInMeters, int durationInSeconds, String routePoints) {
		this.distanceInMeters = distanceInMeters;
		this.durationInSeconds = durationInSeconds;
		this.routePoints = routePoints;
	}

	public int getDistanceInMeters() {
		return distanceInMeters;
	}

	public int getDurationInSeconds() {
		return durationInSeconds;
	}

	public String getRoutePoints() {
		return routePoints;
	}
}
