/*
 * Wraps a required PaymentMethodsBean, passing its ID, method, name and params getters through to
 * it, and pairs it with an optional parsed object of the caller's type. Equality and hashing
 * follow the bean's payment instance ID, so a wrapper compares equal to another wrapper, a bean or
 * an Integer that carries the same ID.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;

public class PaymentInstanceWraper<InstanceType>{
	private PaymentMethodsBean paymentInstance=null;
	private InstanceType parsedInstance=null;	
	
	public PaymentInstanceWraper(PaymentMethodsBean paymentInstance) {
		
		// Rejecting null here lets every getter, equals and hashCode use the bean without further
		// checks.
		if(paymentInstance==null) throw new NullPointerException("paymentInstance is null in PaymentInstanceWraper");
		this.paymentInstance = paymentInstance;
		
	}
	
	
	public void setParsedInstance(InstanceType parsedInstance){
		this.parsedInstance = parsedInstance;
	}
	
	/**
	 * @return parsed instance
	 */
	public InstanceType getParsedInstance(){
		return parsedInstance;
	}
	
	public Integer getPaymentInstanceID(){
		return paymentInstance.getPaymentInstanceID();
	}

	public String getPaymentMethodID() {
		return paymentInstance.getPaymentMethodID();
	}

	public String getPaymentInstanceName() {
		return paymentInstance.getPaymentInstanceName();
	}


	public String getJsonInstanceInitializationParams() {
		return paymentInstance.getJsonInstanceInitializationParams();
		
	}


	@Override
	public boolean equals(Object o) {

		// With a null ID, or an argument of any other type, this falls back to identity; for
		// example, a wrapper with ID 7 equals Integer.valueOf(7).
		if(o!=null && paymentInstance.getPaymentInstanceID()!=null){

			if(o instanceof PaymentInstanceWraper<?>){
				return paymentInstance.getPaymentInstanceID().equals(((PaymentInstanceWraper<?>)o).getPaymentInstanceID());
			} else if(o instanceof  PaymentMethodsBean){
				return paymentInstance.getPaymentInstanceID().equals(((PaymentMethodsBean)o).getPaymentInstanceID());
			} else if (o instanceof Integer){
				return paymentInstance.getPaymentInstanceID().equals(o);
			}

		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Mirrors equals: an ID-based hash when the ID is set, and the identity hash otherwise.
		return paymentInstance.getPaymentInstanceID()!=null ?paymentInstance.getPaymentInstanceID().hashCode():super.hashCode();
	}

}
