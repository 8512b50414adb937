/*
 * Hosts one child fragment for a future order and switches it by state: the presenter state shows
 * a preview, and the map state shows the order on a map. setFutureOrder stores the order. Each
 * state change creates the child for the new state and hands it the stored order, so the child
 * gets the latest order set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseSingleHostWithStatesFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.Map;

public class MainFutureOrdersFragment extends BaseSingleHostWithStatesFragment
{
    private FutureOrderWrapper mFutureOrder = null;

    public MainFutureOrdersFragment()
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
        if ("EVENT_FUTURE_ORDER_PREVIEW_SHOW".equals(eventName))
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
            // Hiding the map is handled as a back press rather than a direct switch of state.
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

    public void setFutureOrder(FutureOrderWrapper order)
    {
        mFutureOrder = order;

        // Before the fragment is added, only the field changes. The child gets the order later,
        // when the view inflates and onViewInflated enters the presenter state.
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
            createFragment(FutureOrderMapFragment.class).setFutureOrder(mFutureOrder);

        }else {
            createFragment(FutureOrderPreviewFragment.class).setFutureOrder(mFutureOrder);

        }
    }
}
