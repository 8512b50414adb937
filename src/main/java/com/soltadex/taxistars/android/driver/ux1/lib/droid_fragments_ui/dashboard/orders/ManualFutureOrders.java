/*
 * Merges market orders with not-reserved future orders into one list, shown through a single
 * adapter with the highest order ID first. onStart registers a listener with each of the two order
 * processes. Any change from either process rebuilds the whole merged list, sorts it and hands it
 * to the adapter. onStop removes both listeners, so calls must come in start/stop pairs. Ticks
 * only redraw the existing rows on the UI thread. Clicks open a preview only while the driver is
 * on a break, free, or outside the service area.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders;

import android.widget.ListAdapter;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiDriverApplicationMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.ManualAndFutureOrdersListAdapter;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.IEventListener;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersDataChange;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderDataChange;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualFutureOrders implements IOrders
{
    private IManualOrderProcess mManualOrderProcess = null;
    private ManualAndFutureOrdersListAdapter adapter = null;

    protected IFutureOrdersProcess futureOrdersProcess = null;
    private DriverModel mModel = null;

    public ManualFutureOrders()
    {
        // All four dependencies come from the injector at construction. The merged list is only
        // built when a process reports a change after onStart.
        adapter = GuiceIngector.getInstance( ManualAndFutureOrdersListAdapter.class );
        mManualOrderProcess = GuiceIngector.getInstance( IManualOrderProcess.class );
        futureOrdersProcess = GuiceIngector.getInstance( IFutureOrdersProcess.class );
        mModel = GuiceIngector.getInstance( DriverModel.class );
    }

    @Override
    public void onStart()
    {
        // The listener is set before notifications are switched on, so the first notification
        // already has a target.
        mManualOrderProcess.setDataChangeListener( manualOrderDataChange );
        mManualOrderProcess.setNotifyDataChangeListener( true );

        futureOrdersProcess.setDataChangeListener( futureOrdersDataChange );
        futureOrdersProcess.setNotifyDataChangeListener( true );
    }

    @Override
    public void onStop()
    {
        // Clearing both listeners stops the processes from calling updateAdapter while the list is
        // not shown.
        mManualOrderProcess.setDataChangeListener( null );
        mManualOrderProcess.setNotifyDataChangeListener( false );

        futureOrdersProcess.setDataChangeListener( null );
        futureOrdersProcess.setNotifyDataChangeListener( false );
    }

    @Override
    public int getEmptyListStringIds()
    {
        return R.string.menuManualOrderEmptyListLabel;
    }

    @Override
    public ListAdapter getListAdapter()
    {
        return adapter;
    }

    @Override
    public void onItemClick( IEventListener eventListener, int position )
    {
        String currentState = mModel.getCurrentState();

        // A click in any other state, including a null state, is ignored without feedback. The
        // constant's equals is safe for null.
        if ( "DRV_STATE_BREAK".equals( currentState ) ||
                "DRV_STATE_FREE".equals( currentState ) ||
                "DRV_STATE_NOT_IN_SERVICE_AREA".equals( currentState ) )
        {
            final BaseOrder order = adapter.getItem( position );
            if ( order != null && order.getOrder() != null )
            {
                // send event to create/show order panel
                if ( eventListener != null )
                {
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put( "DATA_ORDER", order );

                    // The event follows the item type: a FutureOrderWrapper opens the future
                    // preview, and any other order opens the manual preview. Both events carry the
                    // item under "DATA_ORDER".
                    if ( order instanceof FutureOrderWrapper )
                    {
                        eventListener.onEvent( "EVENT_FUTURE_ORDER_PREVIEW_SHOW", data );
                    }
                    else
                    {
                        eventListener.onEvent( "EVENT_MANUAL_ORDER_PREVIEW_SHOW", data );
                    }
                }
            }
        }
    }

    @Override
    public void onTick()
    {
        // Only the existing rows are re-rendered on the UI thread. No orders are fetched here.
        TaxiDriverApplicationMultiUX.getInstance().executeOnUIThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( adapter != null )
                {
                    adapter.notifyDataSetChanged();
                }
            }
        } );
    }

    private void updateAdapter()
    {
        // Both sources are read fresh on every change, so a change reported by either process
        // rebuilds both parts of the list.
        final List<MarketOrder> marketOrderList = mManualOrderProcess.getOrders();
        final List<FutureOrderWrapper> futureOrderWrapperList = futureOrdersProcess.getNotReservedFutureOrders();

        List<BaseOrder> ordersList = new ArrayList<BaseOrder>();
        ordersList.addAll( marketOrderList );
        ordersList.addAll( futureOrderWrapperList );

        // Sorts by order ID, highest first, using the ID type's own compareTo. For example, with
        // IDs that compare as 3 < 8 < 9, the order becomes 9, 8, 3. Entries with no order or no ID
        // go to the end.
        Collections.sort( ordersList, new Comparator<BaseOrder>()
        {
            /**
             * Sortowanie od najnowszych
             */
            @Override
            public int compare( BaseOrder lhs, BaseOrder rhs )
            {
                try
                {
                    // A missing order or ID sorts after all others instead of ending the sort
                    // with an exception.
                    boolean lhsMissing = lhs == null || lhs.getOrder() == null || lhs.getOrder().getOrderID() == null;
                    boolean rhsMissing = rhs == null || rhs.getOrder() == null || rhs.getOrder().getOrderID() == null;
                    if ( lhsMissing || rhsMissing )
                    {
                        // Two missing entries compare as equal, and Collections.sort is stable, so
                        // they keep their merge order. A missing left side returns 1 and sorts
                        // after the right.
                        return lhsMissing == rhsMissing ? 0 : ( lhsMissing ? 1 : -1 );
                    }
                    // Negating compareTo turns the natural ascending order into descending.
                    return -1 * lhs.getOrder().getOrderID().compareTo( rhs.getOrder().getOrderID() );
                }
                catch ( NullPointerException npe )
                {
                    // Any other null met while comparing treats the pair as equal, so the sort
                    // does not stop.
                    return 0;
                }
            }
        } );

        if ( adapter != null )
        {
            adapter.dataChanged( ordersList );
        }
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * onStart can register them.
     */
    private IFutureOrdersDataChange futureOrdersDataChange = new IFutureOrdersDataChange()
    {
        @Override
        public void dataChanged()
        {
            updateAdapter();
        }
    };

    private IManualOrderDataChange manualOrderDataChange = new IManualOrderDataChange()
    {
        @Override
        public void dataChanged( List<MarketOrder> orders )
        {
            // The passed orders are ignored. updateAdapter reads them again through getOrders
            // together with the future orders.
            updateAdapter();
        }
    };
}
