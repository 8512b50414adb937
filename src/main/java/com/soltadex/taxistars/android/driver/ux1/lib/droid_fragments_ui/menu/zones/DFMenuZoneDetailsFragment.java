/*
 * Shows the drivers in one zone and keeps that list refreshed while the view is visible. The zone
 * comes from the model's zone load details, which DFMenuZoneFragment sets when a zone row is
 * tapped. A single Runnable re-posts itself on the injected Handler every six seconds. Each tick
 * fetches drivers through MenuZoneGetDataDriversTask only once two minutes have passed since the
 * last load, and the loop stops when the view is not visible. onResume forces an immediate load by
 * zeroing the timestamp, and onPause cancels the pending tick.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuZoneGetDataDriversTask;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Arrays;
import java.util.UUID;

public class DFMenuZoneDetailsFragment extends BaseTSWithINternalStatesFragment implements View.OnClickListener {
	
	/**
	 * 2*60*1000 = 120000 ms, the minimum gap between two fetches.
	 */
	private static final long RELOAD_PERIOD		  	 = 2*60*1000;
	/**
	 * 6000 ms between checks, so a fetch starts at most one tick after the period ends.
	 */
	private static final long RELOAD_REFRESH_TICK 	 = 6*1000;
	
	@Inject
	private MenuZoneDetailsAdapter mMenuZoneDetailsAdapter;
	
	@Inject
	private DriverServiceProxy mProxy = null;
	
	@Inject
	private TaxiStarsExceptionHandler mExceptionHandler = null;
	
	@Inject
	private Handler mHandler = null;
	
	
	private TextView   mTextViewZoneName;
	private ListView   mListViewZoneDetails;
	
	/**
	 * Static, so the timestamp is shared by every instance of this class rather than kept per
	 * fragment.
	 */
	private static long mLastReload = 0;
	
	/**
	 * True while a tick is scheduled; onResume reads it so it does not post a second copy of the
	 * runnable.
	 */
	private boolean isRefreshRunning = false;
		
	private Runnable mReloadDataRunnable = new Runnable() {
		@Override
		public void run() {
			// A hidden view ends the loop: no tick is re-posted and the flag is cleared so the
			// next onResume starts it again.
			if(view.getVisibility()==View.VISIBLE){
				// Example: with a load at T, the sum at T+6000 is 120000-6000=114000 > 0 and
				// nothing happens; from T+120000 it is ≤ 0 and a load runs. With mLastReload at 0
				// the test passes at once.
				if(RELOAD_PERIOD + mLastReload - System.currentTimeMillis() <= 0){
					// Stamped before the request, so ticks during a pending fetch do not start
					// another one.
					mLastReload = System.currentTimeMillis();
					final ZoneLoadBean zoneLoadDetails = mModel.getZoneLoadDetails();
					// Clears the list before the request so drivers of a previously shown zone are
					// not shown meanwhile.
					mMenuZoneDetailsAdapter.setZoneDetails(null);
					if(zoneLoadDetails != null){
						mTextViewZoneName.setText(zoneLoadDetails.getPolygonName());
						new MenuZoneGetDataDriversTask(	zoneLoadDetails, 
														mProxy, 
														new ITaskOnComplete<ZoneLoadDriversBean[]>(){
															@Override
															public void onError(Throwable e, UUID token) {
																dataDownloadError(e);
																// Zero makes the next tick, six seconds later, retry
																// instead of waiting two minutes.
																mLastReload = 0; // re fire event
															}
															@Override
															public void onComplete(ZoneLoadDriversBean[] result, UUID token) {
																// Re-stamped on success, so the two-minute period
																// counts from the answer rather than from the
																// request.
																mLastReload = System.currentTimeMillis();
																mMenuZoneDetailsAdapter.setZoneDetails(java.util.Arrays.asList(result));
															}
														}
													, null).execute();
					} else {
						mTextViewZoneName.setText("");
						mMenuZoneDetailsAdapter.setZoneDetails(null);
					}
				}
				isRefreshRunning = true;
				// This re-post is the only thing that keeps the refresh repeating.
				mHandler.postDelayed(mReloadDataRunnable, RELOAD_REFRESH_TICK);
			} else {
				isRefreshRunning = false;
			}
		}
	};
	
	public DFMenuZoneDetailsFragment() {
		super("STATE_VISUAL_MENU_ZONE");
		
		init();
		GuiceIngector.injectMembers(this);
	}
	
	public DFMenuZoneDetailsFragment(	IDriverPreferencies preferencies,
									    DriverModel 		model,
									    DriverStatesCommands sm) {
		super(preferencies, model, sm, "STATE_VISUAL_MENU_ZONE");
		
		init();
		
		GuiceIngector.injectMembers(this);
	}
	
	private void init(){
		mLayoutID = R.layout.menu_zone_details_fragment;
		visableStates.add("STATE_VISUAL_MENU_ZONE_DETAILS");
	}

	@Override
	protected void onViewInflated() {
		mTextViewZoneName   = (TextView)view.findViewById(R.id.txtMenuZoneName);
		mTextViewZoneName.setGravity(Gravity.LEFT);
		
		mListViewZoneDetails= (ListView)view.findViewById(R.id.listMenuZoneDetails);
		mListViewZoneDetails.setAdapter(mMenuZoneDetailsAdapter);
		
		view.findViewById(R.id.btnMenuZoneDetailsClose).setOnClickListener(this);
		
		// set empty list text
		mListViewZoneDetails.setEmptyView(view.findViewById(R.id.emptyList));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Zeroing the shared timestamp makes the first tick after resume fetch at once.
		mLastReload = 0;
		if(!isRefreshRunning)
			mHandler.post(mReloadDataRunnable);
	}
	
	@Override
	public void onPause() {
		// The pending tick is removed and the flag cleared, so the next onResume posts a fresh
		// one.
		mHandler.removeCallbacks(mReloadDataRunnable);
		isRefreshRunning = false;
		super.onPause();
	}
	
	@Override
	protected void onStateChanged(String newState) {
		
	}
	
	private void dataDownloadError(Throwable e){
		mExceptionHandler.showErrorBox(e);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnMenuZoneDetailsClose) {
		}
	}
}
