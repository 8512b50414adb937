/*
 * Records a voice message, uploads it, and keeps the last ten uploaded messages. recordAndSendTo
 * moves the shared MessageManagerStates to RECORDING and starts the recorder. When recording ends,
 * recordListener wraps the recorded buffer in an OutMessageHolder and starts an UploadVoiceMessage
 * task with downloadCallback. That callback then moves the state to IDLE and stores the message,
 * or marks it ERROR and moves to SENDING_ERROR. A failed message stays in outMessage so it can be
 * resent or cancelled. The recorder is built in a runnable posted from the constructor, so it
 * stays null until that runnable has run.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager;

import android.content.Context;
import android.os.Handler;

import com.soltadex.core.lib.android_impl.voice.SPXSoundRecorderAndroid;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.garnovan.easytaxi.spx.SPXSoundListener;
import com.garnovan.easytaxi.spx.SPXSoundRecorder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerRecorderListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.OutMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.OutMessageHolder.EnumMessageState;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.UploadVoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Class for handling and maintaining outgoing messages:
 * recording voice messages and uploading them
 *
 */
abstract class AbstractOutgoingMessageManager extends AbstractIncomingMessageManager {

	/**
	 * Created in the runnable posted by the constructor; null until then.
	 */
	private SPXSoundRecorder recorder = null;

	/**
	 * Uploaded messages, newest at index 0, capped at ten entries by onComplete.
	 */
	private List<OutMessageHolder> outMessages = Collections.synchronizedList(new ArrayList<OutMessageHolder>(10));

	private List<IMessageManagerRecorderListener> mRecorderListeners = Collections.synchronizedList(new ArrayList<IMessageManagerRecorderListener>()) ;

	/**
	 * Recipient for the recording in progress; copied into the holder in onEnd and cleared after a
	 * successful upload.
	 */
	private String sendToEmail = null;

	/**
	 * Generated in recordAndSendTo and handed to the holder, whose token the upload task reports
	 * back so callbacks can be matched to outMessage.
	 */
	private UUID recordToken = null;
	
	/**
	 * Most recent recorded message; kept after an error so sendLastOutgoingMessage or
	 * cancelLastOutgoingMessage can act on it.
	 */
	private OutMessageHolder outMessage = null;
	
	/**
	 * Results whose token does not match outMessage are ignored, so a late result from an older
	 * upload cannot change the current message or state.
	 */
	private ITaskOnComplete<Void> downloadCallback = new ITaskOnComplete<Void>() {
		
		@Override
		public void onError(Throwable ex, UUID taskToken) {
			ex.printStackTrace(System.out);
			if(outMessage != null && outMessage.isSameToken(taskToken)) {
				outMessage.setState(EnumMessageState.ERROR);
				
				setState(MessageManagerStates.SENDING_ERROR);
			} else {
				if(outMessage != null) {
					//Task finished for a message other than the current one, nothing to do
				}
			}
		}
		
		@Override
		public void onComplete(Void ignored, UUID taskToken) {
			if (outMessage == null || !outMessage.isSameToken(taskToken)) {
				if(outMessage != null) {
					//Task finished for a message other than the current one, nothing to do
				}
				return;
			}
			
			// The message is stored only if setState accepts the move to IDLE.
			if(!setState(MessageManagerStates.IDLE)) {
				//Transition to IDLE not allowed - nothing to do
				
				return ;
			} else {
				// Drops the oldest entry before inserting at the front, keeping at most ten; with
				// ten stored, index 9 is removed and the new message becomes index 0.
				if ( outMessages.size() == 10 ) {
					outMessages.remove(10 - 1);
				}
				outMessage.setState(EnumMessageState.UPLOADED);
				outMessages.add(0, outMessage);
				sendToEmail = null;
			}
		}
	};

	private SPXSoundListener recordListener = new SPXSoundListener() {

		@Override
		public void onStart(){
			// Listeners hear of the start only if setState accepts RECORDING.
			if ( setState(MessageManagerStates.RECORDING) ) {
				for (  final IMessageManagerRecorderListener  listener  :  mRecorderListeners ) {
					listener.onRecordStart();
				}
			}
		}

		@Override
		public void onProgress(final int totalTime, final int newTime) {
			for (  final IMessageManagerRecorderListener  listener  :  mRecorderListeners ) {
				listener.onRecordProgress(totalTime, newTime);
			}
		}

		@Override
		public void onEnd() {
			// Built from the recorder's buffer plus the token and recipient saved by
			// recordAndSendTo.
			outMessage = new OutMessageHolder(recorder.getRecordedBuffer(), recorder.getRecordedBufferLength(), recordToken, sendToEmail);
			outMessage.setState(EnumMessageState.UPLOADING);
			if ( setState(MessageManagerStates.SENDING) ) {
				// The holder's token goes with the task so downloadCallback can match the result
				// to this message.
				new UploadVoiceMessage(outMessage.getMessageToSend(), mProxy, downloadCallback, outMessage.getToken()).execute(2);
	
				// The token is cleared on both branches so the next recording gets a fresh one.
				recordToken = null;
				for (  final IMessageManagerRecorderListener  listener  :  mRecorderListeners ) {
					listener.onRecordEnd();
				}
			} else {
				//State transition from Recording to Sending not allowed
				recordToken = null;
			}
		}
	};

	@Override
	protected void clearMessages() {
		super.clearMessages();
		
		outMessages.clear();
	}
	
	public void removeRecorderListeners(final IMessageManagerRecorderListener listener) {
		mRecorderListeners.remove(listener);
	}

	public void addRecorderListeners(final IMessageManagerRecorderListener listener) {
		if ( !mRecorderListeners.contains(listener) ) {
			mRecorderListeners.add(listener);
		}
	}

	/**
	 * postAtFrontOfQueue runs the recorder setup ahead of work already queued on the handler.
	 */
	public AbstractOutgoingMessageManager(Context context, DriverModel driverModel, Handler UIHandler,
			DriverServiceProxy proxy, ISound notificationSoundPlayer) {
		super(context, driverModel, UIHandler, proxy, notificationSoundPlayer);
			
		mHandler.postAtFrontOfQueue(new Runnable() {
				
				@Override
				public void run() {
					recorder = new SPXSoundRecorderAndroid(15, mContext );
					recorder.setListener(recordListener );
					
				}
			});
	}


	
	/**
	 * Stops the recorder and returns true only while the state is RECORDING; otherwise returns
	 * false without touching the recorder.
	 */
	public boolean stopRecordAndSend(UUID token) {
		synchronized (MUTEX) {
			if (MessageManagerStates.isStateIn(MessageManagerStates.RECORDING)) {
				recorder.stop();
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns null when there is no CC address, otherwise the token from recordAndSendTo.
	 */
	public UUID recordAndSendToCC() {
		synchronized (MUTEX) {
			if (hasCC()) {
				return this.recordAndSendTo(this.ccEmail);
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Returns a new token when recording starts, or null when the manager is in use or RECORDING
	 * is refused; recipient and token are set before start so the listener sees them.
	 */
	public UUID recordAndSendTo(String email) {
		synchronized (MUTEX) {
			if (!isUsed() && setState(MessageManagerStates.RECORDING)) {
				sendToEmail = email;
				recordToken = UUID.randomUUID();
				recorder.start();
				
				return recordToken;
			} else {
				//Message Manager is already used, can't start new recording at the moment
				return null;
			}
		}
	}

	/**
	 * Unlike stopRecordAndSend, stops the recorder without checking the state.
	 */
	public void stopRecording() {
		synchronized(MUTEX) {
			recorder.stop();
		}
	}
	
	/**
	 * No message yet reads as UPLOADED, so callers see nothing pending.
	 */
	public EnumMessageState getLastOutgoingMessageState() {
		final OutMessageHolder outMessage = this.outMessage;
		return outMessage == null ? EnumMessageState.UPLOADED : outMessage.getState();
	}
	
	
	/**
	 * Retries only a message in ERROR, reusing its token so downloadCallback still matches the
	 * result.
	 */
	public void sendLastOutgoingMessage() {
		final OutMessageHolder outMessage = this.outMessage;
		if(outMessage != null && outMessage.getState() == EnumMessageState.ERROR) {
			recordToken = this.outMessage.getToken();
			if(setState(MessageManagerStates.SENDING)) {
				outMessage.setState(EnumMessageState.UPLOADING);
				new UploadVoiceMessage(this.outMessage.getMessageToSend(), mProxy, downloadCallback, this.outMessage.getToken()).execute(2);
			}
		}
	}
	
	/**
	 * Discards a failed message only while the state is SENDING_ERROR, then returns to IDLE.
	 */
	public void cancelLastOutgoingMessage() {
		final OutMessageHolder outMessage = this.outMessage;
		if(outMessage != null && outMessage.getState() == EnumMessageState.ERROR) {
			if(MessageManagerStates.isStateIn(MessageManagerStates.SENDING_ERROR)) {
				this.outMessage = null;
				recordToken = null;
				setState(MessageManagerStates.IDLE);
			}
		}
	}
}
