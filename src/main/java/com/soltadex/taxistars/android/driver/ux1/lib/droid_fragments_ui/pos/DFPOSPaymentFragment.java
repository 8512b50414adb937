/*
 * Hosts one payment step inside a single-frame layout and picks which setup step to run from the
 * stored amount: a positive amount leads to initTipsFragment, anything else to
 * initTypeAmountFragment. The choice waits until the host frame exists, so it is re-run both when
 * an amount is set and when the view is inflated, whichever happens last.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.widget.FrameLayout;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.BasePaymentTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;

public class DFPOSPaymentFragment extends BasePaymentTSFragment {
	
	/**
	 * Null or non-positive means no amount yet, which initFragment routes to the amount-entry
	 * step.
	 */
	private Long mAmount = null;
	private FrameLayout mHost = null;
	private AbstractPaymentInstance mPaymentInstance = null;
	
	///////////////////////////////////////////////////////////////////////////
	public DFPOSPaymentFragment() {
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
	
	/**
	 * Does nothing until onViewInflated has found the host; e.g. setAmount(500L) before inflation
	 * only stores 500, and the later inflation then routes to the tips step.
	 */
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
		initTypeAmountFragment ();
	}
	
	///////////////////////////////////////////////////////////////////////////
	public void onTypeAmountPay (final Long amount) {
		// Null, zero or negative amounts are ignored, so mAmount keeps its previous value.
		if ( amount != null && amount > 0 ) {
			mAmount = amount;
			initTipsFragment();
		}
	}
	
	//////////////////////////////////////////////////////////////////////
	private void initTipsFragment () {
	}
	
	private void initTypeAmountFragment () {
	}
}
