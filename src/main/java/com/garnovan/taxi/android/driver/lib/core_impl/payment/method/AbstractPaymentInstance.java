package com.garnovan.taxi.android.driver.lib.core_impl.payment.method;

import com.google.gson.Gson;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;

/**
 * Description: abstract payment instance, contains generalized logic for creating a payment instance.
 *
 * @param <ParameterType> -> paymentInstance type parameter for communication with server
 */
public abstract class AbstractPaymentInstance<ParameterType> {

	private PaymentMethodsBean dataBean = null;
	private ParameterType parameters = null;

	/**
	 * Constructor
	 * @param dataBean -> the paymentInstance description.
	 * @param paymentInstanceParameterType -> the paymentInstance type.
	 */
	public AbstractPaymentInstance(PaymentMethodsBean dataBean, Class<ParameterType> paymentInstanceParameterType) {
		super();

		// A null bean is rejected here because every getter reads from it.
		if (dataBean == null) throw new IllegalArgumentException("missing PaymentMethodsBean");
		this.dataBean = dataBean;

		final String paramString = dataBean.getJsonInstanceInitializationParams();
		// Parameters stay null when the JSON string is null or blank, or when no parameter class
		// is given. Otherwise Gson builds a new ParameterType from the string.
		if (paramString != null && !"".equals(paramString.trim()) && paymentInstanceParameterType != null) {
			this.parameters = new Gson().fromJson(paramString, paymentInstanceParameterType);
		}
	}

	public String getInstanceName() {
		return dataBean.getPaymentInstanceName();
	}

	public Integer getInstanceID() {
		return dataBean.getPaymentInstanceID();
	}

	public String getMethodID() {
		return dataBean.getPaymentMethodID();
	}

	public ParameterType getParameters() {
		return parameters;
	}

	public boolean isInstanceIs(String instanceName){
		final String currentInstanceName=getInstanceName();
		// Returns false when this instance has no name, even if instanceName is also null.
		return (currentInstanceName != null && currentInstanceName.equals(instanceName));
	}

}
