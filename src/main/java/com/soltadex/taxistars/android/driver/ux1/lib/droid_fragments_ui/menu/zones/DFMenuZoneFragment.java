/*
 * Lists zones and their load around the driver's position, and lets the driver pick one. A
 * self-reposting Runnable on the injected Handler checks every six seconds that the view is
 * visible. Once two minutes have passed since the last load, it runs MenuZoneGetDataTask with the
 * locator's simple location. A result replaces the cached array and reloads the adapter, while an
 * error shows an error box and forces a retry on the next tick. Tapping a zone stores its name and
 * bean in the model, where DFMenuZoneDetailsFragment reads them.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.zones;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuZoneGetDataTask;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Arrays;
import java.util.UUID;

public class DFMenuZoneFragment extends BaseTSWithINternalStatesFragment implements AdapterView.OnItemClickListener {

	private static final long RELOAD_PERIOD		  	 = 2*60*1000;
	private static final long RELOAD_REFRESH_TICK 	 = 6*1000;
	
	private ListView mListViewZones = null;

    @Inject
    private MenuZoneAdapter mMenuZoneAdapter = null;
    
    private View hostProgressDialog = null;
    
    @Inject
    private Handler mHandler = null;
    
    @Inject
    private ILocator mLocator = null;
    
    @Inject
    private DriverServiceProxy mProxy = null;
    
    @Inject
    private TaxiStarsExceptionHandler mExceptionHandler = null;
    
    /**
     * Starts empty so onViewInflated can fill the adapter before any answer arrives; because it is
     * kept across inflations, a re-inflated view first shows the last result.
     */
    private ZoneLoadBean[] mZoneLoad = {};
    
    private boolean isRefreshRunning = false;
    /**
     * Static, so it is shared by all instances of this class; it is separate from the details
     * fragment's own timestamp.
     */
    private static long mLastReload = 0;
    
	private Runnable mReloadDataRunnable = new Runnable() {
		@Override
		public void run() {
			if(view.getVisibility()==View.VISIBLE){
				// With RELOAD_PERIOD at 120000, a load at T blocks fetching at T+6000
				// (120000-6000=114000 > 0) until the clock reaches T+120000.
				if(RELOAD_PERIOD + mLastReload - System.currentTimeMillis() <= 0){ // relod if period expired
					mLastReload = System.currentTimeMillis();
					// The location is read when each fetch starts, so every refresh uses the
					// driver's position at that moment.
					new MenuZoneGetDataTask(mLocator.getSimpleLocation(), mProxy, new ITaskOnComplete<ZoneLoadBean[]>(){
						@Override
						public void onError(Throwable e, UUID token) {
							hideProgress();
							dataDownloadError(e);
							// Zero makes the next tick, six seconds later, retry instead of
							// waiting out the period.
							mLastReload = 0; // re fire event
						}
						@Override
						public void onComplete(ZoneLoadBean[] result, UUID token) {
							hideProgress();
							// Re-stamped here so the period counts from the answer rather than the
							// request.
							mLastReload = System.currentTimeMillis();
							mZoneLoad = result;
							mMenuZoneAdapter.reload(java.util.Arrays.asList(mZoneLoad));
						}
					}, null).execute();
				}
				isRefreshRunning = true;
				// The loop continues only while the view stays visible.
				mHandler.postDelayed(mReloadDataRunnable, RELOAD_REFRESH_TICK);
			} else {
				// A hidden view ends the loop, and clearing the flag lets the next onViewInflated
				// post it again.
				isRefreshRunning = false;
			}
		}
	};
	
    public DFMenuZoneFragment() {
        super("STATE_VISUAL_MENU_ZONE");
        init();
    }
    
    public DFMenuZoneFragment(	IDriverPreferencies preferencies,
								DriverModel 		model,
								DriverStatesCommands sm) {
    	super(preferencies, model, sm, "STATE_VISUAL_MENU_ZONE");
    	init();
	}
  
    private void init(){
    	visableStates.add("STATE_VISUAL_MENU_ZONE");
    	mLayoutID = R.layout.menu_zone_fragment;
	}
    
	@Override
	protected void onViewInflated() {
		hostProgressDialog = view.findViewById(R.id.zoneProgressDialog);
		
        mListViewZones = (ListView)view.findViewById(R.id.listMenuZone);
        mListViewZones.setAdapter(mMenuZoneAdapter);
        mListViewZones.setOnItemClickListener(this);
        
        // Shows the cached zones at once, or an empty list before the first answer.
        mMenuZoneAdapter.reload(java.util.Arrays.asList(mZoneLoad));
        
        // Hidden again by either callback of the fetch that the first tick starts.
        showProgress();
        // Zeroing the timestamp makes the first tick fetch immediately; the runnable is posted
        // only if no loop is already scheduled.
        mLastReload = 0;
		if(!isRefreshRunning)
			mHandler.post(mReloadDataRunnable);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void showProgress(){
		// The visibility change is posted to mHandler as a message, so it runs after anything
		// already queued there.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void hideProgress(){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				hostProgressDialog.setVisibility(View.GONE);
			}
		});
	}
	
	private void dataDownloadError(Throwable e){
		mExceptionHandler.showErrorBox(e);
	}
	
	@Override
	protected void onStateChanged(String newState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long rowID) {
		// A null item is ignored. Otherwise the model gets both the name and the bean, and the
		// details fragment's next tick loads that zone's drivers.
		final ZoneLoadBean item = (ZoneLoadBean) mMenuZoneAdapter.getItem(pos);
		if(item != null){
			mModel.setRequestedZoneName(item.getPolygonName());
			mModel.setZoneLoadDetails(item); // we have the details already
		}
	}
}
