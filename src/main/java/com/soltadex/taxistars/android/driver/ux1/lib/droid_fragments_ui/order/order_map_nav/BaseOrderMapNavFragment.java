/*
 * Base class for the order map navigation panels. The constructor fetches the map command object
 * and the locator from the Guice injector. setOrder stores an order and then calls the subclass
 * hook onNewOrder, so each panel can refresh.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

abstract class BaseOrderMapNavFragment extends BaseTSFragment
{
    protected BaseOrder mOrder = null;
    protected DriverMapExpansion mapImpl = null;
    protected ILocator mLocator = null;

    public BaseOrderMapNavFragment()
    {
        mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
        mLocator = GuiceIngector.getInstance(ILocator.class);
    }

    /**
     * mOrder is assigned before onNewOrder runs because subclasses read mOrder inside that hook.
     * The hook may run before the view exists, so subclasses guard against a null binding.
     */
    public void setOrder(BaseOrder order) {
        mOrder = order;
        onNewOrder();
    }

    @Override
    protected void onViewInflated() {

    }

    abstract protected void onNewOrder();
}
