package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz;

/**
 * Description: this class specifies the Printec Allianz POS parameters
 */
public class POSPaymentrintecAllianzParameters {

	/**
	 * Boxed and null when absent from the source.
	 */
	private Float min = null;
	private Float max = null;
	private String receiptEmail = null;

	public Float getMin() {
		return min;
	}

	public Float getMax() {
		return max;
	}

	public String getReceiptEmail() {
		return receiptEmail;
	}
}
