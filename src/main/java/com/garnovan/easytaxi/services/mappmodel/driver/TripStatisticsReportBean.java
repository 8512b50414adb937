/*
 * Groups trip counters (accepted, rejected, finished and not-finished orders) with a distance and
 * an amount. They are plain values, set and read one at a time.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class TripStatisticsReportBean {
	/**
	 * Every counter is a boxed Integer and stays null until set, so a caller that unboxes one must
	 * handle null first.
	 */
	private Integer	acceptedOrders;
	/**
	 * amount is a String, unlike the Integer counters, so this class does no arithmetic or
	 * formatting on it.
	 */
	private String amount;
	private Integer	distance;

	private Integer	finishedOrders;
	private Integer notFinishedOrders;

	private Integer	rejectedOrders;

	public Integer getAcceptedOrders() {
		return acceptedOrders;
	}

	public String getAmount() {
		return amount;
	}

	public Integer getDistance() {
		return distance;
	}

	public Integer getFinishedOrders() {
		return finishedOrders;
	}

	public Integer getNotFinishedOrders() {
		return notFinishedOrders;
	}

	public Integer getRejectedOrders() {
		return rejectedOrders;
	}

	public void setAcceptedOrders(Integer acceptedOrders) {
		this.acceptedOrders = acceptedOrders;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setFinishedOrders(Integer finishedOrders) {
		this.finishedOrders = finishedOrders;
	}

	public void setNotFinishedOrders(Integer notFinishedOrders) {
		this.notFinishedOrders = notFinishedOrders;
	}

	public void setRejectedOrders(Integer rejectedOrders) {
		this.rejectedOrders = rejectedOrders;
	}

	@Override
	public String toString() {
		// Prints all six fields, the order counters first and then amount and distance.
		return "TripStatisticsReportBean [acceptedOrders=" + acceptedOrders
				+ ", rejectedOrders=" + rejectedOrders + ", finishedOrders="
				+ finishedOrders + ", notFinishedOrders=" + notFinishedOrders
				+ ", amount=" + amount + ", distance=" + distance + "]";
	}

}
