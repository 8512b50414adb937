/*
 * Base for payment fragments that forward POS requests, payments and the amount-screen back action
 * to an IPosPaymentActions delegate set from outside. Each call does nothing until the delegate is
 * set. The current order is read from the inherited model at construction.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class BasePaymentFragment extends BaseTSFragment {

	protected IPosPaymentActions posPaymentActions = null;
	protected CurrentOrder mCurrentOrder = null;
	
	public BasePaymentFragment() {
		super();
		mCurrentOrder = mModel.getOrderBean();
	}
	
	public void setIPosPaymentActions(IPosPaymentActions posPaymentActions) {

		this.posPaymentActions=posPaymentActions;
	}
	
	public void requestPOSPayment(Long amount) {
		if(posPaymentActions!=null)
			posPaymentActions.requestPOSPayment(amount);
	}

	public void doPayment(Long amount) {
		if(posPaymentActions!=null)
			posPaymentActions.doPOSPayment(amount);
	}
	
	public void onPOSTypeAmountBack() {
		if(posPaymentActions!=null){
			posPaymentActions.onPOSTypeAmountBack();
		}
	}
}
