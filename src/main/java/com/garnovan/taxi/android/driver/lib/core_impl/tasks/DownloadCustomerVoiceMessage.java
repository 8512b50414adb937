/*
 * Downloads the audio bytes of one customer voice message by ID and wraps them, together with the
 * ID, in a CustomerVoiceMessage. The request path is the fixed relative URL plus the ID, fetched
 * as a stream from the communicator. The body is read into a fixed-capacity buffer and then
 * trimmed to the bytes actually received.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.spx.BaseSound;
import com.garnovan.taxi.android.driver.lib.core_impl.voice.CustomerVoiceMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class DownloadCustomerVoiceMessage extends AbstractTask<CustomerVoiceMessage> {

	static private final String URL = "driver/message/getVoice?msgID=";
	private String mMessageID = "";
	private ICommunicator mCommunicator = null;

	public DownloadCustomerVoiceMessage(String messageID, ICommunicator communicator, ITaskOnComplete<CustomerVoiceMessage> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 0);
		mMessageID = messageID;
		mCommunicator = communicator;
	}
	
	@Override
	protected CustomerVoiceMessage task() {
		if (mMessageID == null || mMessageID.trim().equals("")){
			return null;
		}

		if (mCommunicator == null){
			return null;
		}

		// Capacity is 750 Speex frames, and a body longer than this yields null rather than a
		// truncated message.
		byte[] b = new byte[750 * BaseSound.SPEEX_FRAME_SIZE];
		int bcount = 0;
		int bread = 0;

		InputStream is = mCommunicator.doGetISBase(URL+mMessageID);
		int buf_size = 1024;

		while(true){
			// len drops to zero once the buffer is full, and a single extra byte is then read to
			// tell an exact fit (end of stream, accepted) from an oversized message (null
			// returned).
			int len = Math.min(buf_size, b.length - bcount);
			try {
				if (len > 0)
					bread = is.read(b, bcount, len);
				else if (is.read() == -1)
					bread = -1;
				else {
					closeQuietly(is);
					return null;
				}
			} catch (IOException e) {
				// A read error discards the partial data and yields null.
				closeQuietly(is);
				return null;
			}

			if (bread == -1){
				closeQuietly(is);
				break;
			}

			bcount += bread;   		
		}

		// Copying into an array of exactly bcount bytes keeps the unused buffer tail out of the
		// message, and an empty body gives a zero-length array.
		byte[] c = new byte[bcount];
		System.arraycopy(b, 0, c, 0, bcount);

		return new CustomerVoiceMessage(c, mMessageID);
		
	}

	/**
	 * Closes the stream and ignores a failure to close, so each exit path can release it without
	 * its own try block.
	 */
	private static void closeQuietly(InputStream is) {
		try {
			is.close();
		} catch (IOException e) {
			// Nothing more can be done with a stream that fails to close.
		}
	}

}
