/*
 * Carries the details of one public transit segment of a route: departure and arrival stops and
 * times, headsign, headway, line and number of stops. It is a plain data holder with one getter
 * and one setter per field and no other logic, and every field stays null until it is set.
 */
package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * Additional information about a public transit route segment
 * 
 */

public class TransitDetails {
	private TransitStop arrival_stop;
	private Time arrival_time;
	private TransitStop departure_stop;
	private Time departure_time;
	private String headsign;
	/**
	 * This is a boxed Double, so an unset headway reads as null rather than zero.
	 */
	private Double headway;
	private TransitLine line;
	/**
	 * This is also boxed, so an absent stop count stays null.
	 */
	private Double num_stops;

	public TransitStop getArrival_stop() {
		return arrival_stop;
	}

	public void setArrival_stop(TransitStop arrival_stop) {
		this.arrival_stop = arrival_stop;
	}

	public Time getArrival_time() {
		return arrival_time;
	}

	public void setArrival_time(Time arrival_time) {
		this.arrival_time = arrival_time;
	}

	public TransitStop getDeparture_stop() {
		return departure_stop;
	}

	public void setDeparture_stop(TransitStop departure_stop) {
		this.departure_stop = departure_stop;
	}

	public Time getDeparture_time() {
		return departure_time;
	}

	public void setDeparture_time(Time departure_time) {
		this.departure_time = departure_time;
	}

	public String getHeadsign() {
		return headsign;
	}

	public void setHeadsign(String headsign) {
		this.headsign = headsign;
	}

	public Double getHeadway() {
		return headway;
	}

	public void setHeadway(Double headway) {
		this.headway = headway;
	}

	public TransitLine getLine() {
		return line;
	}

	public void setLine(TransitLine line) {
		this.line = line;
	}

	public Double getNum_stops() {
		return num_stops;
	}

	public void setNum_stops(Double num_stops) {
		this.num_stops = num_stops;
	}

}
