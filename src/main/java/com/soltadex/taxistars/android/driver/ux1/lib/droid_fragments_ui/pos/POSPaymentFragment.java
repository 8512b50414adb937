/*
 * Runs a two-step POS payment flow in one frame: an amount-entry fragment and a tips fragment,
 * each handed this fragment as its callback target. The stored amount decides which step is
 * placed, and routing waits until onViewInflated has found the host frame. The steps call back
 * through onTypeAmountPay to move forward and onTipsBack to go back; on the way back, the driver
 * model's current state decides between re-entering the amount and leaving through
 * onPOSTypeAmountBack.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.widget.FrameLayout;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.BasePaymentFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;

public class POSPaymentFragment extends BasePaymentFragment {
	
	private Long mAmount = null;
	private FrameLayout mHost = null;
	private AbstractPaymentInstance mPaymentInstance = null;
	
	///////////////////////////////////////////////////////////////////////////
	public POSPaymentFragment() {
		super ();
		init ();
	}
	
	private void init () {
		mLayoutID = R.layout.single_frame_host;
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void setAmount ( final Long value ) {
		mAmount = value;
		
		initFragment();
	}
	
	@Override
	protected void onViewInflated() {
		mHost = (FrameLayout)view.findViewById(R.id.hostSingleFrame);
		
		initFragment();
	}
	
	private void initFragment () {
		if ( mHost != null ) {
			if ( mAmount != null && mAmount > 0 ) {
				initTipsFragment();
			} else {
				initTypeAmountFragment ();
			}
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void onTipsBack () {
		// Only in STATE_POS_PAYMENT does back from tips return to amount entry; in any other state
		// it leaves the flow through onPOSTypeAmountBack.
		if ( "STATE_POS_PAYMENT".equals(
				mModel.getCurrentState() ) ) {
			initTypeAmountFragment();
		} else {
			onPOSTypeAmountBack();
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void onTypeAmountPay (final Long amount) {
		if ( amount != null && amount > 0 ) {
			mAmount = amount;
			initTipsFragment();
		}
	}
	
	//////////////////////////////////////////////////////////////////////
	private void initTipsFragment () {
		// Re-checks the amount so a null or non-positive value never reaches the tips step, e.g.
		// after setAmount(0L).
		if ( mAmount != null && mAmount > 0 ) {
			POSPaymentTips fragment = GuiceIngector.getInstance(POSPaymentTips.class);
			fragment.setAmount(mAmount);
			fragment.setPOSPayment( this );
			
			this.placeFragmentInHolder(fragment, mHost.getId());
		}
	}
	
	/**
	 * Uses mHost without a check; initFragment only calls it once the host is set, and the
	 * callbacks come from child fragments already placed in that host.
	 */
	private void initTypeAmountFragment () {
		POSPaymentTypeAmount fragment = GuiceIngector.getInstance(POSPaymentTypeAmount.class);
		// Passes mAmount through even when it is null or zero.
		fragment.setAmount( mAmount );
		fragment.setPOSPayment( this );
		this.placeFragmentInHolder(fragment, mHost.getId());
	}
}
