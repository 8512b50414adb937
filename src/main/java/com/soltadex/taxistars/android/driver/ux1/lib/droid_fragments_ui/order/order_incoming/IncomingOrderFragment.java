/*
 * Plain (non-map) incoming-order view. onCreateView inflates the layout and binds the current
 * order, the ETA manager, the remaining time and this fragment as the command handler, then hands
 * the same order to a DFOrderInfo found among the parent's children. onTick, driven by the base
 * class ticker, rewrites the remaining time on each tick.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.IncomingOrderBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.DFOrderInfo;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Fragment with incoming order dialog
 * 
 */
public class IncomingOrderFragment extends BaseIncomingOrderFragment {

	private IncomingOrderBinding binding = null;
	private CurrentOrder mCurrentOrder = null;  

	public IncomingOrderFragment() {
		// The order is read once when the fragment is constructed and reused for every view it
		// creates.
		mCurrentOrder = mModel.getOrderBean();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_incoming_fragment, container, false);
		binding.setOrder(mCurrentOrder);
		binding.setEtaManager(mEtaManager);
		binding.setRemainingTime(getIncomingOrderTimer());
		binding.setCommands(this);
		
		// Looks the order info fragment up in the parent's child manager, so this fragment must be
		// hosted inside a parent fragment.
		Fragment orderInfoFragment = getParentFragment().getChildFragmentManager().findFragmentById(R.id.orderInfoFragment);
		if (orderInfoFragment instanceof DFOrderInfo) {
			((DFOrderInfo)orderInfoFragment).setOrder(mCurrentOrder);
		}
		

		return binding.getRoot();
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void onTick() {
		// Before onCreateView the binding is null, so ticks arriving then are skipped.
		if (binding != null) {
			binding.setRemainingTime(getIncomingOrderTimer());
		}
	}

}
