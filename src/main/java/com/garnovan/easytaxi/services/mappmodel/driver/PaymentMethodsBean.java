/*
 * Describes one payment method instance: its numeric instance ID, a method ID, a name, a server
 * timestamp and a JSON string of initialization parameters.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class PaymentMethodsBean {
	
	/**
	 * The instance ID is an Integer while the method ID is a String.
	 */
	private Integer paymentInstanceID;
	private String paymentMethodID;
	private String paymentInstanceName;
	private Long serverTimestamp; 
	/**
	 * Held as raw JSON text. Nothing here parses or validates it, so a malformed string passes
	 * through unchanged.
	 */
	private String jsonInstanceInitializationParams;
	
	public PaymentMethodsBean(){
		
	}

	public String getJsonInstanceInitializationParams() {
		return jsonInstanceInitializationParams;
	}

	public Integer getPaymentInstanceID() {
		return paymentInstanceID;
	}

	public String getPaymentInstanceName() {
		return paymentInstanceName;
	}

	public String getPaymentMethodID() {
		return paymentMethodID;
	}

	public Long getServerTimestamp() {
		return serverTimestamp;
	}

	public void setJsonInstanceInitializationParams(
			String jsonInstanceInitializationParams) {
		this.jsonInstanceInitializationParams = jsonInstanceInitializationParams;
	}

	public void setPaymentInstanceID(Integer paymentInstanceID) {
		this.paymentInstanceID = paymentInstanceID;
	}

	public void setPaymentInstanceName(String paymentInstanceName) {
		this.paymentInstanceName = paymentInstanceName;
	}

	public void setPaymentMethodID(String paymentMethodID) {
		this.paymentMethodID = paymentMethodID;
	}

	public void setServerTimestamp(Long serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	@Override
	public String toString() {
		// Prints the instance ID, method ID, name and the full JSON parameter string but not
		// serverTimestamp, so two beans that differ only in timestamp print alike.
		return "PaymentMethodsBean [paymentInstanceID=" + paymentInstanceID
				+ ", paymentMethodID=" + paymentMethodID
				+ ", paymentInstanceName=" + paymentInstanceName
				+ ", jsonInstanceInitializationParams="
				+ jsonInstanceInitializationParams + "]";
	}
	
	


}
