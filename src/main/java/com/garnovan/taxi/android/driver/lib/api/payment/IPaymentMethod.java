package com.garnovan.taxi.android.driver.lib.api.payment;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;

/**
 * A payment method (SumUp, EasyPay, ...) with its named payment instances.
 */
public interface IPaymentMethod {

	String getMethodID();

	boolean isMethodIs(String methodID);

	/**
	 * Creates and adds the instance the bean describes, if this method knows it.
	 */
	void createInstance(PaymentMethodsBean paymentMethodInstance);

	boolean hasInstance(String instanceName);

	<T> T getInstance(String instanceName, Class<T> instanceClass);
}
