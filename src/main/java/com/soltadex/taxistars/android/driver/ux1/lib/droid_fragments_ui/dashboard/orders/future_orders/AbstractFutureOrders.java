/*
 * Shared base for future-order lists. It takes the driver model, the future-order process and a
 * FutureOrdersListAdapter from the injector, and returns the empty-list label that the subclass
 * passes in. Between onStart and onStop it registers itself as the process's data-change listener.
 * Subclasses supply dataChanged, which chooses which orders to load, and onItemClick.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.future_orders;

import android.widget.ListAdapter;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.IOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future.FutureOrdersListAdapter;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersDataChange;
import com.garnovan.taxi.android.driver.lib.api.future_orders.IFutureOrdersProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

public abstract class AbstractFutureOrders implements IOrders, IFutureOrdersDataChange
{
    protected DriverModel mModel = null;
    protected IFutureOrdersProcess futureOrdersProcess = null;
    protected FutureOrdersListAdapter adapter = null;

    /**
     * String resource ID for the empty-list label. It is 0 only until the constructor stores the
     * subclass's value.
     */
    protected int resEmtptyListString = 0;

    public  AbstractFutureOrders( int resEmtptyListString )
    {
        mModel = GuiceIngector.getInstance( DriverModel.class );
        futureOrdersProcess = GuiceIngector.getInstance( IFutureOrdersProcess.class );
        adapter = GuiceIngector.getInstance( FutureOrdersListAdapter.class );

        this.resEmtptyListString = resEmtptyListString;
    }

    @Override
    public int getEmptyListStringIds()
    {
        return this.resEmtptyListString;
    }

    @Override
    public void onStart()
    {
        // Registers this object, so the subclass's dataChanged is called for each change.
        futureOrdersProcess.setDataChangeListener( AbstractFutureOrders.this );
        futureOrdersProcess.setNotifyDataChangeListener( true );
    }

    @Override
    public void onStop()
    {
        // Clearing the listener and disabling notifications stop any refresh calls after the list
        // is hidden.
        futureOrdersProcess.setDataChangeListener( null );
        futureOrdersProcess.setNotifyDataChangeListener( false );
    }

    @Override
    public void onTick()
    {
        // empty
    }

    @Override
    public ListAdapter getListAdapter()
    {
        return adapter;
    }
}
