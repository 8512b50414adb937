/*
 * Builds a column of voice-record buttons, one for each message destination: the current order's
 * creator, the call center, and the super call-center destinations. When there are several super
 * call-center destinations, they share one navigation button. Clicking an idle button while
 * MessagesManager is idle starts a recording to that button's destination and stores the returned
 * token on the button. A second click while recording stops the recording and sends it with that
 * token. Manager state changes reach onStateChanged, which posts initStates to the UI thread;
 * initStates then restyles currentButton and disables or re-enables the others. The fragment
 * listens only between onResume and onPause, and pausing with a button active stops the recording
 * and cancels the outgoing message.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceRecordButton;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VoiceSCCDestinationListFragment extends BaseTSFragment implements IMessageManagerChangeListener {

	/**
	 * Injected manager that records and sends the messages and reports state changes to this
	 * fragment as a listener.
	 */
	@Inject
	private MessagesManager mMessageManager = null;
	
	private LinearLayout sccCallCenterSelectorHolder = null;	
	/**
	 * Set in onCreateView before the super call, so it is in place when createUI inflates rows.
	 */
	private LayoutInflater mInflater = null;
	

	/**
	 * Every button made by createUI, in creation order; disableOtherButtons and enableAllButtons
	 * walk this list.
	 */
	private List<VoiceRecordButton> recordButtons = new ArrayList<VoiceRecordButton>();
	/**
	 * The button whose recording is in progress: set when a click starts a recording, and cleared
	 * by enableAllButtons or onPause. The RECORDING and SENDING branches of initStates use it.
	 */
	private VoiceRecordButton currentButton = null;
	
	public VoiceSCCDestinationListFragment() {
		super();
		init();
	}
	
	@Inject
	public VoiceSCCDestinationListFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mStates) {
		super(mPreferencies, mModel, mStates);
		init();
	}
	
	private void init() {
		// Layout that holds sccCallCenterSelectorHolder, the container that receives each row.
		mLayoutID = R.layout.scc_voice_operator_options;
	}	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void onViewInflated() {		
		sccCallCenterSelectorHolder = (LinearLayout)view.findViewById(R.id.sccCallCenterSelectorHolder);
		
		// Rows are added in a fixed order: order creator, then call center, then the super
		// call-center entry. The creator row appears only when there is an order and its email is
		// not blank; an email of "  " trims to "" and is skipped.
		CurrentOrder currenOrder = mModel.getOrderBean();
		if (currenOrder != null) {
			String creatorEmail = currenOrder.getCreatorEmail();
			if (creatorEmail != null && !"".equals(creatorEmail.trim())) {
				createUI(
						creatorEmail, 
						mPreferencies.getString(R.string.voiceMessageToClientBtn), 
						R.drawable.current_order_message, 
						R.drawable.selector_voice_current_order_bgr);
			}
		}
		
		CCInfoBean infoBean = DriverDataHelper.getCallCenterInfo();
		if (infoBean != null) {
			createUI(infoBean.getEmail(), mPreferencies.getString(R.string.voiceMessageToTaxiCompany), R.drawable.btn_voice_company, R.drawable.selector_voice_bgr);
		}
		
		List<CCInfoBean> ccs = DriverDataHelper.getSuperCCDestinations();
		if (ccs != null && ccs.size() > 0) {
			// Exactly one super destination gets its own button, labelled with its description.
			// Two or more share one button with a null destination, which the click handler treats
			// as "open the operator list". A null or empty list adds nothing.
			if (ccs.size() == 1) {
				String description = ccs.get(0).getDescription();
				createUI(ccs.get(0).getEmail(), description, R.drawable.btn_voice_operator, R.drawable.selector_voice_bgr);
			} else {
				createUI(null, mPreferencies.getString(R.string.voiceMessageToCallCenterBtn), R.drawable.btn_voice_operator, R.drawable.selector_voice_bgr);				
			}
		}
	}	

	
	@Override
	public void onStateChanged(MessageManagerStates newState) {
		VoiceHelpers.log("onStateChanged mm state: " + newState.toString());
		// initStates touches views, so it is posted to the UI thread.
		runOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				initStates();
			}
		});
		
	}
	
	/**
	 * Inflates one row, sets the button image, background and destination, then appends the row to
	 * the holder and the button to recordButtons. A null destination makes the row a navigation
	 * button rather than a recorder.
	 */
	private void createUI(String destination, String description, int imageID, int backgroundID) {
		
		View view = mInflater.inflate(R.layout.scc_voice_operator_options_item, null);
		
		final VoiceRecordButton btnOperatorVoice = (VoiceRecordButton)view.findViewById(R.id.btnOperatorVoice);
		
		btnOperatorVoice.setImageResource(imageID);
		btnOperatorVoice.setBackgroundResource(backgroundID);
		btnOperatorVoice.setDestination(destination);
		
		VoiceHelpers.log("create button email: " + destination);
		
		btnOperatorVoice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				VoiceRecordButton pressedButton = (VoiceRecordButton)v;
				
				VoiceHelpers.log("click button email: " + pressedButton.getDestination() + " mm state: " + mMessageManager.getState().toString());
				
				// A null destination asks the parent VoiceSCCMainFragment to switch to the
				// operator list instead of recording.
				if (pressedButton.getDestination() == null) {
					sendEventToParent(VoiceSCCMainFragment.VOICE_STATE_SCC_OPERATOR_LIST);
				} else {
					// Recording starts only when both this button and the manager are idle; a
					// click while the manager is busy does nothing. currentButton is set before
					// recordAndSendTo so that initStates can find it when the state changes.
					if (pressedButton.isInState(VoiceRecordButton.VoiceMessageStates.IDLE)) {
						if (mMessageManager.getState() == MessageManagerStates.IDLE) {
							currentButton = pressedButton;
							UUID recordToken = mMessageManager.recordAndSendTo(pressedButton.getDestination());
							
							VoiceHelpers.log("click button email: " + pressedButton.getDestination() + " <> token: " + recordToken);
							pressedButton.setRecordToken(recordToken);
						}						
					} else if (pressedButton.isInState(VoiceRecordButton.VoiceMessageStates.RECORDING)) {
						// The token saved at start ties this stop to this button's recording.
						mMessageManager.stopRecordAndSend(pressedButton.getRecordToken());
					}					
				}
			}
		});
		
		TextView txtOperatorDesc = (TextView)view.findViewById(R.id.txtOperatorDesc);
		
		// A null or blank description is shown as empty text.
		if (description != null && !"".equals(description.trim())) {
			txtOperatorDesc.setText(description);
		} else {
			txtOperatorDesc.setText("");
		}
		
		sccCallCenterSelectorHolder.addView(view);
		recordButtons.add(btnOperatorVoice);
	}

	/**
	 * Maps the manager state onto the buttons. IDLE re-enables all buttons and forgets
	 * currentButton. RECORDING and SENDING restyle currentButton and disable the rest. Both
	 * playing states disable every button. SENDING_ERROR only discards the failed message and
	 * leaves the buttons unchanged.
	 */
	private void initStates() {
		MessageManagerStates state = mMessageManager.getState();
		
		VoiceHelpers.log("initStates state: " + state);
		
		switch(state) {
		case IDLE:
			enableAllButtons();
			break;
		case RECORDING:
			currentButton.setStateRecording();
			disableOtherButtons(currentButton);			
			break;
		case SENDING:
			currentButton.setStateSending();
			disableOtherButtons(currentButton);
			break;
		case SENDING_ERROR:
			mMessageManager.cancelLastOutgoingMessage();
			break;
		case AUTO_PLAY_NEW_IN_MESSAGES:
		case PLAYING:
			// Passing null disables every button, because no button is equal to null.
			disableOtherButtons(null);
			break;
		}
	}
	

	@Override
	public void onPause() {
		// Stops listening first. Then, if a recording was started here, it stops the recording and
		// cancels the last outgoing message before forgetting the button.
		mMessageManager.removeChangeListeners(this);
		if (currentButton != null) {
			mMessageManager.stopRecording();
			mMessageManager.cancelLastOutgoingMessage();
		}
		currentButton = null;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only re-registers the listener; the button states are not resynced until the next state
		// change.
		mMessageManager.addChangeListeners(this);
	}
	
	
	/**
	 * Disables every button except leaveEnabledButton, skipping buttons that are already DISABLED.
	 */
	private void disableOtherButtons(VoiceRecordButton leaveEnabledButton) {
		for (VoiceRecordButton currentButton:recordButtons) {
			if (currentButton != leaveEnabledButton) {
				if (currentButton.getState() != VoiceRecordButton.VoiceMessageStates.DISABLED) {
					currentButton.setStateDisabled();					
				}
			}
		}
	}
	
	
	/**
	 * Returns each non-idle button to IDLE and then clears currentButton.
	 */
	private void enableAllButtons() {
		for (VoiceRecordButton currentButton:recordButtons) {
			if (currentButton.getState() != VoiceRecordButton.VoiceMessageStates.IDLE) {
				currentButton.setStateIdle();
			}
		}
		currentButton = null;
	}
	
	
	@Override
	protected void localizeView(View view) {
	}

	@Override
	public void onMessangeManagerNewMessage() {
	}

}
