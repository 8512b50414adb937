/*
 * Pairs an order ID with a payment code, which S2DMCommaCodec writes as the order ID, a comma,
 * then the code.
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class ElPaymentCode {

	@S2DMCommaPos(0)
	public Integer orderID;

	@S2DMCommaPos(1)
	public String code;

	public ElPaymentCode() {
	}

	public ElPaymentCode(Integer orderID, String code) {
		super();
		this.orderID = orderID;
		this.code = code;
	}

}
