/*
 * Future-order list filled with the process's driver future orders, with its own empty-list label.
 * Every change is posted to the UI thread, where the adapter is refilled. A click opens the
 * future-order preview only while the driver is on a break, free, or outside the service area.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.future_orders;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.IEventListener;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.HashMap;
import java.util.Map;

public class DriverFutureOrders extends AbstractFutureOrders
{
    public DriverFutureOrders()
    {
        super( R.string.driverFutureOrdersEmptyListLabel );
    }

    @Override
    public void onItemClick( IEventListener eventListener, int position )
    {
        String currentState = mModel.getCurrentState();

        // In any other state, including a null state, the click does nothing.
        if ( "DRV_STATE_BREAK".equals( currentState ) ||
                "DRV_STATE_FREE".equals( currentState ) ||
                "DRV_STATE_NOT_IN_SERVICE_AREA".equals( currentState ) )
        {
            // The adapter yields FutureOrderWrapper items directly. A null item or one without an
            // order is skipped.
            final FutureOrderWrapper order = adapter.getItem( position );
            if ( order != null && order.getOrder() != null )
            {
                // send event to create/show order panel
                if ( eventListener != null )
                {
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put( "DATA_ORDER", order );
                    // The wrapper goes under "DATA_ORDER" so the preview can read it.
                    eventListener.onEvent( "EVENT_FUTURE_ORDER_PREVIEW_SHOW", data );
                }
            }
        }
    }

    @Override
    public void dataChanged()
    {
        // The process may notify from any thread, so the adapter update is posted to the UI
        // thread.
        TaxiDriverApplication.getInstance().executeOnUIThread( new Runnable()
        {
            @Override
            public void run()
            {
                // The orders are read when the runnable runs, not when notified, so the adapter
                // gets the list as it is at that moment.
                adapter.dataChanged( futureOrdersProcess.getDriverFutureOrders() );
            }
        } );
    }
}
