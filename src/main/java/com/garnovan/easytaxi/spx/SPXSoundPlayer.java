/*
 * Decodes a Speex clip frame by frame on the worker thread and passes each 320-byte PCM frame to
 * the subclass's writeAudio. Progress goes to the listener in milliseconds. setClip must be called
 * before start, and subclasses supply the audio hardware setup, output and release.
 */
package com.garnovan.easytaxi.spx;

import org.xiph.speex.SpeexDecoder;

public abstract class SPXSoundPlayer extends BaseSound implements Runnable {

	protected byte[] spxData;
	protected int spxDataLength = 0; /*usually same as spxData buffer length*/
	protected int clipLength = -1;
	protected byte[] rawBuff = new byte[RAW_FRAME_SIZE];
	protected SpeexDecoder decoder;

	public SPXSoundPlayer() {
		decoder = new SpeexDecoder();
		decoder.init(SPEEX_MODE, SPEEX_SAMPLE_RATE, SPEEX_CHANNELS, false);

	}
	
	public void setClip(byte[] _spxData) {
		setClip(_spxData, _spxData.length);
	}

	/**
	 * The length must be a whole number of encoded frames. For example, 380 bytes hold 10 frames
	 * of 38, so clipLength is 200 ms. The one-argument overload throws NullPointerException on a
	 * null array.
	 */
	public void setClip(byte[] _spxData, int _spxDataLength) {
		if(_spxDataLength % SPEEX_FRAME_SIZE != 0) {
			throw new IllegalArgumentException("Invalid clip length");
		}
		spxData = _spxData;
		spxDataLength = _spxDataLength;
		clipLength = spxDataLength*20/SPEEX_FRAME_SIZE; /*each speex frame holds 20 ms of audio*/
	}

	public void run() {
		System.out.println("Player start spx_data_len:" + spxDataLength);
		initAudioHardware();
		curPos = 0;

		// curPos moves in whole frames, so the length check in setClip makes the equality with
		// spxDataLength reachable.
		while(working && curPos != spxDataLength) {
			try {
				curPos += SPEEX_FRAME_SIZE;
				decoder.processData(spxData, curPos - SPEEX_FRAME_SIZE, SPEEX_FRAME_SIZE);
				int decodedSize = decoder.getProcessedDataByteSize();
				// A frame that decodes to any other size is skipped without output or progress.
				if(decodedSize == RAW_FRAME_SIZE) {
					decoder.getProcessedData(rawBuff, 0);
					writeAudio(rawBuff, 0, RAW_FRAME_SIZE);
					if(listener != null) {
						listener.onProgress(curPos*20/SPEEX_FRAME_SIZE, clipLength);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		releaseAudioHardware();
		working = false;
		if(listener != null) {
			listener.onEnd();
		}
		System.out.println("Player end");
	}

	protected abstract void initAudioHardware();
	protected abstract int writeAudio(byte[] data, int start, int length);
	protected abstract void releaseAudioHardware();

  
}
