/*
 * Holds one pending transaction for a payment instance: its instance ID, a code, an amount and a
 * ttl, all settable, with a toString of the four.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PaymentMethodsPendingTransactionsBean {
	
	private Integer paymentInstanceID;
	private String code;
	/**
	 * The amount is an Integer, as in POSPaymentTransactionBean.
	 */
	private Integer amount;
	/**
	 * ttl is kept as a String, and nothing here parses or checks it.
	 */
	private String ttl;
	
	public PaymentMethodsPendingTransactionsBean(){
		
	}
		
	public Integer getAmount() {
		return amount;
	}
	public String getCode() {
		return code;
	}
	public Integer getPaymentInstanceID() {
		return paymentInstanceID;
	}
	public String getTtl() {
		return ttl;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setPaymentInstanceID(Integer paymentInstanceID) {
		this.paymentInstanceID = paymentInstanceID;
	}
	public void setTtl(String ttl) {
		this.ttl = ttl;
	}
	@Override
	public String toString() {
		return "PaymentMethodsPendingTransactionsBean [paymentInstanceID="
				+ paymentInstanceID + ", code=" + code + ", amount=" + amount
				+ ", ttl=" + ttl + "]";
	}
	

}
