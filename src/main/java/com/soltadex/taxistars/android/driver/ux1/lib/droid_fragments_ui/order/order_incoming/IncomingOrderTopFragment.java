/*
 * Top-area fragment that inflates the incoming-order top layout and binds the current order into
 * it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.IncomingTopFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Fragment with incoming order dialog
 * 
 */
public class IncomingOrderTopFragment extends BaseTSFragment {

	private IncomingTopFragmentBinding binding = null;
	private CurrentOrder mOrder = null;

	public IncomingOrderTopFragment() {
		mOrder = mModel.getOrderBean();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		IncomingTopFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.order_incoming_top_fragment, container, false);
		// The model's current order is bound first, then replaced by the order captured at
		// construction when that one is not null; so a null order at construction falls back to
		// whatever the model holds at view creation.
		binding.setOrder(mModel.getOrderBean());
		if (mOrder != null) {
			binding.setOrder(mOrder);
		}
		return binding.getRoot();
	}

	@Override
	protected void onViewInflated() {
		
	}

}
