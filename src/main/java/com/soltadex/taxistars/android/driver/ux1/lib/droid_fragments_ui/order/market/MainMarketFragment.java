/*
 * Hosts one child fragment for a market order and switches it by state: the presenter state shows
 * MarketOrderFragment, and the map state shows the order on a map. Each state change creates the
 * child for the new state and passes it the stored order.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseSingleHostWithStatesFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.Map;

public class MainMarketFragment extends BaseSingleHostWithStatesFragment implements IMarketOrder
{
    private MarketOrder mMarketOrder = null;

    public MainMarketFragment()
    {
        super("STATE_PRESENTER");
    }

    @Override
    protected void onViewInflated()
    {
        setState("STATE_PRESENTER");
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> data)
    {
        if ("EVENT_MANUAL_ORDER_PREVIEW_SHOW".equals(eventName))
        {
            setState("STATE_PRESENTER");
            return;
        }

        if ("EVENT_MAP_SHOW".equals(eventName))
        {
            setState("STATE_MAP");
            return;
        }

        if ("EVENT_MAP_HIDE".equals(eventName)) {
            // Hiding the map goes through the back press path, not through a direct switch to the
            // presenter state.
            onBackPressed();
            return;
        }

        if("EVENT_MENU_BACK".equals(eventName))
        {
            onBackPressed();
            return;
        }

        super.onEvent(eventName, data);
    }

    @Override
    public void setMarketOrder(MarketOrder order)
    {
        mMarketOrder = order;

        // If the fragment is not yet added, only the field changes. onViewInflated later enters
        // the presenter state, and the child gets the order then.
        if(isAdded())
        {
            setState("STATE_PRESENTER");
        }
    }

    @Override
    protected void onStateChanged(String state)
    {
        if("STATE_MAP".equals(state))
        {
            createFragment(MarketOrderMapFragment.class).setMarketOrder(mMarketOrder);

        }else {
            createFragment(MarketOrderFragment.class).setMarketOrder(mMarketOrder);

        }
    }
}
