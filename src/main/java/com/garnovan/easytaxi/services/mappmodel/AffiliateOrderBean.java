/*
 * A mutable holder for an affiliate order's destination and venue code, with a toString that lists
 * both. Both fields start as null.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class AffiliateOrderBean {

	private String destination;
	private String venueCode;

	public String getDestination() {
		return destination;
	}

	public String getVenueCode() {
		return venueCode;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setVenueCode(String venueCode) {
		this.venueCode = venueCode;
	}

	@Override
	public String toString() {
		return "AffiliateOrderBean [venueCode=" + venueCode + ", destination="
				+ destination + "]";
	}

}
