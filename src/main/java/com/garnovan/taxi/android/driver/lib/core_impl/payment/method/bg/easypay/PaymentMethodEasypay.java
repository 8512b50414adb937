package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentMethod;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

/**
 * Description: this class defines the POS parteners(easypay) method
 */
public class PaymentMethodEasypay extends AbstractPaymentMethod {

	/**
	 * isMethodIs compares against this value.
	 */
	public static final String METHOD_ID = "easypaybg";
	public static final String INSTANCE_EASYPAY_DRIVER_TOPUP = "EasyPayDriverTopUp";
	public static final String INSTANCE_EASYPAY_DRIVER_CACHOUT = "EasyPayDriverCashout";
	
	
    private DriverServiceProxy mProxy = null;
	/**
	 * Constructor
	 * 
	 */
	public PaymentMethodEasypay(DriverServiceProxy proxy) {
		super(METHOD_ID);
        mProxy = proxy;
	}

	@Override
	public void createInstance(PaymentMethodsBean dataBean) {
		// Null beans and unrecognised instance names are ignored. Names must match exactly,
		// including case.
		if(dataBean!=null){
			if(INSTANCE_EASYPAY_DRIVER_TOPUP.equals(dataBean.getPaymentInstanceName())){
				addInstance(new PaymentInstanceEasypayDriverTopup(mProxy,dataBean, EasyPayDriverTopUpParameters.class));
			} else if(INSTANCE_EASYPAY_DRIVER_CACHOUT.equals(dataBean.getPaymentInstanceName())){
				addInstance(new PaymentInstanceEasypayDriverCachout(dataBean));
			}
		}
	}

	/**
	 * Check if the instance is with the name passed as an argument
	 * 
	 * @return true if the given instance is {@link PaymentInstanceEasypayDriverTopup} or
	 * {@link PaymentInstanceEasypayDriverCachout}, otherwise false.
	 */
	@Override
	public boolean isInstanceKnown(String instanceName) {
		// Must accept the same names that createInstance builds, because addInstance drops any
		// instance whose name fails this check.
		return INSTANCE_EASYPAY_DRIVER_TOPUP.equals(instanceName) || INSTANCE_EASYPAY_DRIVER_CACHOUT.equals(instanceName);
	}
}
