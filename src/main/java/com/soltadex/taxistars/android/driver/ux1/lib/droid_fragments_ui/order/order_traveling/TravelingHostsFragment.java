/*
 * Container for the traveling state that, once its view is inflated, puts
 * OrderTopTravellingFragment in the top host and TravelingFragment in the bottom host.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderDualHostFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderTopTravellingFragment;

public class TravelingHostsFragment extends BaseOrderDualHostFragment {

    public TravelingHostsFragment() {
        super();
    }

    @Override
    protected void onViewInflated() {
        createTopFragment(OrderTopTravellingFragment.class);
        createBottomFragment(TravelingFragment.class);
    }
}
