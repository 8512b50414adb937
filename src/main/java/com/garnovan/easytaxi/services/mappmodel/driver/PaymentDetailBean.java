/*
 * Holds the money breakdown of one trip payment: price, trip cost, amount received, amount
 * remaining, tip and a status, with a full-argument constructor and a toString of all six.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PaymentDetailBean {
	
	/**
	 * Each amount is stored as given. The bean does not compute remainingAmount from the others,
	 * so the caller must keep the figures consistent; setting receivedAmount to 500 leaves
	 * remainingAmount unchanged.
	 */
	private Long price;
	private Long tripCost;
	private Long receivedAmount;
	private Long remainingAmount;
	/**
	 * Tip is an Integer while the other amounts are Longs.
	 */
	private Integer tip;
	private DriverPaymentStatus paymentStatus;
	
	public PaymentDetailBean(){
		super();
	}
	
	/**
	 * The Long arguments come in the order price, tripCost, receivedAmount, remainingAmount, and
	 * swapping two of them still compiles.
	 */
	public PaymentDetailBean(Long price, Long tripCost, Long receivedAmount, Long remainingAmount,
			Integer tip, DriverPaymentStatus paymentStatus) {
		super();
		this.price = price;
		this.tripCost = tripCost;
		this.receivedAmount = receivedAmount;
		this.remainingAmount = remainingAmount;
		this.tip = tip;
		this.paymentStatus = paymentStatus;
	}

	public DriverPaymentStatus getPaymentStatus() {
		return paymentStatus;
	}

	public Long getPrice() {
		return price;
	}

	public Long getReceivedAmount() {
		return receivedAmount;
	}

	public Long getRemainingAmount() {
		return remainingAmount;
	}

	public Integer getTip() {
		return tip;
	}

	public Long getTripCost() {
		return tripCost;
	}

	public void setPaymentStatus(DriverPaymentStatus paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public void setReceivedAmount(Long receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	public void setRemainingAmount(Long remainingAmount) {
		this.remainingAmount = remainingAmount;
	}

	public void setTip(Integer tip) {
		this.tip = tip;
	}

	public void setTripCost(Long tripCost) {
		this.tripCost = tripCost;
	}

	@Override
	public String toString() {
		return "PaymentDetailBean [price=" + price + ", tripCost=" + tripCost
				+ ", receivedAmount=" + receivedAmount + ", remainingAmount="
				+ remainingAmount + ", tip=" + tip + ", paymentStatus="
				+ paymentStatus + "]";
	}
	
	

}
