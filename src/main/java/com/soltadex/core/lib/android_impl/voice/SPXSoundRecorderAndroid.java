/*
 * Captures 16-bit mono PCM at 8000 Hz from the microphone. initAudioHardware sizes the buffer with
 * the platform minimum, builds an AudioRecord, unmutes the microphone and starts recording.
 * readAudio pulls bytes from it, and releaseAudioHardware stops and frees it. The audioSource
 * given to the constructor goes only to the superclass, while the recorder itself uses MIC.
 */
package com.soltadex.core.lib.android_impl.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.garnovan.easytaxi.spx.SPXSoundRecorder;

/**
 * Base implementation of voice recorder.
 */
public class SPXSoundRecorderAndroid extends SPXSoundRecorder {
	
	private AudioRecord recorder = null;
	private AudioManager audioManager = null;
	
	/**
	 * Constructor.
	 */
	public SPXSoundRecorderAndroid(int audioSource, Context context) {
		super(audioSource);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}
	
	@Override
	protected void initAudioHardware() {
		int bufferSize = AudioRecord.getMinBufferSize(8000,AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		
		//set the Microphone to not off
		audioManager.setMicrophoneMute(false); 
		recorder.startRecording();
	}
	
	@Override
	protected int readAudio(byte[] data, int pos, int size) {
		// Returns AudioRecord's count of bytes read, or a negative error code.
		return recorder.read(data, pos, size);
	}

	@Override
	protected void releaseAudioHardware() {
		if(recorder != null) {
			recorder.stop();
			recorder.release();
		}
	}

}
