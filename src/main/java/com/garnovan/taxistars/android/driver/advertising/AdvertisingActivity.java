/*
 * Full-screen activity that plays advertising videos one after another on a SurfaceView. Once the
 * surface exists, loadAdvertising asks AdvertisingProcess for a file path and prepares it
 * synchronously. onPrepared starts playback, and onCompletion loads the next file unless
 * DriverDataHelper reports ads paused. A missing path, a load failure or a playback error brings
 * the app back to the foreground through OmgApplication. A tap or back press stamps lastTouchTime
 * and stops playback. While in the foreground the activity holds a full wake lock and hides the
 * navigation bar; onPause pauses the video and onResume continues it.
 */
package com.garnovan.taxistars.android.driver.advertising;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.LogHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.advertising.AdvertisingProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AdvertisingActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener {
	
	@Inject
	private AdvertisingProcess advertisingProcess = null;

	@Inject
	private DriverModel mModel = null;

	private MediaPlayer mediaPlayer;
	private SurfaceView advertisingView;
	private SurfaceHolder holder;
	private LinearLayout mainHolder;
	
	private String currentFilePath;
	
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	
	private boolean isInForeground = false;
	private boolean pausedInBackground = false;
	
	/**
	 * Static and atomic, so the last tap or back press time is shared by every instance and any
	 * thread.
	 */
	public static AtomicLong lastTouchTime = new AtomicLong(0);
	
	/**
	 * 10*1000 = 10 000 milliseconds.
	 */
	public static final long START_ADVETRISING_AFTER_LAST_TOUCH = 10*1000;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.advertising_activity );
		// The injected fields stay null until this line, so nothing may call loadAdvertising
		// before it.
		GuiceIngector.injectMembers( this );
		
		advertisingView = (SurfaceView) findViewById(R.id.advertisingSurfaceView);
		mainHolder = (LinearLayout) findViewById(R.id.surfaceMainHolder);
		
		advertisingView.setZOrderMediaOverlay( true );
		holder = advertisingView.getHolder();
		// Loading is driven by surfaceCreated, so playback cannot begin before the surface exists.
		holder.addCallback( this );
		
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );
		
		mediaPlayer.setOnCompletionListener( this );
		mediaPlayer.setOnErrorListener( this );
		mediaPlayer.setOnPreparedListener( this );
		
		mainHolder.setOnClickListener( this );
		
		// Prevent from locking the screen
		powerManager = (PowerManager) getSystemService( Context.POWER_SERVICE );
		// FULL_WAKE_LOCK keeps the screen on. It is acquired in onResume and released in onPause
		// and stopAdvertising.
		wakeLock = powerManager.newWakeLock( PowerManager.FULL_WAKE_LOCK, "wakeLock" );

		// Hide the NavBar again some time after it has been shown
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
			getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public void onSystemUiVisibilityChange( int visibility ) {
						// Five seconds after any system UI change, the bar is hidden again, but
						// only if the activity is still in front and the hide-navigation flag is
						// off.
						mainHolder.postDelayed( new Runnable()	{
							public void run() {
								if ( isInForeground ) {
									if ( ( getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION ) == 0 )
										hideNavBar();
								}
							}
						}, 5000 );
					}
				});
		}
	}

	@Override
	protected void onResume( ) {
		super.onResume();
		
		isInForeground = true;
		hideNavBar();
		
		if ( wakeLock != null && !wakeLock.isHeld() )
			wakeLock.acquire();
		
		// Resumes only a video that onPause itself paused, not one stopped by a tap.
		if ( pausedInBackground ) {
			pausedInBackground = false;
			mediaPlayer.start();
		}
	}

	@Override
	protected void onPause( ) {
		super.onPause();
		
		isInForeground = false;
		if ( wakeLock != null && wakeLock.isHeld() )
			wakeLock.release();
		
		if ( mediaPlayer.isPlaying() ) {
			mediaPlayer.pause();
			pausedInBackground = true;
		}
	}
	
	@Override
	protected void onDestroy( ) {
		super.onDestroy();
		// The player cannot be used after release, so the activity must not call it again.
		mediaPlayer.release();
	}
	
	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ) {
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder ) {
		// The display is attached before loadAdvertising prepares the file, so the video renders
		// on this surface.
		mediaPlayer.setDisplay( holder );
		loadAdvertising();
	}

	@Override
	public void surfaceDestroyed( SurfaceHolder holder ) {
	}

	public void onPrepared( MediaPlayer m ) {
		mediaPlayer.start();
	}
	
	public void onCompletion( MediaPlayer m ) {
		// While ads are paused the loop ends and the app comes back to the foreground; otherwise
		// the next file plays.
		if ( DriverDataHelper.isAdvPaused() ) {
			OmgApplication.getInstance().appBringToForeground();
		} else
			loadAdvertising();
	}
	
	/**
	 * Deletes the failing file, ignoring any deletion error. Returning true marks the error
	 * handled, so MediaPlayer does not also call onCompletion.
	 */
	public boolean onError( MediaPlayer mp, int what, int extra ) {
		try {		
			File file = new File( currentFilePath );
			if ( file.exists() && file.isFile() ) {
				file.delete();
			}
		} catch (Exception e) {
			// Failures while deleting the file are ignored
		}
		
		OmgApplication.getInstance().appBringToForeground();
		return true;
	}
	
	private void loadAdvertising( ) {
		currentFilePath = advertisingProcess.getAdvertising();
		if ( currentFilePath != null ) {
			GuiceIngector.getLogger().logAdvertising( LogHelpers.formatAdvertisingLogRecord( mModel , "start", currentFilePath ) );
			
			// setDataSource is only valid on an idle player, and after a completed clip the player
			// is not idle, so reset comes first.
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource( currentFilePath );
				mediaPlayer.prepare();
			} catch ( IllegalArgumentException e ) {
				OmgApplication.getInstance().appBringToForeground();
				e.printStackTrace();
			} catch ( IllegalStateException e ) {
				OmgApplication.getInstance().appBringToForeground();
				e.printStackTrace();
			} catch ( IOException e ) {
				GuiceIngector.getLogger().logAdvertising( LogHelpers.formatAdvertisingLogRecord( mModel , "start file error", currentFilePath ) );				
				File file = new File( currentFilePath );
				if ( file.exists() && file.isFile() ) {
					file.delete();
				}

				OmgApplication.getInstance().appBringToForeground();
				e.printStackTrace();
			}
		} else {
			OmgApplication.getInstance().appBringToForeground();
		}
	}
	
	/**
	 * Stops and logs only if a clip is playing. The lock release and the return to the foreground
	 * happen either way.
	 */
	private void stopAdvertising() {
		if ( mediaPlayer.isPlaying() ) {
			mediaPlayer.stop();
			GuiceIngector.getLogger().logAdvertising( LogHelpers.formatAdvertisingLogRecord( mModel , "stop by driver", currentFilePath ) );
		}
		
		isInForeground = false;
		if ( wakeLock != null && wakeLock.isHeld() )
			wakeLock.release();
		
		OmgApplication.getInstance().appBringToForeground();
	}

	public void onClick( View v ) {
		// The touch time is stamped before stopping.
		lastTouchTime.set( System.currentTimeMillis() );
		stopAdvertising();
	}
	
	@Override
	public void onBackPressed ( ) {		
		// The default back handling runs first; the stop logic still follows it.
		super.onBackPressed();
		
		lastTouchTime.set( System.currentTimeMillis() );
		stopAdvertising();
	}
	
	public void hideNavBar( ) {
		// API 14 and 15 get only the hide-navigation flag, API 16 and up also get
		// LAYOUT_FULLSCREEN, and earlier versions get no change.
		if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH || Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 )
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
		else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
	}
	
}
