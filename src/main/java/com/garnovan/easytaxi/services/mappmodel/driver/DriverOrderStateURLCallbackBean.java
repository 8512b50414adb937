/*
 * Pairs an order state with an external URL and a description. DriverOrderBean keeps these in a
 * list that addOrderStateUrlCallback creates on the first add. Neither constructor checks its
 * arguments, so any field may be null.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class DriverOrderStateURLCallbackBean {
	
	private String orderState;
	private String externalSystemURL;
	private String description;
	
	/**
	 * Leaves all three fields null, so the bean can be built empty and filled later through its
	 * setters.
	 */
	public DriverOrderStateURLCallbackBean() {
		// default
	}
	
	public DriverOrderStateURLCallbackBean(String orderState, String externalSystemURL, String description) {
		this.orderState = orderState;
		this.externalSystemURL = externalSystemURL;
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the externalSystemURL
	 */
	public String getExternalSystemURL() {
		return externalSystemURL;
	}

	public String getOrderState() {
		return orderState;
	}
	
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param externalSystemURL the externalSystemURL to set
	 */
	public void setExternalSystemURL(String externalSystemURL) {
		this.externalSystemURL = externalSystemURL;
	}

	/**
	 * @param orderState the orderState to set
	 */
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	@Override
	public String toString() {
		// String concatenation prints any unset field as "null" instead of throwing.
		return "DriverOrderStateURLCallbackBean [orderState=" + orderState
				+ ", externalSystemURL=" + externalSystemURL + ", description="
				+ description + "]";
	}
}
