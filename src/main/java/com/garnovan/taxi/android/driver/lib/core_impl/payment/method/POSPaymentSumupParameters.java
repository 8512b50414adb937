/*
 * Plain holder of SumUp point-of-sale settings: an affiliate key, a currency code, a receipt
 * email, a server timestamp and a min/max pair, each with a getter and setter. Every field starts
 * as null, so a getter returns null until its setter has run.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method;

/**
 * Description: this class specifies the sumup parameters
 */
public class POSPaymentSumupParameters {

	private String affiliateKey = null;
	private String currencyCode = null;
	private String receiptEmail = null;
	private Long serverTimestamp = null;
	/**
	 * Boxed Float, so an unset bound stays null rather than 0.
	 */
	private Float min = null;
	private Float max = null;

	public String getAffiliateKey() {
		return affiliateKey;
	}

	public void setAffiliateKey(String affiliateKey) {
		this.affiliateKey = affiliateKey;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getReceiptEmail() {
		return receiptEmail;
	}

	public void setReceiptEmail(String receiptEmail) {
		this.receiptEmail = receiptEmail;
	}

	public Long getServerTimestamp() {
		return serverTimestamp;
	}

	public void setServerTimestamp(Long serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public Float getMin() {
		return min;
	}

	public void setMin(Float min) {
		this.min = min;
	}

	public Float getMax() {
		return max;
	}

	public void setMax(Float max) {
		this.max = max;
	}
}
