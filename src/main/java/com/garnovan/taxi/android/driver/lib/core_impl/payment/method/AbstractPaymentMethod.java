package com.garnovan.taxi.android.driver.lib.core_impl.payment.method;

import com.garnovan.taxi.android.driver.lib.api.payment.IPaymentMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: this is the abstract implementation of a payment method
 * which holds its payment instances by name. It is extended by
 * all payment methods implementation.
 */
public abstract class AbstractPaymentMethod implements IPaymentMethod {

	private String methodID = null;

	private Map<String, AbstractPaymentInstance> instances = new HashMap<>();

	/**
	 * Constructor with payment method id.
	 *
	 * @param methodID The given method id.
	 */
	protected AbstractPaymentMethod(String methodID) {
		this.methodID = methodID;
	}

	/**
	 * Add a payment instance
	 *
	 * @param instance The given instance.
	 */
	protected void addInstance(AbstractPaymentInstance instance) {
		// Silently ignores null instances, unnamed ones, names not accepted by isInstanceKnown,
		// and duplicate names. For a duplicate, the first instance registered is kept.
		if (instance == null
				|| instance.getInstanceName() == null
				|| instances.containsKey(instance.getInstanceName())
				|| !isInstanceKnown(instance.getInstanceName())) return;
		instances.put(instance.getInstanceName(), instance);
	}

	/**
	 * Returns the payment instance with the given name, cast to the given class.
	 *
	 * @param instanceName The payment instance name.
	 * @param instanceClass The payment instance Class.
	 *
	 * @param <T> The payment instance generic type.
	 *
	 * @return The payment instance, or null if there is none or it is not of the given class.
	 */
	@Override
	public <T> T getInstance(String instanceName, Class<T> instanceClass) {
		if (instanceName == null) return null;
		Object obj = instances.get(instanceName);
		try {
			// A missing name yields null because cast passes null through. A stored instance of
			// another class also yields null instead of throwing.
			return instanceClass.cast(obj);
		} catch (ClassCastException e) {
			return null;
		}
	}

	/**
	 * Returns the payment method id
	 *
	 * @return The payment method id.
	 */
	@Override
	public String getMethodID() {
		return methodID;
	}

	/**
	 * Check if this payment method has the id passed as an argument.
	 *
	 * @param id The payment method id to compare with.
	 *
	 * @return true if the ids are equal, otherwise false.
	 */
	@Override
	public boolean isMethodIs(String id) {
		// A null methodID never matches, not even a null argument.
		return (methodID != null && methodID.equals(id));
	}

	/**
	 * Checks if PaymentInstance is not null.
	 *
	 * @param instanceName The PaymentInstance name.
	 *
	 * @return True if the given PaymentInstance is not null, otherwise false.
	 */
	@Override
	public boolean hasInstance(String instanceName) {
		// A null name returns false without a lookup; addInstance never stores a null key.
		return (instanceName != null && instances.get(instanceName)!=null);
	}

	/**
	 * Check if PaymentInstance is known.
	 *
	 * @param instanceName The PaymentInstance name.
	 *
	 * @return True if is PaymentInstance is known, otherwise false.
	 */
	public abstract boolean isInstanceKnown(String instanceName);
}
