/*
 * Shows incoming voice messages from a MessagesManager as a flat list, one row per message. The
 * constructor registers the adapter as a change listener, so new-message and state callbacks post
 * a refresh to the injected handler, and each refresh reloads the list from the manager before
 * redrawing. Binding a row whose message is playing starts a ticker that refreshes every 200 ms
 * for as long as the manager reports it is in use. The ticker is built by a runnable posted from
 * the constructor, so a playing row can only be bound after that runnable has run.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class VoiceMessagesAdapter extends BaseAdapter implements IMessageManagerChangeListener {
	/**
	 * Only this message code drives the refresh loop; any other code gets the default Handler
	 * handling.
	 */
	private static final int MESSAGE_REFRESH = 101;
	private static final long REFRESH_TIMEOUT_MILLIS = 200;
	private MessagesManager mMessageManager = null;
	@Inject
	private Context ctx;
	@Inject
	private DriverModel mModel = null;
	@Inject
	private Handler mHandler = null;
	/**
	 * Stays null until the runnable posted in the constructor runs; getView uses it for playing
	 * rows.
	 */
	private Handler mTicker = null;

	@Inject
	public VoiceMessagesAdapter(final MessagesManager messageManager, final Handler handler) {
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
							// The loop stops rescheduling itself once the manager is no longer in
							// use, and getView starts it again the next time a playing row is
							// bound.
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

	/**
	 * Replaced as a whole on every notifyDataSetChanged, so the count is 0 until the first
	 * refresh.
	 */
	private List<InMessageHolder> inMessages = new ArrayList<InMessageHolder>();

	@Override
	public int getCount() {
		return inMessages.size();
	}

	@Override
	public InMessageHolder getItem(int position) {
		return inMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow a message when the list is reloaded
		// in a new order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		// Child views are looked up only when a row is first inflated; recycled rows reuse the
		// holder kept in their tag.
		if (result == null) {
			result = LayoutInflater.from(ctx).inflate(R.layout.scc_voice_in_message_list_item, null);
			MessageHolder holder = new MessageHolder();
			holder.icon = (ImageView) result.findViewById(R.id.messageImage);
			holder.duration = (TextView) result.findViewById(R.id.msgDuration);
			holder.time = (TextView) result.findViewById(R.id.msgRecived);
			holder.progress = (ProgressBar) result.findViewById(R.id.pbPlayingMessage);
			holder.msgRowState = (ImageView) result.findViewById(R.id.msgRowState);
			holder.imgBtnPlayStop = (ImageButton) result.findViewById(R.id.imgBtnPlayStop);
			holder.imgBtnReocord = (VoiceRecordButton) result.findViewById(R.id.imgBtnReocord);
			holder.msgSummary = result.findViewById(R.id.msgSummary);
			holder.msgPlayer = result.findViewById(R.id.msgPlayer);
			result.setTag(holder);
		}
		InMessageHolder messageHolder = getItem(position);
		MessageHolder holder = (MessageHolder) result.getTag();

		// ================ icon =================
		DestinationType type = DestinationType.UNKNOWN;
		// The sender decides the icon: CC gets company, SCC gets operator, and any other type,
		// including UNKNOWN, gets client; the UNKNOWN initial value is always overwritten.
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

		// ================ progress =================
		holder.progress.setMax(((messageHolder.getEndPosMS() == -1) ? 10 : messageHolder.getEndPosMS()));
		// Reset first so a recycled row does not keep progress from a message it showed before.
		holder.progress.setProgress(0);

		if (messageHolder.getState() == EnumMessageState.PLAYING) {
			holder.imgBtnPlayStop.setImageResource(R.drawable.voice_msg_received_stop);
			holder.progress.setProgress(((messageHolder.getCurrentPosMS() != -1) ? messageHolder.getCurrentPosMS() : 0));
			// Keeps at most one tick pending, so binding several rows during one refresh does not
			// stack extra 200 ms loops.
			if (!mTicker.hasMessages(MESSAGE_REFRESH)) {
				mTicker.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
			}
		} else {
			holder.imgBtnPlayStop.setImageResource(R.drawable.voice_msg_received_play);
		}
		// ================ buttons =================
		// disable if not available; a recycled row disabled for another sender is idle again
		if (!VoiceHelpers.isDestinationAvailable(mModel, messageHolder.getSender())) {
			holder.imgBtnReocord.setStateDisabled();
		} else if (holder.imgBtnReocord.isInState(VoiceRecordButton.VoiceMessageStates.DISABLED)) {
			holder.imgBtnReocord.setStateIdle();
		}

		return result;
	}

	/**
	 * Row view cache stored in each inflated row's tag.
	 */
	class MessageHolder {
		ImageView icon;
		TextView duration;
		TextView time;
		ImageView msgRowState;
		ProgressBar progress;
		ImageButton imgBtnPlayStop;
		VoiceRecordButton imgBtnReocord;
		View msgSummary;
		View msgPlayer;
	}

	@Override
	public void onMessangeManagerNewMessage() {
		// Refreshes run through mHandler, so the list reload happens on that handler's thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onStateChanged(MessageManagerStates state) {
		// A state change triggers the same posted refresh as a tick.
		onTick();
	}

	/**
	 * get all messages here
	 */
	@Override
	public void notifyDataSetChanged() {
		// The manager's list becomes the data source, and the super call then makes the list view
		// ask for the count and rows again.
		inMessages = mMessageManager.getInMessages();
		System.out.println("inMessages size: " + inMessages.size());
		super.notifyDataSetChanged();
	}

	public void onTick() {
		// Each tick posts a full reload and redraw, not just a progress update.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}
}
