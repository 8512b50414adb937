/*
 * Shows one of four order lists in a single ListView, keeping one order source per type and
 * swapping the adapter and empty-list text when the type changes. The active type is a static
 * field shared with the dashboard, seeded when the class loads from the driver's orders
 * presentation setting, so it outlives any single fragment instance. Type changes come from swipes
 * or setOrdersType, run on the UI thread, notify a listener, then stop every inactive source and
 * start the active one. Resume and pause start and stop both the active source and a ticker whose
 * ticks are handed to the active source on the UI thread.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiDriverApplicationMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.EOrdersTypes;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.IOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.IOrdersTypeChanged;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.ManualFutureOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.future_orders.DriverFutureOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.future_orders.FutureOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.manual_order.ManualOrders;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.OnSwipeTouchListener;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OrdersFrgament extends BaseTSFragment  implements TickListener
{
	/**
	 * Defaults to manual orders; the static block below switches it to manual future orders when
	 * the presentation setting is 0.
	 */
	public static EOrdersTypes currentOrdersType = EOrdersTypes.MANUAL_ORDRES;
	
	static
	{
		// Runs on first use of the class, so the driver model, its driver bean and its app
		// settings must already be non-null at that point.
		DriverModel  model = GuiceIngector.getInstance(DriverModel.class);
		int ordersPresentationType = model.getDriverBean().getDriverAppSettings().getOrdersPresentationType();
		if (ordersPresentationType == 0) currentOrdersType = EOrdersTypes.MANUAL_FUTURE_ORDERS;
	}

	private ITicker mTicker = null;
	private ListView orderList = null;
    private TextView emptyView = null;
    private IOrdersTypeChanged listener = null;
	/**
	 * One source per order type, filled in the constructor; a lookup that returns null is skipped
	 * by every caller.
	 */
	private Map<EOrdersTypes, IOrders> ordersMap = new HashMap<>();

	public OrdersFrgament()
	{
		super();
		ordersMap.put(EOrdersTypes.MANUAL_ORDRES, GuiceIngector.getInstance(ManualOrders.class));
		ordersMap.put(EOrdersTypes.FUTURE_ORDERS, GuiceIngector.getInstance(FutureOrders.class));
		ordersMap.put(EOrdersTypes.DRIVER_FUTURE_ORDERS, GuiceIngector.getInstance(DriverFutureOrders.class));
		ordersMap.put(EOrdersTypes.MANUAL_FUTURE_ORDERS, GuiceIngector.getInstance(ManualFutureOrders.class));	
		
		mTicker = GuiceIngector.getInstance(ITicker.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.dashboard_orders_fragment, null);
	}	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		orderList = (ListView) view.findViewById(R.id.orderList);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        // The ListView shows this text view in place of the list whenever its adapter has no
        // items.
        orderList.setEmptyView(emptyView);

        // Must follow the view lookups, because initOrdersData sets the adapter and text only on
        // views that are non-null.
        initOrdersData();
        
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
               IOrders crtOrder = ordersMap.get(currentOrdersType);
               if (crtOrder != null) crtOrder.onItemClick(OrdersFrgament.this, position);
            }
        });
        
        // The same swipe handling is attached to both the list and the empty view, so swipes
        // switch types whether or not the list has items; vertical swipes do nothing.
        orderList.setOnTouchListener(new OnSwipeTouchListener(getContext()) 
        {
    		public void onSwipeTop() 
    		{
    			
    		}    		
    		public void onSwipeRight() 
    		{
    			swipeRight();
    		}
    		public void onSwipeLeft() 
    		{
    			swipeLeft();
            }
    		public void onSwipeBottom() 
    		{
    		}
    	});
        
        emptyView.setOnTouchListener(new OnSwipeTouchListener(getContext()) 
        {
    		public void onSwipeTop() 
    		{
    			
    		}    		
    		public void onSwipeRight() 
    		{
    			swipeRight();
    		}
    		public void onSwipeLeft() 
    		{
    			swipeLeft();
            }
    		public void onSwipeBottom() 
    		{
    		}
    	}); 
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Pause stops the active source and the ticker; onResume undoes both, checking isTicking
		// so the listener is never registered twice.
		IOrders crtOrders = ordersMap.get(currentOrdersType);
		if (crtOrders != null) crtOrders.onStop();
        
		if (mTicker != null && mTicker.isTicking(this)) mTicker.stopTicking(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		IOrders crtOrders = ordersMap.get(currentOrdersType);
		if (crtOrders != null) crtOrders.onStart();
		
		if (mTicker != null && ! mTicker.isTicking(this)) mTicker.startTicking(this);
	}
	
	@Override
	public void onTick()
	{
		// The type is read inside the posted runnable, so each tick reaches whichever source is
		// active when it runs on the UI thread.
		runOnUIThread(new Runnable()
		{
			@Override
			public void run()
			{
				IOrders crtOrders = ordersMap.get(currentOrdersType);
				if (crtOrders != null) crtOrders.onTick();
			}
		});
	}
	
	public void setOrdersType(EOrdersTypes type)
	{
		// Posted to the UI thread. Asking for the type already active does nothing: the listener
		// is not called and no source is restarted.
		TaxiDriverApplicationMultiUX.getInstance().executeOnUIThread(new Runnable()
        {
			@Override
			public void run()
			{
				if (currentOrdersType != type)
		        {
		        	currentOrdersType = type;
		        	// The listener sees the new type before the adapter is swapped.
		        	if (listener != null) listener.onOrdersTypeChanged(currentOrdersType);
		        	initOrdersData();
		        }
			}
		});
	}

	
	/**
	 * Binds the active source's adapter and empty-list text, stops every other source and then
	 * starts the active one, so after it returns only the active source has been started.
	 */
	private void initOrdersData()
    {
        IOrders crtOrders = ordersMap.get(currentOrdersType);
        if (crtOrders != null) 
        {
        	if (orderList != null) orderList.setAdapter(crtOrders.getListAdapter());
            if (emptyView != null) emptyView.setText(crtOrders.getEmptyListStringIds());
            
            Iterator<EOrdersTypes> it = ordersMap.keySet().iterator();
            while(it.hasNext())
            {
            	EOrdersTypes type = it.next();
            	IOrders curOdr = ordersMap.get(type);
	            if (type != currentOrdersType) curOdr.onStop();
	        }
            crtOrders.onStart();
        }    
    }
	
	public void setListener(IOrdersTypeChanged listener)
	{
		this.listener = listener;
	}
	
	@Override
	protected void onViewInflated()
	{
		
	}	
	
	/**
	 * For setting 0 the swipe toggles between manual future and driver future orders. Otherwise it
	 * cycles manual → future → driver future → manual, and any other type, such as manual future,
	 * goes to manual.
	 */
	private void swipeLeft() 
	{
		DriverModel  model = GuiceIngector.getInstance(DriverModel.class);
		int ordersPresentationType = model.getDriverBean().getDriverAppSettings().getOrdersPresentationType();
		if (ordersPresentationType == 0)
        {
			if (currentOrdersType == EOrdersTypes.MANUAL_FUTURE_ORDERS) setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
            else setOrdersType(EOrdersTypes.MANUAL_FUTURE_ORDERS);
        }
        else
        {
			if (currentOrdersType == EOrdersTypes.MANUAL_ORDRES) setOrdersType(EOrdersTypes.FUTURE_ORDERS);
			else if (currentOrdersType == EOrdersTypes.FUTURE_ORDERS) setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
            else setOrdersType(EOrdersTypes.MANUAL_ORDRES);
        }
	 }

	/**
	 * Same toggle for setting 0; otherwise it runs the reverse cycle manual → driver future →
	 * future → manual, and any other type goes to manual.
	 */
	private void swipeRight() 
	{
		DriverModel  model = GuiceIngector.getInstance(DriverModel.class);
		int ordersPresentationType = model.getDriverBean().getDriverAppSettings().getOrdersPresentationType();
		if (ordersPresentationType == 0)
        {
			if (currentOrdersType == EOrdersTypes.MANUAL_FUTURE_ORDERS) setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
            else setOrdersType(EOrdersTypes.MANUAL_FUTURE_ORDERS);
        }
        else
        {
			if (currentOrdersType == EOrdersTypes.MANUAL_ORDRES) setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
            else if (currentOrdersType == EOrdersTypes.DRIVER_FUTURE_ORDERS) setOrdersType(EOrdersTypes.FUTURE_ORDERS);
            else setOrdersType(EOrdersTypes.MANUAL_ORDRES);
        }
    }
}
