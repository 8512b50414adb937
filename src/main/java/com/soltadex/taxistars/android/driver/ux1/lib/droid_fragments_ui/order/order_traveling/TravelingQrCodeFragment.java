/*
 * Traveling-state panel that inflates the QR-code layout and binds the model's inner driver bean
 * and its wrapper. It has no order binding, timer or click handling, and refresh only defers to
 * the base class.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderTravelingQrCodeBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class TravelingQrCodeFragment extends BaseTSFragment {

	private OrderTravelingQrCodeBinding binding = null;
	
	public TravelingQrCodeFragment() {
		super();
	}
	
	@Override protected void onViewInflated() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_traveling_qr_code_fragment, container, false);
		// Both the inner driver bean and its wrapper are bound, so the layout can use fields from
		// either.
		binding.setDrvBean(mModel.getDriverBean().getDriverBean());		
		binding.setDrvBeanWraper(mModel.getDriverBean());		
		return binding.getRoot();
	}
	
	@Override
	public void refresh() {
		super.refresh();

	}
}
