/*
 * Shows incoming voice messages as an expandable list: each message is a group row with icon,
 * time, duration and expand arrow, and it has exactly one child row holding playback progress, a
 * play/stop button and a record button. The caller pushes messages in with setInMessages and picks
 * one message with setToPlay. Only that message's child gets live buttons, which drive manager
 * playback and record-and-send; every other child shows disabled controls. Manager state changes
 * and a 200 ms ticker, which runs while a message plays and the manager is in use, post
 * notifyDataSetChanged through mHandler, so children are rebound with fresh progress and button
 * states. Passing null to setToPlay stops any playback or recording.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder.EnumMessageState;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceHelpers.DestinationType;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.VoiceRecordButton;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VoiceMessagesExpListAdapter extends BaseExpandableListAdapter implements IMessageManagerChangeListener {
	private static final int MESSAGE_REFRESH = 101;
	private static final long REFRESH_TIMEOUT_MILLIS = 200;
	private MessagesManager mMessageManager = null;
	@Inject
	private Context ctx;
	@Inject
	private DriverModel mModel = null;
	@Inject
	private Handler mHandler = null;
	private Handler mTicker = null;
	/**
	 * The selected message, compared by reference with each group in getChildView.
	 */
	private InMessageHolder toPlay = null;
	private ImageButton currentPlayStop = null;
	private VoiceRecordButton currentRecord = null;
	/**
	 * Returned by recordAndSendTo and passed to stopRecordAndSend so that the stop finishes the
	 * same recording; each new recording overwrites it.
	 */
	private UUID recordToken = null;

	@Inject
	public VoiceMessagesExpListAdapter(final MessagesManager messageManager, final Handler handler) {
		super();
		mMessageManager = messageManager;
		mMessageManager.addChangeListeners(this);
		// the ticker is created on the handler's thread and refreshes while the manager is in use
		handler.post(new Runnable() {
			@Override
			public void run() {
				mTicker = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (msg.what == MESSAGE_REFRESH) {
							// Reschedules itself only while the manager is in use, and a bound
							// playing child restarts it.
							if (mMessageManager.isUsed()) {
								onTick();
								mTicker.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
							}
						} else {
							super.handleMessage(msg);
						}
					}
				};
			}
		});

	}

	private List<InMessageHolder> inMessages = new ArrayList<InMessageHolder>();

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children carry no data object of their own; getChildView reads everything from the group
		// at groupPosition.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View result = convertView;
		if (result == null) {
			result = LayoutInflater.from(ctx).inflate(R.layout.scc_voice_in_message_player_item, null);
			MessageHolderPlayer holder = new MessageHolderPlayer();
			holder.progress = (ProgressBar) result.findViewById(R.id.pbPlayingMessage);
			holder.imgBtnPlayStop = (ImageButton) result.findViewById(R.id.imgBtnPlayStop);
			holder.imgBtnReocord = (VoiceRecordButton) result.findViewById(R.id.imgBtnReocord);
			result.setTag(holder);
		}
		InMessageHolder messageHolder = getGroup(groupPosition);
		MessageHolderPlayer holder = (MessageHolderPlayer) result.getTag();
		// ================ progress =================
		holder.progress.setMax(((messageHolder.getEndPosMS() == -1) ? 10 : messageHolder.getEndPosMS()));
		holder.progress.setProgress(0);
		if (messageHolder.getState() == EnumMessageState.PLAYING) {
			holder.imgBtnPlayStop.setImageResource(R.drawable.voice_msg_received_stop);
			holder.progress.setProgress(((messageHolder.getCurrentPosMS() == -1) ? 0 : messageHolder.getCurrentPosMS()));
			// Removing before sending restarts the 200 ms delay on each bind and leaves exactly
			// one tick pending.
			mTicker.removeMessages(MESSAGE_REFRESH);
			mTicker.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
		} else {
			holder.imgBtnPlayStop.setImageResource(R.drawable.voice_msg_received_play);
		}

		// The record button follows the manager state; PLAYING and AUTO_PLAY_NEW_IN_MESSAGES
		// disable it, so no recording can start during playback.
		switch (mMessageManager.getState()) {
		case IDLE:
			holder.imgBtnReocord.setStateIdle();
			break;
		case SENDING:
			holder.imgBtnReocord.setStateSending();
			break;
		case SENDING_ERROR:
			// A send error is cleared just by binding a child row: the last outgoing message is
			// cancelled and the button returns to idle.
			mMessageManager.cancelLastOutgoingMessage();
			holder.imgBtnReocord.setStateIdle();
			break;
		case RECORDING:
			holder.imgBtnReocord.setStateRecording();
			break;
		case PLAYING:
		case AUTO_PLAY_NEW_IN_MESSAGES:
			holder.imgBtnReocord.setStateDisabled();
			break;
		}
		// ================ buttons =================
		// disable if not available
		if (!VoiceHelpers.isDestinationAvailable(mModel, messageHolder.getSender())) {
			holder.imgBtnReocord.setStateDisabled();
		}

		// ================ play stop button =================
		if (toPlay != null && toPlay == messageHolder) {
			holder.imgBtnPlayStop.setEnabled(true);
			holder.imgBtnPlayStop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					VoiceHelpers.log("play stop onclick: " + mMessageManager.getState().toString());
					// A press while playing stops playback and refreshes; a press while idle
					// starts playing the selected message; in any other state, such as recording
					// or sending, the press does nothing.
					if (mMessageManager.getState() == MessageManagerStates.PLAYING || mMessageManager.getState() == MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES) {
						((ImageButton) view).setImageResource(R.drawable.voice_msg_received_play);
						currentPlayStop = null;
						mMessageManager.stopPlaying();
						notifyDataSetChanged();
					} else if (mMessageManager.getState() == MessageManagerStates.IDLE) {
						currentPlayStop = (ImageButton) view;
						currentPlayStop.setImageResource(R.drawable.voice_msg_received_stop);
						mMessageManager.playIncoming(toPlay);
					}
				}
			});
			holder.imgBtnReocord.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The first press in IDLE starts recording to the selected message's sender; a
					// second press in RECORDING stops and sends with the stored token; presses in
					// other states are ignored.
					if (mMessageManager.getState() == MessageManagerStates.IDLE) {
						currentRecord = (VoiceRecordButton) view;
						recordToken = mMessageManager.recordAndSendTo(toPlay.getSender());
						currentRecord.setStateRecording();
					} else if (mMessageManager.getState() == MessageManagerStates.RECORDING) {
						currentRecord = null;
						mMessageManager.stopRecordAndSend(recordToken);
					}
				}
			});
		} else {
			// Children of unselected messages are disabled whatever state the switch above set.
			holder.imgBtnPlayStop.setEnabled(false);
			holder.imgBtnReocord.setStateDisabled();
		}
		return result;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, the player row.
		return 1;
	}

	@Override
	public InMessageHolder getGroup(int groupPosition) {
		return inMessages.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return inMessages.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// All group ids are 0, and hasStableIds reports false to match.
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View result = convertView;
		if (result == null) {
			result = LayoutInflater.from(ctx).inflate(R.layout.scc_voice_in_message_item, null);
			MessageHolder holder = new MessageHolder();
			holder.icon = (ImageView) result.findViewById(R.id.messageImage);
			holder.duration = (TextView) result.findViewById(R.id.msgDuration);
			holder.time = (TextView) result.findViewById(R.id.msgRecived);
			holder.msgRowState = (ImageView) result.findViewById(R.id.msgRowState);
			result.setTag(holder);
		}
		InMessageHolder messageHolder = getGroup(groupPosition);
		MessageHolder holder = (MessageHolder) result.getTag();

		// ================ icon =================
		DestinationType type = DestinationType.UNKNOWN;
		type = VoiceHelpers.getTypeByEmail(mModel, messageHolder.getSender());
		if (type == DestinationType.CC) {
			holder.icon.setImageResource(R.drawable.voice_msg_received_company);
		} else if (type == DestinationType.SCC) {
			holder.icon.setImageResource(R.drawable.voice_msg_received_operator);
		} else {
			holder.icon.setImageResource(R.drawable.voice_msg_received_client);
		}
		// ================ time =================
		holder.time.setText(messageHolder.getFormatedTime());

		// ================ duration =================
		holder.duration.setText(messageHolder.getSecLen() + " sec");

		// The expanded group is highlighted and its arrow points up; collapsed groups use the
		// normal background and a down arrow.
		if (isExpanded) {
			result.setBackgroundColor(ctx.getResources().getColor(R.color.voice_messages_bgr_selected));
			holder.msgRowState.setImageResource(R.drawable.voice_msg_dropdown_up);
		} else {
			result.setBackgroundColor(ctx.getResources().getColor(R.color.voice_message_bgr_normal));
			holder.msgRowState.setImageResource(R.drawable.voice_msg_dropdown_down);
		}

		return result;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class MessageHolder {
		ImageView icon;
		TextView duration;
		TextView time;
		ImageView msgRowState;
	}

	class MessageHolderPlayer {
		ProgressBar progress;
		ImageButton imgBtnPlayStop;
		VoiceRecordButton imgBtnReocord;
	}

	@Override
	public void onMessangeManagerNewMessage() {
	}

	@Override
	public void onStateChanged(MessageManagerStates state) {
		// A state change posts a refresh, so the record and play buttons pick up the new state.
		onTick();
	}

	@Override
	public void notifyDataSetChanged() {
		// Unlike the flat list adapter, nothing is reloaded here; the current list is simply
		// redrawn.
		System.out.println("inMessages size: " + inMessages.size());
		super.notifyDataSetChanged();
	}

	public void onTick() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	public void setInMessages(List<InMessageHolder> inMessages) {
		// Null becomes an empty list, so getGroupCount returns 0 instead of failing; any other
		// list is kept by reference and redrawn on the next refresh.
		if (inMessages == null) {
			this.inMessages = new ArrayList<InMessageHolder>();
		} else {
			this.inMessages = inMessages;
		}
		notifyDataSetChanged();
	}

	public void setToPlay(InMessageHolder toPlay) {
		this.toPlay = toPlay;
		// Clearing the selection first cancels playback or recording; cancelAllActions also
		// refreshes, so both paths redraw.
		if (this.toPlay == null) {
			cancelAllActions();
		} else {
			notifyDataSetChanged();
		}
	}

	public InMessageHolder getToPlay() {
		return toPlay;
	}

	private void cancelAllActions() {
		// Playing states stop playback; any other non-idle state, such as recording, sending or a
		// send error, calls stopRecording; IDLE leaves the manager untouched before the refresh.
		if (mMessageManager.getState() == MessageManagerStates.AUTO_PLAY_NEW_IN_MESSAGES || mMessageManager.getState() == MessageManagerStates.PLAYING) {
			mMessageManager.stopPlaying();
		} else if (mMessageManager.getState() != MessageManagerStates.IDLE) {
			mMessageManager.stopRecording();
		}
		notifyDataSetChanged();
	}

}
