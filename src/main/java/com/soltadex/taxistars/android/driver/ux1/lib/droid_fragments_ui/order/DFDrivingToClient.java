/*
 * Screen shown while the driver heads to the client. A single child slot switches between three
 * internal states: order info with action buttons, voice, and a full-screen map. Button taps start
 * arrive, cancel and delay tasks taken from the Guice injector. A ticker registered from onResume
 * drives onTick, which writes the remaining ETA on the arrival button. Parent events and the back
 * key move between states, and the state changes also send events to the parent about screen size
 * and voice hiding.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.DFOrderVoiceFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client.DriverToClientOrderMapFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderArriveTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderCancelTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderDelayTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class DFDrivingToClient extends BaseTSWithINternalStatesFragment implements View.OnClickListener, TickListener {

	/**
	 * Internal state names used with setState; MAIN_STATE is also handed to the parent
	 * constructor.
	 */
	private static final String MAIN_STATE = "MAIN_STATE";
	private static final String STATE_MAP = "STATE_MAP";
	private static final String STATE_VOICE = "STATE_VOICE";

	private Button btnOnStart = null;
	private Button btnReject = null;
	private Button btnEta;
	private String btnRejectText;
	
	private LinearLayout etaHolder = null;
	
	/**
	 * onResume, onClick and onTick use these injected fields without null checks, so injection
	 * must be done before the fragment resumes.
	 */
	@Inject protected ITicker mTicker = null;
	
	@Inject private RejectReasonPopup mRejectReasonPopup = null;

	@Inject private EtaPopup mEtaPopup = null;
	private View orderButtonsHolder = null;


	public DFDrivingToClient() {
		super(MAIN_STATE);
		init();
	}

	public DFDrivingToClient(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands smScenario) {
		super(preferencies, model, smScenario, MAIN_STATE);
		init();
	}

	private void init() {
		// Both constructors share this setup: it adds ORD_DRIVING_TO_CLIENT to the inherited
		// visableStates and selects the driving-to-client layout.
		visableStates.add("ORD_DRIVING_TO_CLIENT");		
		mLayoutID = R.layout.ux1_df_driving_to_client_fragment;
	}
	
	@Override
	protected void onStateChanged(String state) {
		if (MAIN_STATE.equals(state)) {
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			DFOrderInfo orderInfo = createFragment(DFOrderInfo.class, R.id.orderInfoFragmentHolder);
			// The new info fragment receives the model's current order right after it is created.
			orderInfo.setOrder(mModel.getOrderBean());
		} else if (STATE_VOICE.equals(state)) {
			sendEventToParent("EVENT_REQUEST_NORMAL_SCREEN");
			orderButtonsHolder.setVisibility(View.VISIBLE);
			createFragment(DFOrderVoiceFragment.class, R.id.orderInfoFragmentHolder);
		} else if (STATE_MAP.equals(state)) {
			sendEventToParent("EVENT_REQUEST_FULL_SCREEN");
			orderButtonsHolder.setVisibility(View.GONE);
			createFragment(DriverToClientOrderMapFragment.class, R.id.orderInfoFragmentHolder);
		}
	}

	@Override
	protected void onViewInflated() {
		btnOnStart = (Button) view.findViewById(R.id.btnOnStart);
		btnReject = (Button) view.findViewById(R.id.btnReject);
		btnEta = (Button) view.findViewById(R.id.etaButton);		
		etaHolder = (LinearLayout) view.findViewById(R.id.etaHolder);
		
		orderButtonsHolder = view.findViewById(R.id.orderButtonsHolder);
		
		btnOnStart.setOnClickListener(this);
		btnReject.setOnClickListener(this);
		etaHolder.setOnClickListener(this);
		btnEta.setOnClickListener(this);
		
		// The first start opens on the map. Later inflations restore the saved internal state,
		// falling back to MAIN_STATE when none is recorded.
		if (isFirstStart()) {
			setState(STATE_MAP);
		} else {
			String currentState = getCurrentState();
			if (currentState == null) currentState = MAIN_STATE;
			setState(currentState);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The guard keeps a repeated resume from registering this listener with the ticker a
		// second time.
		if (!mTicker.isTicking(this)) {
			mTicker.startTicking(this);
		}
		mRejectReasonPopup.setChangeListener(new IRejectListener() {

			@Override
			public void onResonSelected(RejectReasonPopup.ReasonDefinitions reason) {
			}

			@Override
			public void onRejectReasonPopupDismiss() {

			}
		});
		mEtaPopup.setEtaChangeListener(this);
		// Upper-cases the reject label and keeps that text so later taps and dismissals can
		// restore it.
		btnRejectText = btnReject.getText().toString().toUpperCase();
		btnReject.setText(btnRejectText);
		sendEventToParent("EVENT_IN_ORDER_WITH_VOICE");
		// Runs one tick at once, so the arrival button shows the ETA without waiting for the
		// ticker.
		onTick();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both teardown callbacks stop the ticker if it is still running, so onTick stops
		// whichever of them runs first.
		if (mTicker.isTicking(this)) {
			mTicker.stopTicking(this);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTicker.isTicking(this)) {
			mTicker.stopTicking(this);
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// Also refreshes whichever child currently occupies the info slot.
		refresh(R.id.orderInfoFragmentHolder);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOnStart) {
			OrderArriveTask task = GuiceIngector.getInstance(OrderArriveTask.class);
			task.execute();
		} else if (v.getId() == R.id.btnReject) {
			// If the reason popup does not open, the reject label is reset to its saved upper-case
			// text.
			if (!mRejectReasonPopup.showToUp(v)) {
				btnReject.setText(btnRejectText);
			}
		} else if (v.getId() == R.id.etaHolder || v.getId() == R.id.etaButton) {
			mEtaPopup.show(etaHolder);
		}
	}

	@Override
	public void onTick() {
		final TimerDefinition timer = mModel.getEtaTimer();
		// A missing timer counts as zero seconds, which takes the branch that shows the ETA
		// widget.
		long sec = timer == null? 0 : timer.getTimerLong();

		final long min = sec / 60;
		final long rest = sec % 60;
		// Two-digit minutes and seconds: for example, 125 seconds gives min 2 and rest 5, which
		// formats as "02:05".
		final String txt = String.format("%02d:%02d", min, rest);
		// The widget is shown at or under one minute and hidden above it: 60 s shows it and 61 s
		// hides it. Both branches write the same countdown on the arrival button.
		if (sec <= 60) {// Show ETA widget
			// Posting through etaHolder runs the view changes on the thread that owns the view
			// hierarchy.
			etaHolder.post(new Runnable() {
				@Override
				public void run() {
					etaHolder.setVisibility(View.VISIBLE);
					btnEta.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ux1_icon_order_accept_clock, 0, R.drawable.ux1_icon_order_accept_arrow, 0);
					btnOnStart.setText(mPreferencies.getString(R.string.drivingToClientOnAddressButton) + "( " + txt + " )");
				}
			});

		} else {// Hide ETA widget
			etaHolder.post(new Runnable() {
				@Override
				public void run() {
					etaHolder.setVisibility(View.GONE);
					btnOnStart.setText(mPreferencies.getString(R.string.drivingToClientOnAddressButton) + "( " + txt + " )");
				}
			});
		}
	}

	/**
	 * Runs the cancel task with the chosen reason's id, stops the ticker so ETA updates end, then
	 * sends EVENT_BACK_FROM_ORDER to the parent.
	 */
	public void onResonSelected(RejectReasonPopup.ReasonDefinitions reason) {
		OrderCancelTask  task = GuiceIngector.getInstance(OrderCancelTask.class);
		task.setReason(reason.id);
		task.execute();
		if (mTicker.isTicking(this)) {
			mTicker.stopTicking(this);
		}
		sendEventToParent("EVENT_BACK_FROM_ORDER");
	}

	public void onRejectReasonPopupDismiss() {
		btnReject.setText(btnRejectText);
	}
	
	/**
	 * Sends the chosen delay through a delay task and shows it on the ETA button with an M suffix,
	 * so 5 becomes "5M".
	 */
	public void etaChanged(Integer delay) {
		OrderDelayTask task = GuiceIngector.getInstance(OrderDelayTask.class);
		task.setDelay(delay);
		task.execute();
		btnEta.setText(delay + "M");
	}

	@Override
	public void onEvent(String eventID, Map<String, Object> data) {
		Log.d("DEBUG_UX1", "DFDrivingToClient onEvent: " + eventID);
		// Show events switch the internal state. Hiding the map uses the default back step, while
		// hiding voice uses onBackPressed(false).
		if ("EVENT_MAP_SHOW".equals(eventID)) {
			setState(STATE_MAP);
		} else if ("EVENT_MAP_HIDE".equals(eventID)) {
			super.onBackPressed();
		} else if ("EVENT_VOICE_SHOW".equals(eventID)) {
			setState(STATE_VOICE);
		} else if ("EVENT_VOICE_HIDE".equals(eventID)) {
			super.onBackPressed(false);
		} else if ("EVENT_MENU_BACK".equals(eventID)) {
			// A menu back press in the voice state first sends EVENT_VOICE_HIDE_REQUEST, then
			// steps back the same way a voice hide does.
			if (STATE_VOICE.equals(getCurrentState())) {
				sendEventToParent("EVENT_VOICE_HIDE_REQUEST");
				super.onBackPressed(false);
			} else {
				super.onBackPressed();
			}
		} else {
			super.onEvent(eventID, data);
		}
	}

	@Override
	public boolean onBackPressed() {
		// The voice child gets the first chance to handle the back key. Only if it does not
		// consume it does this fragment send the voice-hide request and step back. With any other
		// child, the inherited handling runs.
		Fragment fg = getChildFragmentManager().findFragmentById(R.id.orderInfoFragmentHolder);
		if (fg instanceof DFOrderVoiceFragment) {
			if (!((DFOrderVoiceFragment) fg).onBackPressed()) {
				sendEventToParent("EVENT_VOICE_HIDE_REQUEST");
				return super.onBackPressed(false);
			}
			return true;
		}
		return super.onBackPressed();
	}

}
