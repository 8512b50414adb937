/*
 * Holds the timeout, amount and final trip price for an electronic payment step. S2DMCommaCodec
 * writes them as three comma-separated Long values in that order.
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class OrderProcessingElPayment {

	@S2DMCommaPos(0)
	public Long elPaymentTimeout;
	
	@S2DMCommaPos(1)
	public Long amount;

	@S2DMCommaPos(2)
	public Long finalTripPrice;

	public OrderProcessingElPayment() {
	}
	
	public OrderProcessingElPayment(Long elPaymentTimeout, Long amount,
			Long finalTripPrice) {
		super();
		this.elPaymentTimeout = elPaymentTimeout;
		this.amount = amount;
		this.finalTripPrice = finalTripPrice;
	}

}
