/*
 * Carries aggregated trip figures: order count, a Long amount, an Integer distance and currency
 * text. It is filled either through the all-fields constructor or the no-argument constructor plus
 * setters. No conversion or validation happens here, and any field may be null.
 */
package com.garnovan.easytaxi.services.mappmodel.driver.v2;

public class TripStatisticsReportBean {

	private Integer orderCount;
	/**
	 * Kept as the raw Long. Unlike TransactionReportBean, there is no formatting helper here.
	 */
	private Long amount;
	private Integer distance;
	private String currency;

	public TripStatisticsReportBean() {
	}

	public TripStatisticsReportBean(Integer orderCount, Long amount, Integer distance, String currency) {
		super();
		this.orderCount = orderCount;
		this.amount = amount;
		this.distance = distance;
		this.currency = currency;
	}

	public Long getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public Integer getDistance() {
		return distance;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	@Override
	public String toString() {
		return "TripStatisticsReportBean [orderCount=" + orderCount + ", amount=" + amount + ", distance=" + distance
				+ ", currency=" + currency + "]";
	}

}
