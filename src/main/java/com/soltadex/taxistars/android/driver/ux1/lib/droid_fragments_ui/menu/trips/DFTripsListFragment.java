/*
 * Shows the driver's order history as a list and raises an event when a trip row is tapped. On
 * start it checks the trips holder cached in the model's driver bean. If none is cached, it shows
 * the progress view and runs MenuTripsOrderHistoryTask with this fragment as the callback. In
 * every case it then reloads the adapter from whatever the cache holds. The callbacks write the
 * result, or null on error, back into the model and reload again, so a later start reuses the
 * cached list instead of fetching.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.IDatePicker;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.menu.assets.adapters.TripsHistoryAdapter;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuTripsOrderHistoryTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DataHolder;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DFTripsListFragment extends BaseTSWithINternalStatesFragment implements IDatePicker, AdapterView.OnItemClickListener, ITaskOnComplete<OrderHistoryReportBean[]> {
	private View 	  hostProgressDialog 	   = null;
	private ListView  tripsList	    		   = null;
	
	@Inject
	private TripsHistoryAdapter mAdapter 	   = null;
	@Inject
	private DriverServiceProxy mProxy    	   = null;
	/**
	 * When true, a row tap raises the order-problem event instead of the details event; it is
	 * false by default and changes only through setOrderHelp.
	 */
	private boolean			   isOrderHelp = false;
	
	public DFTripsListFragment() {
		super("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
		init();
	}
	
	public DFTripsListFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands driverSM, DriverServiceProxy proxy, TripsHistoryAdapter adapter) {
		super(preferencies, model, driverSM, "STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
		mAdapter =adapter;
		mProxy	 = proxy;
		init();
	}
	
	private void init() {
		visableStates.add("STATE_VISUAL_MENU_TRIPS_ORDER_HISTORY");
		mLayoutID = R.layout.ux1_trips_list_fragment;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Null means no history has been loaded yet or the last load failed, and only then is a
		// fetch started.
		if(mModel.getDriverBean().getTripsHolder()==null) {
			Log.d("DEBUG_UX1","show progress");
			showProgress();
			new MenuTripsOrderHistoryTask(mProxy, this, null).execute();
		}
		// Runs even while a fetch is pending, so the list shows the cached trips, or is reloaded
		// with null so the empty view can appear.
		reload();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void refresh() {
		super.refresh();
	}
	
	private void reload() {
		// The adapter is reloaded inside runOnUIThread, the same way the progress view is toggled,
		// whichever path calls reload.
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				if(mModel.getDriverBean().getTripsHolder()!=null)
					mAdapter.reload(mModel.getDriverBean().getTripsHolder().getData());
				else 
					mAdapter.reload(null);
			}
		});
	}
	
	private void showProgress(){
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void hideProgress(){
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.GONE);
			}
		});
	}
	
	@Override
	protected void onViewInflated() {
		tripsList 			  = (ListView) 	view.findViewById(R.id.tripsListView);
		hostProgressDialog 	  = view.findViewById(R.id.tripsLastNListProgressDialog);
		tripsList.setAdapter		(mAdapter            );
		// The platform empty id view appears whenever the adapter reports no rows.
		tripsList.setEmptyView  (view.findViewById(android.R.id.empty));
		tripsList.setOnItemClickListener(this ); 
		// Starts hidden; onStart shows it again only when a fetch is started.
		hostProgressDialog.setVisibility(View.GONE);          
	}
	
	@Override
	protected void onStateChanged(String newState) {
	}
	
	@Override
	public void onDateSet(long dateOne, long dateTwo) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long rowID) {
		// getItem can yield null, and then the tap is ignored.
		OrderHistoryReportBean details =  mAdapter.getItem(pos);
		if(details!=null){
			Map<String,Object> payload = new HashMap<String,Object>();
			payload.put("DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN", details);
			// The tapped bean travels under the key DATA_MENU_TRIPS_HISTORY_DETAILS_BEAN with
			// either event.
			onEvent(isOrderHelp? "EVENT_MENU_TRIPS_HISTORY_ORDER_PROBLEM" : "EVENT_MENU_TRIPS_HISTORY_DETAILS_SHOW", payload);
		}
	}
	
	@Override
	public void onComplete(OrderHistoryReportBean[] trips, UUID token) {
		// A result that arrives after the fragment is detached is dropped, so the cache stays
		// empty and the next start fetches again.
		if(this.isAdded()){
			hideProgress();
			// Caching the list in the driver bean is what makes later onStart calls skip the
			// fetch.
			mModel.getDriverBean().setTripsHolder(new DataHolder<List<OrderHistoryReportBean>>(Arrays.asList(trips)));
			reload();
		}
	}
	
	@Override
	public void onError(Throwable e, UUID token) {
		if(isAdded()){
			hideProgress();
			// Clearing the cache makes the next onStart retry the fetch, and the reload below
			// shows the empty list.
			mModel.getDriverBean().setTripsHolder(null);
			reload();
		}
	}

	public void setOrderHelp(boolean orderHelp) {
		this.isOrderHelp = orderHelp;
	}
}
