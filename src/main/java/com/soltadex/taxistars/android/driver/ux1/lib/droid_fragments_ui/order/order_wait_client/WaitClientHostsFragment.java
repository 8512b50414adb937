/*
 * Builds the two-part waiting-client screen, with OrderTopFragment bound to the model's current
 * order on top and WaitClientFragment in the bottom holder.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderDualHostFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderTopFragment;

public class WaitClientHostsFragment extends BaseOrderDualHostFragment {
    @Override
    protected void onViewInflated() {
        createTopFragment(OrderTopFragment.class).setOrder(mModel.getOrderBean());
        createBottomFragment(WaitClientFragment.class);
    }
}
