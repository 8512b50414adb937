/*
 * Lists order preferences, each carrying a string label, and keeps a fixed sublist of the two
 * car-related ones, which getCarPreferences returns.
 */
package com.garnovan.easytaxi.tools;

import java.util.ArrayList;
import java.util.List;

public enum OrderPreferences {
	CAR_CARGO_SPACE("carCargoSpace"), CAR_SEATING_CAPACITY("carSeatingCapacity"), EL_PAYMENT_SUPPORT("elPaymentSupport");
	
	/**
	 * Filled once in the static block below and handed out as the same mutable list, so a caller
	 * that adds to it changes what every later caller sees.
	 */
	private static List<OrderPreferences> carPreferences = new ArrayList<OrderPreferences>();
	
	static {
		// EL_PAYMENT_SUPPORT is left out, so it never appears in the car list.
		carPreferences.add(CAR_CARGO_SPACE);
		carPreferences.add(CAR_SEATING_CAPACITY);
	}
	
	private String label = null;
	OrderPreferences(String label) {
		this.label = label;
	}
	
	public static List<OrderPreferences> getCarPreferences() {
		return carPreferences;
	}
	
	public String getLabel() {
		return label;
	}
}
