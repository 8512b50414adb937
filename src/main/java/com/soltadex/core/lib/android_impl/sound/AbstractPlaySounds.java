/*
 * Plays short sounds through a SoundPool of up to nine streams on the music stream, with a volume
 * stored in shared preferences and an optional loop mode. Sounds are first loaded to pool ids;
 * play stops any current stream before starting another. A loop is made by replaying the same
 * sound every three seconds from a Handler message. That Handler is built in a runnable posted to
 * the given handler, so scheduleRepeat reposts itself until it exists. Play state is guarded by
 * LOCK and volume by MUTEX; both are static and therefore shared by every instance.
 */
package com.soltadex.core.lib.android_impl.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.sound.ISound;
import com.soltadex.core.lib.api.sound.ISoundEntity;

public abstract class AbstractPlaySounds implements ISound {
	protected static final Object LOCK = new Object();
	protected static final Object MUTEX = new Object();
	
	private static final int AUDIO_STREAM = AudioManager.STREAM_MUSIC;

	private static final String SETTINGS_SOUND_VOLUME = "SETTINGS_SOUND_VOLUME";
	/**
	 * Delay between replays of a looped sound; SoundPool.play is called with loop 0, so each
	 * replay is a fresh single play.
	 */
	private static final long REFRESH_TIMEOUT_MILLIS = 3000;
	private static final int REPEAT_DISPATCH_SOUND = 101;	

	protected Handler handler = null;	
	
	private SoundPool sounds = null;	
	/**
	 * -1 means no current stream; SoundPool.play returns 0 on failure, so checks use streamID > 0.
	 */
	private int streamID = -1;
	private ISoundEntity repeatedSound = null;
	private Context ctx = null;	
	/**
	 * -1 until the constructor applies the stored setting.
	 */
	private int volume = -1;
	private Handler repeatDispatchSound = null;
	private boolean isMaxVolume = false;
	protected SharedPreferences mSharedPreferences = null;
	private AudioManager audio;

	public AbstractPlaySounds(Context ctx, Handler handler, boolean changeVolume) {
		this.ctx = ctx;
		this.isMaxVolume = changeVolume;
		this.handler = handler;
		mSharedPreferences = OmgApplication.getInstance().getPref();

		System.out.println("create sound pool: " + android.os.Build.VERSION.SDK_INT);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder().
					setUsage(AudioAttributes.USAGE_MEDIA).
					setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).
					build();
			sounds = new SoundPool.Builder().
					setAudioAttributes(audioAttributes).
					setMaxStreams(9).build();
		} else {
			sounds = new SoundPool(9, AUDIO_STREAM, 0);
		}
		audio = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		// Loads the persisted volume, clamps it to the stream range and writes it back.
		setVolume(getVolumeSettings());
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The no-argument Handler binds to the looper of the thread running this runnable,
				// the one behind the given handler.
				repeatDispatchSound = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
							case REPEAT_DISPATCH_SOUND:
								if (repeatedSound != null) {
									// Each replay queues the next one; the chain ends when stop or
									// release clears repeatedSound.
									streamID = sounds.play(repeatedSound.getSoundId(), 0.99f, 0.99f, 0, 0, 1F);
									repeatDispatchSound.sendEmptyMessageDelayed(REPEAT_DISPATCH_SOUND, REFRESH_TIMEOUT_MILLIS);
								}
								break;
							default:
								super.handleMessage(msg);
						}
					}
				};
			}
		});
	}
	public AbstractPlaySounds(Context context, Handler handler) {
		this(context, handler, false);
	}	

	@Override
	public void loadSound(ISoundEntity sound) {
		// A raw id of -1 means no resource; the pool id returned by load is stored on the entity
		// for play.
		if (sound != null && sound.getSoundRawId() > -1) {
			sound.setSoundId(sounds.load(ctx, sound.getSoundRawId(), 1));
		}
	}

	@Override
	public void play(ISoundEntity soundType) {
		play(soundType, false);
	}

	@Override
	public void play(ISoundEntity soundType, boolean loop) {
		synchronized (AbstractPlaySounds.LOCK) {
			if (soundType != null) {
				int soundID = soundType.getSoundId();
				// -1 here means the sound was never loaded.
				if (soundID == -1) {
					System.out.println("soundType.getSoundId() == -1");
					return;
				}
				// Only one stream is tracked, so any new play stops the previous one and ends its
				// loop.
				if (streamID > 0) {
					stopLoopedSound();
				}
				streamID = playSound(soundType);
				// A loop starts only if the first play produced a stream.
				if(loop && streamID > 0){
					repeatedSound = soundType;
					scheduleRepeat();
				}
			}
		}
	}

	/**
	 * Called while LOCK is held.
	 */
	private void scheduleRepeat() {
		if (repeatDispatchSound == null) {
			// The repeat handler is created by a runnable posted earlier on the same handler, so this runs after it.
			handler.post(new Runnable() {
				@Override
				public void run() {
					synchronized (AbstractPlaySounds.LOCK) {
						if (repeatedSound != null) {
							// Rechecked under LOCK because stop or release may have cleared the
							// loop while this runnable waited.
							scheduleRepeat();
						}
					}
				}
			});
			return;
		}
		// Removing first keeps a single pending replay when play with loop runs again.
		repeatDispatchSound.removeMessages(REPEAT_DISPATCH_SOUND);
		repeatDispatchSound.sendEmptyMessageDelayed(REPEAT_DISPATCH_SOUND, REFRESH_TIMEOUT_MILLIS);
	}

	@Override
	public void stop(ISoundEntity soundType) {
		synchronized (AbstractPlaySounds.LOCK) {
			stopLoopedSound();
		}
	}

	private void stopLoopedSound() {
		if (streamID > 0) {
			sounds.stop(streamID);
			streamID = -1;
			repeatedSound = null;
			if (repeatDispatchSound != null) {
				repeatDispatchSound.removeMessages(REPEAT_DISPATCH_SOUND);
			}
		}
	}

	/**
	 * Pushes the stored volume to the system music stream before each play; subclasses may
	 * override.
	 */
	protected int playSound(ISoundEntity sound) {
		setVolumeLevel();
		return sounds.play(sound.getSoundId(), 0.99f, 0.99f, 0, 0, 1F);
	}
	
	@Override
	public void release() {
		synchronized (AbstractPlaySounds.LOCK) {
			// Ends any loop under LOCK; the pool is released outside it and cannot play
			// afterwards.
			repeatedSound = null;
			if (repeatDispatchSound != null) {
				repeatDispatchSound.removeMessages(REPEAT_DISPATCH_SOUND);
			}
		}
		if(sounds != null){
			sounds.release();
		}
	}
	
	@Override
	public void setVolume(int volume){
		synchronized (AbstractPlaySounds.MUTEX) {
			// Example: with a stream maximum of 15, setVolume(20) stores and persists 15, and
			// setVolume(-3) stores 0.
			if(volume < 0){
				volume = 0;
			}else if(volume > audio.getStreamMaxVolume(AUDIO_STREAM)){
				volume = audio.getStreamMaxVolume(AUDIO_STREAM);
			}
			this.volume = volume;			
			setVolumeSettings(volume);
		}
	}
	
	@Override
	public int getVolume(){
		synchronized (AbstractPlaySounds.MUTEX) {
			// Clamped again at read time against the current maximum; reports 0 while volume is
			// still -1.
			if(volume < 0){
				return 0;
			}
			if(volume > audio.getStreamMaxVolume(AUDIO_STREAM)){
				return audio.getStreamMaxVolume(AUDIO_STREAM);
			}		
			return volume;
		}		
	}
	
	@Override
	public int getMaxVolume(){
		return audio.getStreamMaxVolume(AUDIO_STREAM);
	}	
	
	protected int getVolumeSettings() {
		// Default is half the maximum by integer division, e.g. 15 gives 7.
		return mSharedPreferences.getInt(SETTINGS_SOUND_VOLUME, audio.getStreamMaxVolume(AUDIO_STREAM) / 2);
	}
	
	protected void setVolumeSettings(int vol) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putInt(SETTINGS_SOUND_VOLUME, vol);
		// commit writes to storage synchronously on the calling thread.
		editor.commit();
	}
	
	protected void setVolumeLevel(){
		Log.d("DEBUG_UX1", String.format("setVolume volume = %s <> %s ringer mode = %s", volume, audio.getStreamVolume(AUDIO_STREAM), audio.getRingerMode()));
		// The system volume is set on the UI thread with no flags, so no volume UI appears; it is
		// skipped while volume is still unset.
		OmgApplication.getInstance().executeOnUIThread(new Runnable() {
			@Override
			public void run() {
				if(volume >= 0){
					audio.setStreamVolume(AUDIO_STREAM, getVolume(), 0);
				}
			}
		});
	}	
}
