/*
 * Child panel for the traveling stage: it inflates a data-binding layout and binds it to the
 * current order, the driver bean and the wrapper that holds that bean.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public class DFTravelingInfo extends BaseTSFragment {
	
	private OrderTravelingBinding binding = null;
	
	public DFTravelingInfo(){
		super();
		init();
	}

	private void init() {
		visableStates.add("ORD_TRAVELING");
		mLayoutID = R.layout.ux1_df_traveling_info_with_percent_new;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Because onCreateView is overridden, the layout is inflated here through data binding.
		// mLayoutID names the same layout.
		this.binding = DataBindingUtil.inflate(inflater, R.layout.ux1_df_traveling_info_with_percent_new, container, false);
		
		CurrentOrder bean = mModel.getOrderBean();
		this.binding.setOrder(bean);
		this.binding.setDrvBean( this.mModel.getDriverBean().getDriverBean() );
		this.binding.setDrvBeanWraper(this.mModel.getDriverBean());
		
		return  this.binding.getRoot();
	}
	
	/**
	 * Empty because the views are filled through the binding, not looked up.
	 */
	@Override
	protected void onViewInflated() {
		
	}

	
}
