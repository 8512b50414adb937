/*
 * Dual host for the presenter state: the top half shows the model's current order, and the bottom
 * half is DrivingToClientFragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderDualHostFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderTopFragment;

public class DrivingToClientHostsFragment extends BaseOrderDualHostFragment {
    @Override
    protected void onViewInflated() {
        OrderTopFragment top = createTopFragment(OrderTopFragment.class);
        top.setOrder(mModel.getOrderBean());

        createBottomFragment(DrivingToClientFragment.class);
    }
}
