/*
 * Payment instance for the EasyPay driver cashout that adds nothing to its base class; the null
 * parameter type means no JSON is parsed and getParameters returns null.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;

/**
 * Description: this class handles partner Cashout
 */
public class PaymentInstanceEasypayDriverCachout extends
	AbstractPaymentInstance<Void> {

	public PaymentInstanceEasypayDriverCachout(PaymentMethodsBean dataBean) {
		super(dataBean, null);
	}

}
