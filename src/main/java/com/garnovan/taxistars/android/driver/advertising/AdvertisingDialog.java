/*
 * Dialog variant of the same advertising player, built entirely in its constructor. The wake lock
 * is taken at construction and released when the dialog is dismissed; there is no pause or resume
 * handling. Each finished clip loads the next file. A tap stamps lastTouchTime and calls
 * stopAdvertising, which returns the app to the foreground and dismisses the dialog. The dismiss
 * listener then stops playback and releases the player.
 */
package com.garnovan.taxistars.android.driver.advertising;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.LogHelpers;
import com.garnovan.taxi.android.driver.lib.android_impl.advertising.AdvertisingProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import java.io.File;
import java.io.IOException;

public class AdvertisingDialog extends Dialog implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnClickListener {
	
	@Inject
	private AdvertisingProcess advertisingProcess = null;

	@Inject
	private DriverModel mModel = null;

	private Context context;
	
	private MediaPlayer mediaPlayer;
	private SurfaceView advertisingView;
	private SurfaceHolder holder;
	private LinearLayout mainHolder;
	
	private String currentFilePath;
	
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	
	private boolean isInForeground = false;
	
	/**
	 * Plain static long, unlike the activity's AtomicLong.
	 */
	public static long lastTouchTime;
	
	public static final long START_ADVETRISING_AFTER_LAST_TOUCH = 10*1000;

	public AdvertisingDialog( Context context ) {
		super( context );
		// Injection runs first so advertisingProcess and mModel are set before the surface
		// callback can call loadAdvertising.
		GuiceIngector.injectMembers( this );
		
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View contentView = inflater.inflate( R.layout.advertising_activity, null );

		// Window features must be requested before setContentView, which is why this comes first.
		getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		hideNavBar();
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN ); 
		
        setContentView( contentView );
		
        getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
        // Removing the window background leaves no dialog frame or color around the video.
        getWindow().setBackgroundDrawable( null );
		
		advertisingView = (SurfaceView) findViewById( R.id.advertisingSurfaceView );
		mainHolder = (LinearLayout) findViewById( R.id.surfaceMainHolder );
		
		advertisingView.setZOrderMediaOverlay( true );
		holder = advertisingView.getHolder();
		holder.addCallback( this );
		
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );
		
		mediaPlayer.setOnCompletionListener( this );
		mediaPlayer.setOnErrorListener( this );
		mediaPlayer.setOnPreparedListener( this );
		
		mainHolder.setOnClickListener( this );
		
		// Prevent from locking the screen
		powerManager = (PowerManager) context.getSystemService( Context.POWER_SERVICE );
		wakeLock = powerManager.newWakeLock( PowerManager.FULL_WAKE_LOCK, "wakeLock" );

		isInForeground = true;

		// The lock is held from construction until dismissal, whether or not the dialog is ever
		// shown.
		if ( wakeLock != null && !wakeLock.isHeld() )
			wakeLock.acquire();
		
		this.setOnDismissListener( new DialogInterface.OnDismissListener() {
			public void onDismiss( DialogInterface dialog ) {
				isInForeground = false;
				if ( wakeLock != null && wakeLock.isHeld() )
					wakeLock.release();
				
				// Stopping comes before release because stopAdvertising still queries the player
				// with isPlaying.
				stopAdvertising();
				mediaPlayer.release();
			}
		});		

		this.setOnShowListener( new DialogInterface.OnShowListener() {
			public void onShow( DialogInterface dialog ) {
				// Hides the bar again once the window is on screen; the constructor call runs
				// before the dialog is shown.
				hideNavBar();
			}
		});
	}

	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ) {
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder ) {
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
		// Keeps looping through ads until the dialog is dismissed or loading fails.
		loadAdvertising();
	}
	
	public boolean onError( MediaPlayer mp, int what, int extra ) {	
		// Deletes the file that failed. Returning true marks the error handled, so onCompletion
		// does not also run.
		File file = new File( currentFilePath );
		if ( file.exists() && file.isFile() ) {
			file.delete();
		}
		
		OmgApplication.getInstance().appBringToForeground();
		return true;
	}
	
	private void loadAdvertising( ) {
		currentFilePath = advertisingProcess.getAdvertising();
		if ( currentFilePath != null ) {
			GuiceIngector.getLogger().logAdvertising( LogHelpers.formatAdvertisingLogRecord( mModel , "start", currentFilePath ) );
			
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource( currentFilePath );
				mediaPlayer.prepare();
			} catch ( IllegalArgumentException e ) {
				// Argument and state errors are only printed here; only an IOException or a
				// missing path returns the app to the foreground.
				e.printStackTrace();
			} catch ( IllegalStateException e ) {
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
	
	private void stopAdvertising() {
		if ( mediaPlayer.isPlaying() ) {
			mediaPlayer.stop();
			GuiceIngector.getLogger().logAdvertising( LogHelpers.formatAdvertisingLogRecord( mModel , "stop by driver", currentFilePath ) );
		}
		
		// Dismissing runs the dismiss listener, which releases the player, so every player call
		// has to come before it.
		OmgApplication.getInstance().appBringToForeground();

		// The following should be going last
		this.dismiss();
	}

	public void onClick( View v ) {
		// The tap time is stamped before the dialog is stopped and dismissed.
		lastTouchTime = System.currentTimeMillis();
		stopAdvertising();
	}
	
	public void hideNavBar( ) {
		// Same version split as the activity: API 14 and 15 get only the hide-navigation flag, 16
		// and up also get LAYOUT_FULLSCREEN.
		if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH || Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 )
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
		else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
	}
	
}
