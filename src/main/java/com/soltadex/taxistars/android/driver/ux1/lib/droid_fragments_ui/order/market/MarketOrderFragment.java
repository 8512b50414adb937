/*
 * Shows a market order as two stacked children: a top fragment in the dashboardTop container and a
 * preview in dashboardBottom. The order may arrive before or after the view exists. It is held in
 * a field and pushed to both children once they are created, and refresh reaches both containers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMarketFutureTopFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

public class MarketOrderFragment extends BaseTSFragment implements IMarketOrder
{
    private MarketOrder mMarketOrder = null;

    private MarketOrderPreviewFragment marketOrderPreviewFragment = null;

    private OrderMarketFutureTopFragment orderTopFragment = null;

    public MarketOrderFragment()
    {
        mLayoutID = R.layout.dashboard_map_order_hosts_fragment;
    }

    @Override
    protected void onViewInflated()
    {
        orderTopFragment = createFragment(OrderMarketFutureTopFragment.class, R.id.dashboardTop);
        // The children are created here, so an order set before inflation is applied below rather
        // than in setMarketOrder.
        marketOrderPreviewFragment = createFragment(MarketOrderPreviewFragment.class, R.id.dashboardBottom);

        if(null!=mMarketOrder)
        {
            marketOrderPreviewFragment.setMarketOrder(mMarketOrder);
            orderTopFragment.setOrder(mMarketOrder);
        }
    }

    @Override
    public void refresh()
    {
        super.refresh();

        refresh(R.id.dashboardBottom);
        refresh(R.id.dashboardTop);
    }

    @Override
    public void setMarketOrder(MarketOrder order)
    {
        // A null order clears the stored order and throws, and the children keep the order they
        // last received.
        if(null== order)
        {
            mMarketOrder = null;
            throw new NullPointerException();
        }

        mMarketOrder = order;

        if(null!= marketOrderPreviewFragment)
        {
            marketOrderPreviewFragment.setMarketOrder(mMarketOrder);
            orderTopFragment.setOrder(mMarketOrder);
        }
    }
}
