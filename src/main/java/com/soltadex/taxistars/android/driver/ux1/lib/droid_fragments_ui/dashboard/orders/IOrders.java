/*
 * Contract for one kind of dashboard order list. It supplies an adapter and an empty-list label,
 * is started and stopped, receives ticks, and handles clicks by list position.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders;

import android.widget.ListAdapter;

import com.soltadex.core.lib.api.ticker.TickListener;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.IEventListener;

public interface IOrders extends  TickListener
{
    /**
     * Returns a string resource ID.
     */
    public int getEmptyListStringIds();
    public ListAdapter getListAdapter();

    public void onStart();
    public void onStop();

    public void onItemClick( IEventListener eventListener, int position );
}
