/*
 * Shows one voice-record button for each super call-center destination, reached from the
 * destination list's shared button. A click on an idle button while MessagesManager is idle starts
 * a recording to that destination and stores the token on the button. A second click while
 * recording stops and sends the recording with that token. State changes from the manager are
 * posted to the UI thread, where initStates restyles the buttons. onResume resyncs the buttons
 * with the manager's current state, and onPause stops and cancels any recording started here.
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
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VoiceSCCListFragment extends BaseTSFragment implements IMessageManagerChangeListener {

	@Inject
	private MessagesManager mMessageManager = null;	
	
	private LinearLayout sccCallCenterSelectorHolder = null;	
	private LayoutInflater mInflater = null;
	

	/**
	 * Buttons in creation order, walked by the enable and disable passes.
	 */
	private List<VoiceRecordButton> recordButtons = new ArrayList<VoiceRecordButton>();
	/**
	 * Button that started the current recording; null after onPause or once the manager returns to
	 * IDLE.
	 */
	private VoiceRecordButton currentButton = null;
	
	public VoiceSCCListFragment() {
		super();
		init();
	}
	
	@Inject
	public VoiceSCCListFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mStates) {
		super(mPreferencies, mModel, mStates);
		init();
	}
	
	private void init() {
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
		
		// Expects a non-null list; null entries in it are skipped by createUI.
		List<CCInfoBean> ccs = DriverDataHelper.getSuperCCDestinations();
		for (CCInfoBean ccInfoBean : ccs) {
			createUI(ccInfoBean);
		}
	}	

	
	@Override
	public void onStateChanged(MessageManagerStates newState) {
		// Posted to the UI thread because initStates changes views.
		runOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				initStates();
			}
		});
		
	}
	
	/**
	 * Builds one row whose button records to the destination's email. The button keeps the item
	 * layout's default image and background.
	 */
	private void createUI(final CCInfoBean ccInfoBean) {
		
		if (ccInfoBean == null) {
			return;
		}
		View view = mInflater.inflate(R.layout.scc_voice_operator_options_item, null);
		
		final VoiceRecordButton btnOperatorVoice = (VoiceRecordButton)view.findViewById(R.id.btnOperatorVoice);
		
		btnOperatorVoice.setDestination(ccInfoBean.getEmail());
		
		btnOperatorVoice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				VoiceRecordButton pressedButton = (VoiceRecordButton)v;
				// Starts only if both the button and the manager are idle. currentButton is set
				// first so that initStates can restyle it.
				if (pressedButton.isInState(VoiceRecordButton.VoiceMessageStates.IDLE)) {
					if (mMessageManager.getState() == MessageManagerStates.IDLE) {
						currentButton = pressedButton;
						UUID recordToken = mMessageManager.recordAndSendTo(pressedButton.getDestination());
						pressedButton.setRecordToken(recordToken);
					}						
				} else if (pressedButton.isInState(VoiceRecordButton.VoiceMessageStates.RECORDING)) {
					// A click during recording stops it and sends it, using the token stored at
					// start.
					mMessageManager.stopRecordAndSend(pressedButton.getRecordToken());
				}
			}
		});
		
		TextView txtOperatorDesc = (TextView)view.findViewById(R.id.txtOperatorDesc);
		
		String description = ccInfoBean.getDescription();
		
		// A null or blank description leaves the layout's text unchanged.
		if (description != null && !"".equals(description.trim())) {
			txtOperatorDesc.setText(description);
		}
		
		sccCallCenterSelectorHolder.addView(view);
		recordButtons.add(btnOperatorVoice);
	}

	/**
	 * IDLE re-enables everything. RECORDING and SENDING restyle currentButton and disable the
	 * others. Playing states disable every button. SENDING_ERROR discards the failed outgoing
	 * message.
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
			disableOtherButtons(null);
			break;
		}
	}
	

	@Override
	public void onPause() {
		// Unregisters first. If a recording was started here, it stops the recording and cancels
		// the message before currentButton is cleared.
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
		mMessageManager.addChangeListeners(this);
		// Resyncs on return. If the manager is still recording or sending, currentButton is null
		// after onPause, so every button is disabled instead of calling initStates, whose
		// RECORDING and SENDING branches use currentButton.
		MessageManagerStates state = mMessageManager.getState();
		if (state == MessageManagerStates.RECORDING || state == MessageManagerStates.SENDING) {
			disableOtherButtons(null);
		} else {
			initStates();
		}
	}
	
	
	/**
	 * Every button except leaveEnabledButton ends up DISABLED; buttons that are already disabled
	 * are left untouched.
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
	 * Puts each non-idle button back to IDLE and drops currentButton.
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
