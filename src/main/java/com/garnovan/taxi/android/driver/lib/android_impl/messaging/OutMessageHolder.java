/*
 * Holds one outgoing voice message: a copy of the recorded bytes, the recipient emails, a creation
 * time and a token, with the upload state set from outside. getMessageToSend wraps the data and
 * recipients with VoiceMessageHelper.buildSPXMessage, and isSameToken lets callers match a result
 * to this message.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.messaging;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.spx.VoiceMessageHelper;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OutMessageHolder {

	public enum EnumMessageState {
		/**
		 * Message uploading
		 */
		UPLOADING,

		/**
		 * Message uploaded to server but has no any confirmation
		 */
		UPLOADED,

		/**
		 * Message uploaded and received by both sender and receiver
		 */
		ACK, 
		
		/**
		 * Error
		 */
		ERROR
	}

	// message status and data
	private EnumMessageState state = EnumMessageState.UPLOADING;
	private byte[] voiceData;

	// message direction and time
	private EnumMessageDirection direction = EnumMessageDirection.OUT;
	private long time = 0;
	private UUID recordToken = null;

	// recipients email
	List<String> receiversEmails;

	public OutMessageHolder(byte[] data, int dataSize, UUID AllToToken, String ...emails) {
		this.direction = EnumMessageDirection.OUT;
		this.recordToken = AllToToken;
		this.time = System.currentTimeMillis();
		// Arrays.asList gives a fixed-size list backed by the emails array; no emails give an
		// empty list.
		this.receiversEmails = Arrays.asList(emails);
		this.voiceData = new byte[dataSize];
		// Copies only the first dataSize bytes, so a 4096-byte buffer holding 1500 recorded bytes
		// yields a 1500-byte message; dataSize above data.length throws.
		System.arraycopy(data, 0, voiceData, 0, dataSize);
	}

	public EnumMessageDirection getDirection() {
		return direction;
	}

	public EnumMessageState getState() {
		return state;
	}

	public void setState(EnumMessageState state) {
		this.state = state;
	}

	public byte[] getVoiceData() {
		return this.voiceData;
	}

	public long getTime() {
		return this.time;
	}

	public UUID getToken() {
		return recordToken;
	}
	public boolean isSameToken(UUID token) {		
		// A null token never matches.
		return token != null && token.equals(recordToken);
	}
	public String getFormatedTime() {
		try {
			// Formatted again on each call, as day.month with seconds.
			return new SimpleDateFormat("dd.MM HH:mm:ss").format(time);
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);		
			return "";
		}
	}

	public byte[] getMessageToSend() {
		try {
			return VoiceMessageHelper.buildSPXMessage(receiversEmails, voiceData, voiceData.length);
		} catch (UnsupportedEncodingException e) {
			GuiceIngector.getLogger().logExceptions(e);
			// An encoding failure is logged and returns an empty array instead of throwing.
			return new byte[0];
		}
	}
}
