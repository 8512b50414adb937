/*
 * Runs an Android foreground service that keeps a statically injected TSCommunicationService
 * reachable and shows an ongoing notification while it runs. start() sends a START_SERVICE intent,
 * using startForegroundService on Android O and later. onCreate injects members, publishes the
 * static instance and calls startForeground with notification id 41234 on channel "taxistars". A
 * start command without that action, or removal of the task, calls stopService. That asks the
 * communication service to log out and disconnect, and only in the callback drops foreground,
 * removes the notification and stops itself. mContext must be non-null before onCreate, because
 * prepareNotification reads it.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

public class AndroidTSCommServiceImpl extends Service {

	/**
	 * Compared case-insensitively in onStartCommand; any other action, or none, stops the service.
	 */
	public static final String START_SERVICE = "com.garnovan.taxi.android.driver.START_SERVICE";
	public static final String STOP_SERVICE = "com.garnovan.taxi.android.driver.STOP_SERVICE";

	private static final String TAG = "TSCommService";
	
	private final IBinder mBinder = new LocalTaxiDriverServiceBinder();
	
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null while no service
	 * object is alive.
	 */
	protected static AndroidTSCommServiceImpl instance = null;
	protected static Context mContext = null;

	/**
	 * Static, so every instance shares it; while injection has not filled it, stopService does
	 * nothing and the service keeps running.
	 */
	@Inject
	private static TSCommunicationService mTSCommService;
	
	public static void start(final Context ctx, final Class<?> cls) {
		Log.d(TAG, "public static void start");
		final Intent startIntent = new Intent(ctx, cls);
		startIntent.setAction(START_SERVICE);
		// From Android O on, a service started this way must call startForeground soon after
		// starting, which onCreate does.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ctx.startForegroundService(startIntent);
		}
		else {
			ctx.startService(startIntent);
		}
	}

	public static AndroidTSCommServiceImpl getInstance(){
		return instance;
	}
	
	public TSCommunicationService getS2dm() {
		return mTSCommService;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreate()");
		// Injection comes before anything reads mTSCommService, and instance is published before
		// the notification is built.
		GuiceIngector.injectMembers(this);
		instance = this;
		// 41234 is the same notification id that onDestroy and the logout callback cancel.
		startForeground(41234, prepareNotification());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy()");
		// Removing the notification and channel here too covers a destroy that did not pass
		// through the logout callback in stopService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			final NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
			mNotificationManager.cancel(41234);
			mNotificationManager.deleteNotificationChannel("taxistars");
		}
		instance = null;
	}

	@Override
	public int onStartCommand(final Intent intent,final int flags,final int startId) {
		Log.d(TAG, "onStartCommand() <> " + (intent == null ? "null" : intent.getAction()));
		// START_STICKY asks the system to recreate the service after it is killed. The system
		// passes a null intent on such a restart, and a null intent, like any other action, leads
		// to logout and stop.
		if (intent != null && START_SERVICE.equalsIgnoreCase(intent.getAction())) {
			return START_STICKY;
		}
		stopService();
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(final Intent rootIntent) {
		Log.d(TAG, "onTaskRemoved");
		// Swiping the app's task away also logs out and stops the service.
		stopService();
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * mTSCommService is injected statically (GuiceDriverBaseLibBindsAndroidImpl). The notification
	 * is torn down and stopSelf runs only inside the logout callback, whatever its success value.
	 */
	private void stopService() {
		if (mTSCommService != null) {
			mTSCommService.s2dmLogoutAndDisconnect(new S2DMLogoutListener() {
				@Override
				public void onLogout(boolean success) {
					// Cancelling and deleting the channel pair with the O-only channel creation in
					// prepareNotification. Both come after stopForeground: the channel of a
					// foreground service's notification cannot be deleted.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						final NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							stopForeground(STOP_FOREGROUND_DETACH);
						}
						else {
							stopForeground(true);
						}
						mNotificationManager.cancel(41234);
						mNotificationManager.deleteNotificationChannel("taxistars");
					}
					else {
						stopForeground(true);
					}
					stopSelf();
				}
			});
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Hands out a local binder only; clients in the same package reach this object through
		// getService.
		return mBinder;
	}

	public class LocalTaxiDriverServiceBinder extends Binder {
		AndroidTSCommServiceImpl getService() {
			return AndroidTSCommServiceImpl.this;
		}
	}

	private Notification prepareNotification() {
		// Tapping the notification opens the app's launcher activity; this throws if mContext is
		// still null.
		final Intent launchActivityIntent =  getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id "taxistars" must match the builder's channel id below and the id
			// deleted when the service stops.
			NotificationChannel mNotificationChannel = new NotificationChannel("taxistars", "taxistars for drivers", NotificationManager.IMPORTANCE_DEFAULT);
			mNotificationChannel.setDescription("taxistars for drivers");
			mNotificationChannel.enableVibration(false);
			final NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
			mNotificationManager.createNotificationChannel(mNotificationChannel);
		}
		// Ongoing and not auto-cancelled, so the user cannot swipe it away. setDefaults(0) turns
		// off the default sound, vibration and lights.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "taxistars")
				.setSmallIcon(R.drawable.ic_stat_notify_star)
				.setContentTitle(getResources().getString(R.string.taxi_dricer_service_message))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setAutoCancel(false)
				.setOngoing(true)
				.setDefaults(0);
		// FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and replaces
		// its extras instead of creating a second one.
		builder.setContentIntent(PendingIntent.getActivity(mContext, 0, launchActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		return builder.build();
	}

}
