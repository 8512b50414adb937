/*
 * Traveling info panel that inflates its layout and binds the model's current order, the inner
 * driver bean and its wrapper. Both constructors register it for the ORD_TRAVELING state. Its
 * click and post-inflation hooks do nothing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class TravelingInfoFragment extends BaseTSFragment implements View.OnClickListener {

	private OrderTravelingBinding binding = null;
	@Inject
	private Handler handler = null;
	
	public TravelingInfoFragment() {
		super();
		init();
	}

	/**
	 * Injected constructor that passes preferences, model and state commands to the base class;
	 * both constructors end with init, so state registration and layout id are set either way.
	 */
	@Inject
	public TravelingInfoFragment(
			final IDriverPreferencies pPreferencies,
			final DriverModel pModel,
			final DriverStatesCommands pStatesCommands) {
			
			super(pPreferencies, pModel, pStatesCommands);
			init();
	}
	
	private void init(){
		// Adds ORD_TRAVELING to the inherited visableStates and records the layout in mLayoutID;
		// onCreateView inflates the same layout id directly rather than reading this field.
		visableStates.add("ORD_TRAVELING");
		mLayoutID = R.layout.ux1_df_traveling_info_with_percent_new;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.ux1_df_traveling_info_with_percent_new, container, false);
		binding.setOrder(mModel.getOrderBean());
		// Both the inner driver bean and its wrapper are bound, so the layout can use fields from
		// either.
		binding.setDrvBean(mModel.getDriverBean().getDriverBean());
		binding.setDrvBeanWraper(mModel.getDriverBean());
		return binding.getRoot();
	}

	@Override
	protected void onViewInflated() {	
	
	}

	@Override
	public void onClick(View v) {
	
	}

}
