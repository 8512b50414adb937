/*
 * Reads raw PCM through the subclass's readAudio, encodes each 320-byte frame to Speex and appends
 * it to a fixed buffer sized for maxSizeInSeconds. curPos is the write offset and also the
 * recorded length. Recording ends when stop() clears working, when a frame cannot be completed, or
 * when the buffer fills.
 */
package com.garnovan.easytaxi.spx;

import org.xiph.speex.SpeexEncoder;

public abstract class SPXSoundRecorder extends BaseSound implements Runnable {

	protected byte[] spxRecordingBuff = null;
	protected int maxSizeInSeconds = -1;
	protected byte[] rawBuff = new byte[RAW_FRAME_SIZE];
	private SpeexEncoder encoder = new SpeexEncoder();


	/**
	 * With 38-byte frames, 10 seconds give 10 × 50 × 38 = 19000 bytes.
	 */
	public SPXSoundRecorder(int _sizeInSeconds) {
		maxSizeInSeconds = _sizeInSeconds;
		/* 50 speex frames per second */
		spxRecordingBuff = new byte[_sizeInSeconds * 50 * SPEEX_FRAME_SIZE];
		
		encoder.init(SPEEX_MODE, SPEEX_QUALITY, SPEEX_SAMPLE_RATE, SPEEX_CHANNELS);
	}

	public int getRecordedBufferLength() {
		return curPos;
	}

	public byte[] getRecordedBuffer() {
		return spxRecordingBuff;
	}
	
	/**
	 * Each run gets a new array, so a reference taken earlier through getRecordedBuffer keeps the
	 * old recording.
	 */
	private void clearRecordedBuffer() {
		spxRecordingBuff = null;
		spxRecordingBuff = new byte[maxSizeInSeconds * 50 * SPEEX_FRAME_SIZE];
	}

	public void run() {

		initAudioHardware();
		clearRecordedBuffer();

		while(true) {
			if(working) {

				int read = 0;

				// readAudio may return partial chunks, so reads accumulate until a full frame
				// arrives. If stopped mid-frame, the partial frame is dropped by the check below.
				while(working && read != RAW_FRAME_SIZE) {
					int frameRead = readAudio(rawBuff, read, RAW_FRAME_SIZE - read);
					System.out.println("Recording read chunk: " + frameRead);
					read += frameRead;
				}
				if(read != RAW_FRAME_SIZE) {
					break;
				}

				encoder.processData(rawBuff, 0, RAW_FRAME_SIZE);
				int encoded = encoder.getProcessedDataByteSize();
				// curPos lands exactly on the buffer length only if every frame encodes to
				// SPEEX_FRAME_SIZE bytes.
				encoder.getProcessedData(spxRecordingBuff, curPos);
				curPos += encoded;
				System.out.println("encoded: " + encoded);

				// A full buffer ends recording before onProgress is called, so the last frame
				// reports no progress.
				if(curPos == spxRecordingBuff.length) {
					break;
				}
				if(listener != null) {
					// The total is -1 because the final length is not known while recording.
					listener.onProgress(curPos*20/SPEEX_FRAME_SIZE, -1); /*each speex frame holds 20 ms of audio*/
				}
			} else {
				break;
			}
		}

		releaseAudioHardware();
		working = false;
		if(listener != null) {
			listener.onEnd();
		}
		System.out.println("recorder end");
	}

	protected abstract void initAudioHardware();
	protected abstract int readAudio(byte[] dest, int start, int maxLength);
	protected abstract void releaseAudioHardware();
}
