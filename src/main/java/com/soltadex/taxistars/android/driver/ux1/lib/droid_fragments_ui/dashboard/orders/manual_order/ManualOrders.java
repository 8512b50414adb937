/*
 * Supplies the dashboard's manual order list: a list adapter from the injector, a label for an
 * empty list, and a click handler that opens an order preview. onStart subscribes the adapter to
 * data changes from the manual order process and onStop unsubscribes it, so the two calls must
 * bracket the time the list is shown. Each tick redraws the list on the UI thread.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.manual_order;

import android.widget.ListAdapter;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiDriverApplicationMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.IOrders;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.market.ManualOrderListAdapter;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.IEventListener;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;

import java.util.HashMap;
import java.util.Map;

public class ManualOrders implements IOrders {

	private ManualOrderListAdapter	mManualOrderListAdapter	= null;
	private IManualOrderProcess		mManualOrderProcess		= null;
	private DriverModel				mModel					= null;
	
	public ManualOrders() {
		mManualOrderListAdapter = GuiceIngector.getInstance(ManualOrderListAdapter.class);
		mManualOrderProcess = GuiceIngector.getInstance(IManualOrderProcess.class);
		mModel = GuiceIngector.getInstance(DriverModel.class);
	}
	
	@Override
	public void onStart() {
		mManualOrderProcess.setDataChangeListener(mManualOrderListAdapter);
		mManualOrderProcess.setNotifyDataChangeListener(true);
	}

	@Override
	public void onStop() {
		mManualOrderProcess.setDataChangeListener(null);
		mManualOrderProcess.setNotifyDataChangeListener(false);
	}

	@Override
	public int getEmptyListStringIds() {
		return R.string.menuManualOrderEmptyListLabel;
	}

	@Override
	public ListAdapter getListAdapter() {
		return mManualOrderListAdapter;
	}

	/**
	 * A tap opens the preview only while the driver's state is break, free or outside the service
	 * area, and it is ignored in any other state. The chosen MarketOrder is sent to the listener
	 * under DATA_ORDER with EVENT_MANUAL_ORDER_PREVIEW_SHOW.
	 */
	@Override
	public void onItemClick(IEventListener aListener, int aPosition) {
		String aCurrentState = mModel.getCurrentState();
		if("DRV_STATE_BREAK".equals(aCurrentState)
				|| "DRV_STATE_FREE".equals(aCurrentState)
				|| "DRV_STATE_NOT_IN_SERVICE_AREA".equals(aCurrentState)){
			MarketOrder aOrderWrapper = mManualOrderListAdapter.getItem(aPosition);
			if(aOrderWrapper != null && aOrderWrapper.getOrder() != null && aListener != null){
				Map<String, Object> aData = new HashMap<String, Object>();
				aData.put("DATA_ORDER", aOrderWrapper);
				aListener.onEvent("EVENT_MANUAL_ORDER_PREVIEW_SHOW", aData);
			}
		}
		
	}

	/**
	 * Makes the adapter rebind its rows on every tick, through the application's UI-thread
	 * executor, since adapter changes must be announced on that thread.
	 */
	@Override
	public void onTick() {
		TaxiDriverApplicationMultiUX.getInstance().executeOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if(mManualOrderListAdapter != null){
					mManualOrderListAdapter.notifyDataSetChanged();
				}
			}
		});
		
	}

}
