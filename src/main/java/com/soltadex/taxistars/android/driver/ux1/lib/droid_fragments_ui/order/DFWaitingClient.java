/*
 * Shows the stage where the driver waits for the client. Like the traveling screen, it swaps a
 * child in orderInfoFragmentHolder between order info, voice, and a full-screen map, and takes the
 * same events and back handling. Start Trip runs OrderStartTripTask. The second button either
 * pings the client or reports no client, depending on the model's current state. The ticker drives
 * onTick, which reads the waiting timer. While that timer is positive, the second button is
 * disabled and shows a countdown; once it reaches zero the button is enabled, and in ORD_ON_START
 * it also gets a reject icon.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.DFOrderVoiceFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client.WaitClientOrderMapFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderNoClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderPingClientTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderStartTripTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFWaitingClient extends BaseTSWithINternalStatesFragment implements View.OnClickListener, TickListener {

	private static final String MAIN_STATE = "MAIN_STATE";
	private static final String STATE_MAP = "STATE_MAP";
	private static final String STATE_VOICE = "STATE_VOICE";
	
	
	private Button btnStartTrip = null;
	private Button btnNegativeAction = null;
	
	/**
	 * Separate injected preferences, used for the negative button labels.
	 */
	@Inject
	private IDriverPreferencies preferencies = null;
	
	@Inject
	protected ITicker mTicker = null;
	
	@Inject
	protected DriverServiceProxy proxy = null;
	
	private String messageOpenRequestor = "";
	
	public DFWaitingClient() {
		super(MAIN_STATE);
		init();
	}
	
	@Inject
	public DFWaitingClient(IDriverPreferencies aDriverPreferencies,
			DriverModel aDriverModel, DriverStatesCommands aCommand) {
		super(aDriverPreferencies, aDriverModel, aCommand, MAIN_STATE);
		init();
	}
	
	private View orderButtonsHolder = null;

	/**
	 * Both order states are registered as visible. The same two strings pick the negative button's
	 * action and label.
	 */
	private void init() {
		visableStates.add("ORD_ON_START");
		visableStates.add("STATE_VISUAL_WAIT_CLIENT_PING");
		
		mLayoutID = R.layout.ux1_df_waiting_client_fragment;
	}

	@Override
	protected void onStateChanged(String aNewState) {
		if( MAIN_STATE.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			// Only the info child is handed the current order after it is created.
			DFOrderInfo fragment = this.createFragment(DFOrderInfo.class, R.id.orderInfoFragmentHolder);
			fragment.setOrder(this.mModel.getOrderBean());
		}
		else if( STATE_VOICE.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			createFragment(DFOrderVoiceFragment.class, R.id.orderInfoFragmentHolder);
		}
		else if( STATE_MAP.equals( aNewState ) ){
			sendEventToParent("EVENT_REQUEST_FULL_SCREEN");
			orderButtonsHolder.setVisibility(View.GONE);
			createFragment(WaitClientOrderMapFragment.class, R.id.orderInfoFragmentHolder);
		}
	}

	@Override
	protected void onViewInflated() {
		btnStartTrip = (Button)view.findViewById(R.id.btnStartTrip);
		btnNegativeAction = (Button)view.findViewById(R.id.btnNegativeAction);
		orderButtonsHolder = view.findViewById(R.id.orderButtonsHolder);
		
		btnStartTrip.setOnClickListener(this);
		btnNegativeAction.setOnClickListener(this);
		
		// Unlike the traveling screen, a first start opens the info state, not the map.
		if( isFirstStart() ){
			setState( MAIN_STATE );
		}
		else{
			String state = getCurrentState();
			setState( state != null ? state : MAIN_STATE );  
		}
		
		// Sets the negative button label as soon as the views exist. onResume does this again.
		onTick();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(!mTicker.isTicking(this)) {
			mTicker.startTicking(this);
		}
		
		onTick();
	};
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(mTicker.isTicking(this)) mTicker.stopTicking(this);
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		refresh(R.id.orderInfoFragmentHolder);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mTicker.isTicking(this)) mTicker.stopTicking(this);
	}

	@Override
	public void onClick(View v) {
		if( v.getId() == R.id.btnStartTrip ){
			GuiceIngector.getInstance(OrderStartTripTask.class).execute();
		}
		else if(  v.getId() == R.id.btnNegativeAction ){
			// The action follows the model's state at click time. In any other state the click
			// does nothing.
			if( "STATE_VISUAL_WAIT_CLIENT_PING".equals( mModel.getCurrentState() ) ){
				GuiceIngector.getInstance(OrderPingClientTask.class).execute();
			}
			else if( "ORD_ON_START".equals(mModel.getCurrentState()) ){
				GuiceIngector.getInstance(OrderNoClientTask.class).execute();
			}
		}
		
	}
	
	@Override
	public void onTick() {
		TimerDefinition timerDef = mModel.getWaitingClientTimer();
		// A missing waiting timer counts as 0, which enables the button.
		long timerVal = (timerDef == null ? 0 : timerDef.getTimerLong());
		
		initNegativeButtonByState(timerVal);
	}
	

	private void initNegativeButtonByState( final long value ) {
		final Runnable r = new Runnable() {
			
			@Override
			public void run() {
				// The icon is cleared first, so it appears only in ORD_ON_START once the timer has
				// run out.
				btnNegativeAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				// Zero and negative values both count as expired.
				if( value < 1 ){
					btnNegativeAction.setEnabled(true);
					if( "STATE_VISUAL_WAIT_CLIENT_PING".equals( mModel.getCurrentState() ) ){
						btnNegativeAction.setText( preferencies.getString(R.string.waitClientPingButton) );
					}
					else if( "ORD_ON_START".equals(mModel.getCurrentState()) ){
						btnNegativeAction.setText( preferencies.getString(R.string.waitClientButtonNoClient) );
						btnNegativeAction.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.ux1_icon_btn_rejectorder, 0, 0, 0);
					}
				}
				else{
					btnNegativeAction.setEnabled(false);
					// For example, 90 seconds gives "01:30", and the label becomes the text
					// followed by "( 01:30 )".
					String remainingDelayTime = String.format("%02d:%02d",
							value / 60, value % 60);
					
					// In any other model state the label is left as it was, though the enabled
					// flag still changes.
					if( "STATE_VISUAL_WAIT_CLIENT_PING".equals( mModel.getCurrentState() ) ){
						btnNegativeAction.setText( preferencies.getString(R.string.waitClientPingButton) + "( "+remainingDelayTime+" )");
					}
					else if( "ORD_ON_START".equals(mModel.getCurrentState()) ){
						btnNegativeAction.setText( preferencies.getString(R.string.waitClientButtonNoClient)+ "( "+remainingDelayTime+" )" );
					}
				}
				

			}
		};
		
		// Posted so the button is updated on its view's thread.
		btnNegativeAction.post(r);
	}
	
	@Override
	public void onEvent(String aEventName, Map<String, Object> aProperties) {
		if( "EVENT_MAP_SHOW".equals( aEventName ) ){
			setState(STATE_MAP);
		}
		else if( "EVENT_MAP_HIDE".equals( aEventName ) ){
			super.onBackPressed();			
		}
		else if( "EVENT_VOICE_SHOW".equals(aEventName) ){
			setState( STATE_VOICE );
		}
		else if( "EVENT_VOICE_HIDE".equals(aEventName) ){
			super.onBackPressed( false );
		}
		else if( "EVENT_MENU_BACK".equals(aEventName) ){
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
		// Same back handling as the traveling screen: the voice child is asked first, then the
		// parent is told voice is closing.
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
