/*
 * Drives the voice record-and-send button. On resume the fragment registers with the message
 * manager and configures the button from the model's destinations, and each later manager state
 * change is replayed onto the button on the UI thread. A tap either asks the parent for a
 * destination list, starts a recording whose token is kept on the button, or stops and sends that
 * recording. onPause stops recording and unregisters the fragment. A call holder opens the client
 * phone-call dialog.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.view.View;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.DriverToClientPhoneCallDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceRecordButton;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class VoiceSCCRecordAnswerFragment extends 		BaseTSFragment 
																										 implements View.OnClickListener,
																										 						IMessageManagerChangeListener {

  @Inject
	private MessagesManager		  																													mMessageManager									= null;

	private VoiceRecordButton																																			imgbtnSend											= null;
  private View				          																																		call_client_holder							= null;

	public VoiceSCCRecordAnswerFragment() {
		super();
		init();
	}

	@Inject
	public VoiceSCCRecordAnswerFragment(IDriverPreferencies   preferencies,
																		  DriverModel                   model,
																		  DriverStatesCommands          commadns) {
		super(preferencies, model, commadns);
		init();
	}

	private void init() {
		mLayoutID = R.layout.scc_voice_record_message_fragment;
	}

	@Override
	protected void onViewInflated() {
		this.imgbtnSend                       = (VoiceRecordButton) 	view.findViewById(R.id.imgbtnSend);
		this.imgbtnSend                       .setOnClickListener(this);
		this.call_client_holder               = view.findViewById(R.id.call_client_holder);
		this.call_client_holder               .setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          DriverToClientPhoneCallDialog.showDriverToClientPhoneCallDialog(VoiceSCCRecordAnswerFragment.this.getActivity());
        }
      });

    if(!DriverDataHelper.isPhoneCallAvailable(null)) {
      this.call_client_holder .setVisibility(View.GONE);
    }
	}
	
	@Override
	public void onPause() {
		super.onPause();
    // Stops recording and cancels the last outgoing message before unregistering and dismissing
    // the call dialog, so leaving the screen does not keep a recording running.
    mMessageManager.stopRecording();
    mMessageManager.cancelLastOutgoingMessage();
    mMessageManager.removeChangeListeners(this);
    DriverToClientPhoneCallDialog.dismissDriverToClientPhoneCallDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers before initVoiceButton reads the manager state, so a change that lands right
		// after that read still reaches onStateChanged.
		mMessageManager.addChangeListeners(this);
		initVoiceButton();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	protected void localizeView(View rootView) {
	}

	@Override
	public void onClick(View v) {
		if (v == imgbtnSend) {
			// update the dest address
			{
				// The destination is re-read on each tap. A non-blank creator email becomes the
				// destination and a blank or null one clears it. With no current order, the
				// destination set by initVoiceButton or setVoiceDestinatioToAnswer is kept.
				CurrentOrder orderBean = mModel.getOrderBean();
				if(orderBean != null) {
					String email = orderBean.getCreatorEmail();
					if(email != null && ! "".equals(email.trim())) {
						imgbtnSend.setDestination(email);
					} else {
            imgbtnSend.setDestination(null);
          }
				}
			}
			// show list if not configured
			if(!imgbtnSend.hasDestination()) {
				// There is no destination, for example because initVoiceButton saw several
				// destinations and set none, so the parent is asked to show the destination list
				// instead of recording.
				sendEventToParent("VOICE_STATE_SCC_DESTINATION_LIST");
			} else if(imgbtnSend.isInState(VoiceRecordButton.VoiceMessageStates.IDLE)) {
				// Recording starts only when the button and the manager are both idle. The
				// returned token is kept on the button for the stop call on the next tap.
				if(mMessageManager.getState() == MessageManagerStates.IDLE) {
					imgbtnSend.setRecordToken(mMessageManager.recordAndSendTo(imgbtnSend.getDestination()));
				}
			} else if(imgbtnSend.isInState(VoiceRecordButton.VoiceMessageStates.RECORDING)) {
				mMessageManager.stopRecordAndSend(imgbtnSend.getRecordToken());
			}
		}
	}

  public void setVoiceDestinatioToAnswer(String destinationAddress) {
    // Needs onViewInflated to have run, since imgbtnSend is assigned there. A null or blank
    // address restores the default button setup instead.
    if(destinationAddress != null && ! "".equals(destinationAddress.trim())) {
      imgbtnSend.setDestination(destinationAddress);
      imgbtnSend.setImageResource(R.drawable.btn_voice_reply);
    } else {
      initVoiceButton();
    }
  }

  public boolean isRecording() {
    // True in any non-idle button state, including sending and disabled, not only while recording.
    return imgbtnSend.getState() != VoiceRecordButton.VoiceMessageStates.IDLE;
  }

  @Override
	public void onMessangeManagerNewMessage() {}

	@Override
	public void onStateChanged(MessageManagerStates state) {
    // Posted through runOnUIThread because Android views may only be changed on the UI thread.
    runOnUIThread(new Runnable() {

      @Override
      public void run() {
        initVoiceButtonState();
      }
    });
	}

	private void initVoiceButton() {
		// The destination count picks the setup. None disables the button. Exactly one fixes the
		// destination and picks the icon and background by its type. Several show the generic icon
		// without a destination, leaving onClick to fill it or open the list.
		String[] dests = VoiceHelpers.getDestinations(mModel);
		if(dests.length == 0) {
			// disable the button
      imgbtnSend.setImageResource(R.drawable.selector_voice_message);
			imgbtnSend.setStateDisabled();
			return;
		} else if(dests.length == 1) {
      // configure the button
      VoiceHelpers.DestinationType type = VoiceHelpers.getTypeByEmail(mModel, dests[0]);
      imgbtnSend.setDestination(dests[0]);
      imgbtnSend.setBackgroundResource(R.drawable.selector_voice_bgr);
      switch (type) {
        case CC:
          imgbtnSend.setImageResource(R.drawable.btn_voice_company);
          break;
        case SCC:
          imgbtnSend.setImageResource(R.drawable.btn_voice_operator);
          break;
        case MAPP:
          imgbtnSend.setImageResource(R.drawable.current_order_message);
          imgbtnSend.setBackgroundResource(R.drawable.selector_voice_current_order_bgr);
          break;
        // An unknown type disables the button and returns early, so the manager state is not
        // applied over the disabled look.
        default:
          // disable the button
          imgbtnSend.setStateDisabled();
          imgbtnSend.setImageResource(R.drawable.selector_voice_message);
          return;
      }
		} else {
      imgbtnSend.setImageResource(R.drawable.selector_voice_message);
    }
	  // Skipped when the button was disabled above; otherwise applied last, so the button mirrors
	  // the manager's current state after the destination setup.
	  initVoiceButtonState();
	}

	private void initVoiceButtonState() {
		// IDLE also drops the stored record token, while SENDING_ERROR returns the button to idle
		// but keeps the token. Playback states disable the button, so a tap cannot start a
		// recording then.
		MessageManagerStates state = mMessageManager.getState();
		switch (state) {
		case IDLE:
			imgbtnSend.setStateIdle();
			imgbtnSend.setRecordToken(null);
			break;
		case RECORDING:
			imgbtnSend.setStateRecording();
			break;
		case SENDING:
			imgbtnSend.setStateSending();
			break;
		case SENDING_ERROR:
			imgbtnSend.setStateIdle();
			break;
		case PLAYING:
		case AUTO_PLAY_NEW_IN_MESSAGES:
			imgbtnSend.setStateDisabled();
			break;
		default:
      break;
		}
	}

}
