/*
 * Plays 16-bit mono PCM at 8000 Hz through a streaming AudioTrack on the music stream.
 * initAudioHardware saves the music-stream volume, raises it to the maximum, then creates and
 * starts the track. writeAudio pushes bytes into the track, and releaseAudioHardware frees it and
 * writes the saved volume back. initAudioHardware must run before writeAudio, which dereferences
 * the track.
 */
package com.soltadex.core.lib.android_impl.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.soltadex.core.lib.api.sound.ISound;
import com.garnovan.easytaxi.spx.SPXSoundPlayer;

/**
 * Base implementation of player.
 */
public class SPXSoundPlayerAndroid extends SPXSoundPlayer {
	
	private AudioTrack player = null;
	private AudioManager audioManager = null;
	private int oldVolume = 0;
	private boolean isPlayPrologue = true;
	private ISound mSoundPlayer = null;

	/**
	 * Constructor.
	 */
	public SPXSoundPlayerAndroid(Context ctx) {
		audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
	}
	
	@Override
	protected void initAudioHardware() {
		//save old mm volume to reset it behind play of sound
		oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		//set volume to loudest
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		// At 8000 samples per second and 2 bytes per sample, audio is 16000 bytes per second, so
		// the 2048-byte buffer holds 128 ms.
		player = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 2048, AudioTrack.MODE_STREAM);
		player.play();
		if(isPlayPrologue) {
			playPrologue();
		}
	}
	
	public boolean isPlayPrologue() {
		return isPlayPrologue;
	}
	
	public void setPlayPrologue(boolean playPrologue) {
		isPlayPrologue = playPrologue;
	}
	
	private void playPrologue() {
	}

	@Override
	protected int writeAudio(byte[] data, int pos, int size) {
		// Returns AudioTrack's count of bytes written, or a negative error code.
		return player.write(data, pos, size);
	}
		
	@Override
	protected void releaseAudioHardware() {
		if(player != null) {
			player.release();
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, 0);
	}

	public void setSoundPlayer(ISound soundPlayer) {
		mSoundPlayer = soundPlayer;
	}
	
}
