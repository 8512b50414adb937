package com.soltadex.core.lib.android_impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.File;

/**
 * Base of the app's Application: the process-wide instance, the UI-thread handler, preferences and
 * the package facts the libraries read.
 */
public abstract class OmgApplication extends Application implements IEnvironment {

	private static final String LOGGING_DIRECTORY_NAME = "logging";

	private static OmgApplication instance = null;

	/** True in the app's own process (not in a remote service process). */
	protected boolean isMainProcess = true;

	private Handler mHandler = null;

	/**
	 * The process's application; typed as the caller's variable (TaxiDriverApplication app = ...).
	 */
	@SuppressWarnings("unchecked")
	public static <T extends OmgApplication> T getInstance() {
		return (T) instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mHandler = new Handler(Looper.getMainLooper());
		isMainProcess = getPackageName().equals(getCurrentProcessName());
	}

	private String getCurrentProcessName() {
		final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		if (am != null && am.getRunningAppProcesses() != null) {
			for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
				if (process.pid == android.os.Process.myPid()) {
					return process.processName;
				}
			}
		}
		return getPackageName();
	}

	public Context getContext() {
		return getApplicationContext();
	}

	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Runs the task on the UI thread: at once when called there, else posted to the UI handler.
	 */
	public void executeOnUIThread(final Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			mHandler.post(task);
		}
	}

	public SharedPreferences getPref() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	public LocationManager getLocationManager() {
		return (LocationManager) getSystemService(LOCATION_SERVICE);
	}

	public String getAppPackageName() {
		return getPackageName();
	}

	public String getAppVersionName() {
		final PackageInfo info = getPackageInfo();
		return info != null ? info.versionName : null;
	}

	public String getAppVersionCode() {
		final PackageInfo info = getPackageInfo();
		return info != null ? String.valueOf(info.versionCode) : null;
	}

	private PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public File getLoggingDirPath() {
		final File dir = new File(getFilesDir(), LOGGING_DIRECTORY_NAME);
		dir.mkdirs();
		return dir;
	}

	/**
	 * Brings the app's task to the front by starting its launcher activity again.
	 */
	public void appBringToForeground() {
		final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (intent != null) {
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
	}

	/**
	 * Ends the process.
	 */
	public void kill() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean isMockSettingsON() {
		final String mock = Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
		return mock != null && !"0".equals(mock);
	}
}
