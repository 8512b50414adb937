/*
 * Shows the traveling stage of an order: a trip timer, an End Trip button, and one child panel in
 * orderInfoFragmentHolder that switches between trip info, voice, and a full-screen map.
 * onViewInflated binds the views and picks the first state. onStateChanged then asks the parent
 * for normal or full screen, shows or hides the buttons, and creates the matching child. The
 * ticker calls onTick, which posts the elapsed-time text to the timer view. Map and voice events,
 * menu back and the back key move between the internal states. Ending the trip sends the current
 * location and route distance to OrderEndTripTask.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderEndTripTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.DFOrderVoiceFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.TravelingMapFragment;

import java.util.Map;

public class DFTraveling extends BaseTSWithINternalStatesFragment implements View.OnClickListener, TickListener {

	private static final String MAIN_STATE = "MAIN_STATE";
	private static final String STATE_VOICE = "STATE_VOICE";
	private static final String STATE_MAP = "STATE_MAP";
	
	private Button btnEndTrip = null;
	private TextView txtTripTimer = null;

	@Inject
	protected ITicker mTicker = null;
	
	@Inject
	private ILocator mLocator = null;
	
	private String messageOpenRequestor = "";
	
	public DFTraveling(){
		super(MAIN_STATE);
		init();
	}
	
	public DFTraveling(IDriverPreferencies aDriverPreferencies,
					DriverModel aDriverModel, 
					DriverStatesCommands aCommand ) {
		super(aDriverPreferencies, aDriverModel, aCommand, MAIN_STATE);
		init();
	}
	

	/**
	 * Called by both constructors, so the visible order state and the layout are set however the
	 * fragment is built.
	 */
	private void init() {
		visableStates.add("ORD_TRAVELING");
		mLayoutID = R.layout.order_traveling_fragment;
	}
	
	/**
	 * Assigned in onViewInflated and used without a null check in onStateChanged, so no state may
	 * be set before the view is inflated.
	 */
	private View orderButtonsHolder = null;

	@Override
	protected void onStateChanged(String aNewState) {
		// A state other than these three changes nothing.
		if( MAIN_STATE.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			createFragment(DFTravelingInfo.class, R.id.orderInfoFragmentHolder);
		}
		else if( STATE_VOICE.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			createFragment(DFOrderVoiceFragment.class, R.id.orderInfoFragmentHolder);
		}
		else if( STATE_MAP.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_FULL_SCREEN");
			orderButtonsHolder.setVisibility(View.GONE);
			createFragment(TravelingMapFragment.class, R.id.orderInfoFragmentHolder);
		}
	}

	@Override
	protected void onViewInflated() {
		btnEndTrip = (Button)view.findViewById(R.id.btnEndTrip);
		txtTripTimer = (TextView)view.findViewById(R.id.txtTripTimer);
		orderButtonsHolder = view.findViewById(R.id.orderButtonsHolder);
		btnEndTrip.setOnClickListener(this);
		
		// A first start opens straight into the full-screen map. Otherwise the saved state is
		// restored, falling back to MAIN_STATE when there is none.
		if( isFirstStart() ){
			setState( STATE_MAP );
		}
		else{
			String state = getCurrentState();
			setState( state != null ? state : MAIN_STATE );
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The isTicking check keeps a resume from registering the listener twice. The direct
		// onTick call fills the timer text without waiting for the first tick.
		if(!mTicker.isTicking(this)) {
			mTicker.startTicking(this);
		}
		
		onTick();
	};


	@Override
	public void refresh() {
		super.refresh();
		
		refresh(R.id.orderInfoFragmentHolder);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onDestroy repeats this stop. The isTicking guard makes whichever call runs second do
		// nothing.
		if(mTicker.isTicking(this)) mTicker.stopTicking(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mTicker.isTicking(this)) mTicker.stopTicking(this);
	}
	
	@Override
	public void onTick() {
		final DFTraveling self = this;
		// Posting to txtTripTimer runs the text update on the view's thread, whatever thread the
		// ticker calls onTick from.
		final Runnable r = new Runnable() {
			
			@Override
			public void run() {
				TimerDefinition timerDef = self.mModel.getTripTimer();
				// With no trip timer in the model, the text shows 00:00.
				final long tripTimerVal = (timerDef == null ? 0 : timerDef.getTimerLong());
				
				// Seconds become minutes and seconds, for example 125 gives "02:05". Minutes are
				// not capped, so 6000 gives "100:00".
				String timerSTR = String.format( "%02d:%02d", tripTimerVal/60 , tripTimerVal%60  );
				txtTripTimer.setText( self.mPreferencies.getString(R.string.travelingElapsedTime).toUpperCase()+" "+ timerSTR );
			}
		};
		
		txtTripTimer.post(r);		
	}
	
	@Override
	public void onClick(View v) {
		if( v.getId() == R.id.btnEndTrip ){
			SimpleLocation lastLocation = this.mLocator.getSimpleLocation();
			double longitude = lastLocation.getLongitude();
			double latitude = lastLocation.getLatitude();
			// Stays 0 when there is no order or the order has no route.
			double distance = 0;
			
			CurrentOrder order = mModel.getOrderBean();
			if (order != null) {
				Route route = order.getOrderRoute().get();
				if (route != null) {
					double dist = route.getDistanceInMeters();
					// Route length in meters becomes kilometers, for example 2500 m gives 2.5.
					double kmDist = dist/1000D;
					
					distance = kmDist;
				}
			}
			
		// A fresh task is taken from the injector on every click and gets longitude, latitude and
		// distance in km.
		OrderEndTripTask task = GuiceIngector.getInstance(OrderEndTripTask.class);
		task.setLongitude(longitude, latitude, distance);
		task.execute();
		}
	}
	
	@Override
	public void onEvent(String aEventName, Map<String, Object> aProperties) {
		if( "EVENT_MAP_SHOW".equals(aEventName) ){
			setState( STATE_MAP );
		}
		else if( "EVENT_MAP_HIDE".equals(aEventName) ){
			// Hiding the map uses the no-argument back handling, while hiding voice passes false.
			super.onBackPressed();
		}
		else if( "EVENT_VOICE_SHOW".equals(aEventName) ){
			setState( STATE_VOICE );
		}
		else if( "EVENT_VOICE_HIDE".equals(aEventName) ){
			super.onBackPressed( false );
		}
		else if( "EVENT_MENU_BACK".equals(aEventName) ){
			// In the voice state, the parent is told the voice panel is closing before the state
			// steps back.
			if( STATE_VOICE.equals( getCurrentState() ) ){
				sendEventToParent("EVENT_VOICE_HIDE_REQUEST");
				super.onBackPressed( false );
			}
			else{
				super.onBackPressed();
			}
		}
		else{
			super.onEvent(aEventName, aProperties);
		}
	}
	
	@Override
	public boolean onBackPressed() {
		// The voice child gets the back key first. If it does not consume it, the parent is told
		// voice is closing and the base back runs with false.
		Fragment fragment = getChildFragmentManager().findFragmentById(R.id.orderInfoFragmentHolder);
		
		if( fragment instanceof DFOrderVoiceFragment ){
			if( ((DFOrderVoiceFragment)fragment).onBackPressed() ){
				return true;
			}
			else{				
				sendEventToParent("EVENT_VOICE_HIDE_REQUEST");
				return super.onBackPressed( false );
			}
		}
		
		return super.onBackPressed();
	}
}
