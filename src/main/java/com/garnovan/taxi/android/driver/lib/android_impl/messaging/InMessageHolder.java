/*
 * Holds one incoming voice message and drives its download. The constructor records the receipt
 * time, formats it as HH:mm and starts a DownloadVoiceMessage task tagged with a fresh UUID. The
 * callback accepts only results whose token matches the latest UUID, so a reply from an earlier
 * attempt is ignored. Success stores the data, derives a length in seconds, marks the message
 * DOWNLOADED and flags it for auto play. Failure marks it ERROR, after which download() retries.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.spx.BaseSound;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.AcknowledgmentVoiceMessage;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.DownloadVoiceMessage;

import java.text.SimpleDateFormat;
import java.util.UUID;

public class InMessageHolder {

	public enum EnumMessageState {
		/**
		 * Message downloading
		 */
		DOWNLOADING,

		/**
		 * Message downloaded and ready to play
		 */
		DOWNLOADED,

		/**
		 * Message playing
		 */
		PLAYING,

		/**
		 * Message played by user
		 */
		PLAYED,
		
		/**
		 * Error
		 */
		ERROR
	}

	// message status and data
	private EnumMessageState state = EnumMessageState.DOWNLOADING;
	/**
	 * Null until a download succeeds, and reset to null on error.
	 */
	private byte[] voiceData = null;
	private long secLen = 0;
	private int length = 0;
	private int msgID = -1;
	private String orderID = "";
	private String sender;
	private int msgType;

	// message direction and time
	private EnumMessageDirection direction = EnumMessageDirection.IN;
	private long time = 0;

	// proxy
	private DriverServiceProxy mProxy = null;
	/**
	 * Replaced at each download start; both callbacks compare their token against it.
	 */
	private UUID trackingUUID = null;

	// formated time
	private String formatedTime = "";
	
	// create callback for downloading
	private IOnInMessageDownloadComplete mListener = null;
	/**
	 * The anonymous callback passes this field to the listener, because inside that callback
	 * "this" is the callback itself.
	 */
	private InMessageHolder instance = null;

	/**
	 * Set true by a successful download and cleared by markAsAutoPlayed or by the first
	 * setState(PLAYED).
	 */
	private boolean isWaitForAutoPlaying = false;

	public InMessageHolder(int messageID, String sender, int messageType, DriverServiceProxy proxy, IOnInMessageDownloadComplete listener) {
		this.orderID = (this.orderID != null) ? orderID : "";
		this.msgID = messageID;
		this.sender = sender;
		this.msgType = messageType;
		this.instance = this;
		this.mListener = listener;
		this.mProxy = proxy;

		this.direction = EnumMessageDirection.IN;

		time = System.currentTimeMillis();

		try {
			formatedTime = new SimpleDateFormat("HH:mm").format(time);
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
			formatedTime = "";
		}

		// Field initializers, including downloadCallback, run before this body, so the callback
		// already exists when the download starts here.
		downloadMessage();
	}

	public EnumMessageDirection getDirection() {
		return direction;
	}

	public String getSender() {
		return sender;
	}

	/**
	 * Send message download command.
	 */
	public void download() {
		// Retries only from ERROR; calls in any other state do nothing.
		if (this.state == EnumMessageState.ERROR) {
			downloadMessage();
		}
	}

	/**
	 * Download message.
	 */
	private void downloadMessage() {
		// A new UUID is taken before the task starts, so callbacks from the previous attempt no
		// longer match.
		this.trackingUUID = UUID.randomUUID();
		this.state = EnumMessageState.DOWNLOADING;
		new DownloadVoiceMessage("" + msgID, mProxy, downloadCallback, trackingUUID).execute();
	}

	/**
	 * Acknowledge message.
	 */
	public void acknowledge() {
		// Sets PLAYED directly, bypassing the auto-play check in setState.
		new AcknowledgmentVoiceMessage("" + msgID, mProxy).execute();
		this.state = EnumMessageState.PLAYED;
	}

	public byte[] getVoiceData() {
		return this.voiceData;
	}

	public long getSecLen() {
		return this.secLen;
	}

	public long getTime() {
		return this.time;
	}

	/**
	 * Toggle off auto playing state.
	 */
	public void markAsAutoPlayed() {
		this.isWaitForAutoPlaying = false;
	}

	/**
	 * Return if message was auto played.
	 * 
	 * @return auto player state
	 */
	public boolean isWaitForAutoPlaying() {
		return this.isWaitForAutoPlaying;
	}

	/**
	 * Callback for incoming message download process.
	 */
	private ITaskOnComplete<byte[]> downloadCallback = new ITaskOnComplete<byte[]>() {

		@Override
		public void onComplete(byte[] results, UUID token) {
			if (trackingUUID.equals(token)) {
				voiceData = results;
				// Integer division truncates, so data shorter than one divisor unit gives 0
				// seconds.
				secLen = voiceData.length / (BaseSound.SPEEX_FRAME_SIZE * 50);
				state = EnumMessageState.DOWNLOADED;
				isWaitForAutoPlaying = true;
				if (mListener != null) {
					mListener.onSuccess(instance);
				}
			}
		}

		@Override
		public void onError(Throwable e, UUID token) {
			if (trackingUUID.equals(token)) {
				voiceData = null;
				state = EnumMessageState.ERROR;
				if (mListener != null) {
					mListener.onError(instance);
				}
			}
		}
	};

	public EnumMessageState getState() {
		return this.state;
	}

	public void setState(EnumMessageState state) {
		// The first PLAYED after a download only consumes the auto-play flag: the state stays
		// DOWNLOADED, and a second setState(PLAYED) then sets PLAYED.
		if (state == EnumMessageState.PLAYED && isWaitForAutoPlaying) {
			this.state = EnumMessageState.DOWNLOADED;
			this.isWaitForAutoPlaying = false;
		} else {
			this.state = state;
		}
	}

	public String getFormatedTime() {
		return formatedTime;
	}

	/**
	 * -1 means no playback position is known.
	 */
	private int currentPosMS = -1;
	private int endPosMS = -1;

	public void setPlayedData(int currentPosMS, int endPosMS) {
		// Positions are kept only while PLAYING; in any other state both reset to -1.
		if (this.state == EnumMessageState.PLAYING) {
			this.currentPosMS = currentPosMS;
			this.endPosMS = endPosMS;
		}
		else {
			this.currentPosMS = -1;
			this.endPosMS = -1;
		}
	}

	public int getCurrentPosMS() {
		return this.currentPosMS;
	}

	public int getEndPosMS() {
		return this.endPosMS;
	}

	@Override
	public String toString() {
		return "VoiceMessage [length=" + length + ", msgID=" + msgID + ", sender=" + sender + ", msgType=" + msgType + "]";
	}
}
