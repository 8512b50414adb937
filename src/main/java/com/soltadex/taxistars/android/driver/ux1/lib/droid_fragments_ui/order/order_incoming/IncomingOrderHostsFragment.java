/*
 * Dual-host screen: the top host shows an OrderTopFragment bound to the model's current order and
 * the bottom host shows IncomingOrderFragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderDualHostFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderTopFragment;

/**
 * Fragments with two host places - top and bottom
 * 
 */
public class IncomingOrderHostsFragment extends BaseOrderDualHostFragment {

	@Override
	protected void onViewInflated() {
		OrderTopFragment topFragment = createTopFragment(OrderTopFragment.class);
		topFragment.setOrder(mModel.getOrderBean());
		createBottomFragment(IncomingOrderFragment.class);
	}
}
