/*
 * Base for payment fragments that send POS payments and the amount-screen back action to a
 * PaymentMultiStateActivity instead of a delegate interface, doing nothing while none is set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public abstract class BasePaymentTSFragment extends BaseTSFragment {

	protected PaymentMultiStateActivity paymentMultiStateActivity = null;
	protected CurrentOrder mCurrentOrder = null;
	
	public BasePaymentTSFragment() {
		super();
		mCurrentOrder = mModel.getOrderBean();
	}
	
	/**
	 * Passes explicit dependencies to the superclass. Unlike the no-argument constructor, it does
	 * not read the order, so mCurrentOrder stays null.
	 */
	public BasePaymentTSFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
		super(preferencies, model, commands);
	}

	
	/**
	 * Must be called before doPayment or onPOSTypeAmountBack can have any effect.
	 */
	public void setPaymentMultiStateActivity(PaymentMultiStateActivity paymentMultiStateActivity) {
		this.paymentMultiStateActivity = paymentMultiStateActivity;
	}
	
	
	public void doPayment(Long amount) {
		if(paymentMultiStateActivity!=null)
			paymentMultiStateActivity.doPOSPayment(amount);
	}
	
	public void onPOSTypeAmountBack() {
		if(paymentMultiStateActivity!=null){
			paymentMultiStateActivity.onPOSTypeAmountBack();
		}
	}
}
