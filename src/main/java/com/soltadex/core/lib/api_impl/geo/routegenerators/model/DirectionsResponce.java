/*
 * Holds one parsed directions response: a status value and a list of routes. The list is read and
 * written through getRoute and setRoute, and both fields stay null until set.
 */
package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

import java.util.List;

/**
 * Response of a directions request (JSON).
 * 
 */
public class DirectionsResponce {
	private List<DirectionsRoute> routes;
	private DirectionsStatus status;

	public DirectionsStatus getStatus() {
		return status;
	}

	public void setStatus(DirectionsStatus status) {
		this.status = status;
	}

	public List<DirectionsRoute> getRoute() {
		return routes;
	}

	public void setRoute(List<DirectionsRoute> routes) {
		this.routes = routes;
	}

}
