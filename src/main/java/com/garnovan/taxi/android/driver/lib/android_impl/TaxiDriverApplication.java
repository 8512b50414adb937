/*
 * Serves as the base application class for the driver app. In the main process, onCreate builds
 * the injectors, injects this object's fields, applies the stored UI language, records the GPS
 * provider state, subscribes to location updates and, for non-debuggable builds, installs a global
 * crash handler. It then starts a server config download that reschedules itself every 30 minutes.
 * Each location update refreshes the model and, in some driver states, resolves the car address in
 * the background. The static helpers use appInstance, which onCreate sets, and several return
 * null, 0 or a fallback value until that has happened.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.geo.IGeoTool;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.chain.GeocoderChain;
import com.soltadex.core.lib.api_impl.geo.chain.OMGInternalAddressFormat;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceProvider;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.QRCodeDialog;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.config.DriverS2DMConfigManager;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveAddressViaChainTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.system.config.GetS2dmConfigTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaxiDriverApplication extends OmgApplication implements
		ILocSourceListener {
	protected final static String LANGUAGE = "language";

	/** Flag that storing information from GPS provider consistently */
	private final static AtomicBoolean isGpsEnabled = new AtomicBoolean(false);

	/**
	 * Assigned at the end of onCreate in every process; isPhoneCallAvailable reports false while
	 * it is still null.
	 */
	protected static TelephonyManager mTelephonyManager;

	/**
	 * 1000 * 60 * 30 = 1,800,000 ms, the delay between two config downloads.
	 */
	private static final long DOWNLOAD_CONFIG_TIMEOUT = 1000 * 60 * 30; // 30 minutes
	/**
	 * Set in onCreate right after super; static helpers read the application through it.
	 */
	private static TaxiDriverApplication appInstance;
	/**
	 * References at most one dialog at a time, so showQRCode can close the previous one before
	 * replacing it.
	 */
	private static QRCodeDialog qrCodeDialog = null;


	/**
	 * All injected fields stay null in secondary processes, because injectMembers runs only in the
	 * main process.
	 */
	@Inject
	protected DriverModel mModel = null;

	@Inject
	protected ILocator mLocator = null;

	@Inject
	protected ILocSourceProvider mLocatorSourceProvider = null;

	@Inject
	protected IDriverPreferencies mPreferencies = null;


	@Inject
	protected IGeoTool mGeotool = null;

	@Inject
	protected ExceptionHandler mExceptionHandler = null;

	@Inject
	protected GeocoderChain<OMGInternalAddressFormat, OMGInternalAddressFormat[]> mGeotoolTst = null;


	@Inject
	protected ICommunicator communicator = null;

	@Inject
	protected IConfigProvider configProvider = null;

	@Inject
	protected DriverS2DMConfigManager mS2DMConfigManager = null;

	@Inject
	protected TSCommunicationService mTSCommService = null;

	/**
	 * create all anemic Injectors, providing all components in application
	 */
	protected abstract void createInjector();

	@Override
	public void onCreate() {
		super.onCreate();
		appInstance = this;
		// Secondary processes skip injection, which is why onConfigurationChanged reads the
		// language from plain preferences there.
		if (isMainProcess) {
			// Create anemic injectors
			createInjector();
			// Inject all members
			GuiceIngector.injectMembers(this);

			// Must follow injectMembers because it reads the injected mPreferencies.
			initApplicationLanguage();

			// Seeds the flag from the provider's current state; later changes arrive only through
			// setGpsStatus.
			setGpsStatus(getLocationManager().isProviderEnabled(
					LocationManager.GPS_PROVIDER));
			// From here on the provider calls onNewLocSourceBean and onNewBearing on this object.
			mLocatorSourceProvider.setLocSourceBeanProviderListener(this);

			//engage global exception handler
			if (isRelease()) {
				// Debug builds keep the default crash behaviour; only non-debuggable builds route
				// uncaught exceptions to the injected handler.
				Thread.setDefaultUncaughtExceptionHandler(mExceptionHandler);
			}

			// Called once here; downloadConfig then keeps rescheduling itself.
			downloadConfig();
		}

		// Initialize the TelephonyManager, is avaiable
		mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (isMainProcess) {
			initApplicationLanguage();
		} else {
			// mPreferencies is not injected in this process, so the language comes from the
			// LANGUAGE key, with default_operator_language as the fallback.
			final String lng = getPref().getString(LANGUAGE,
					getResources().getString(R.string.default_operator_language));

			final DisplayMetrics dm = getResources().getDisplayMetrics();
			final Configuration conf = new Configuration(getResources()
					.getConfiguration());
			conf.locale = new Locale(lng);
			// Setting the JVM default keeps getApplicationLanguage and default-locale formatting
			// in step with the resources.
			Locale.setDefault(conf.locale);
			getResources().updateConfiguration(conf, dm);
		}
	}

	@Override
	public void onNewBearing(float azimuth) {
	}

	@Override
	public void onNewLocSourceBean(LocSourceBean locSourceBean) {

		// Get current location
		final SimpleLocation currentSimpleLocation = mLocatorSourceProvider.getSimpleLocation();

		// With no location yet, nothing is updated and the previous car address is kept.
		if (currentSimpleLocation == null) {
			return;
		}

		Log.d("DEBUG_UX1", "bearing in application: " +
				(locSourceBean.getAndroidLocation() == null
						? "null"
						: String.valueOf(locSourceBean.getAndroidLocation().getBearing()))
		);

		// Notify out model for location change
		if (mModel != null) {
			mModel.notifyForChanges();
		}

		// Resolve address automatically (only for UX type 0)
		final String currentState = (mModel != null) ? mModel.getCurrentState() : null;
		// Automatic address lookup runs only in the BREAK, BUSY or FREE states with UX type 0. Any
		// other state, a null state or another UX type clears the car address to an empty string
		// instead.
		if (currentState != null
				&& ("DRV_STATE_BREAK".equals(currentState)
				|| "DRV_STATE_BUSY".equals(currentState)
				|| "DRV_STATE_FREE".equals(currentState))
				&& (mPreferencies.getUXType() == 0)) {

			// Resolves the current location through the geocoder chain in the stored app language.
			// Errors are ignored, so the previous address stays in place when a lookup fails.
			new ResolveAddressViaChainTask(
					currentSimpleLocation,
					mGeotoolTst,
					mPreferencies.getAppLanguage(),
					new ITaskOnComplete<String>() {

						@Override
						public void onComplete(String t, UUID taskId) {
							final String address = t;
							// Stores the resolved text and notifies the model's listeners in one
							// chain.
							mModel.setCarAddress(address).notifyForChanges();
						}

						@Override
						public void onError(Throwable ex, UUID taskId) {

						}
					},
					2
			).execute();
		} else {
			// Update car address
			mModel.setCarAddress("");
		}
	}

	/**
	 * @return debug info about current build
	 */
	public static String getDeviceBuildData() {
		// Produces nine comma-separated fields, with SDK_INT last, for example
		// brand,device,...,serial,33.
		StringBuilder strBuild = new StringBuilder();

		strBuild.append(Build.BRAND)
				.append("," + Build.DEVICE)
				.append("," + Build.DISPLAY)
				.append("," + Build.HARDWARE)
				.append("," + Build.MANUFACTURER)
				.append("," + Build.MODEL)
				.append("," + Build.PRODUCT)
				.append("," + Build.SERIAL)
				.append("," + Build.VERSION.SDK_INT)
		;

		return strBuild.toString();
	}

	/**
	 * Each call starts one GetS2dmConfigTask and posts itself again on the application handler
	 * after DOWNLOAD_CONFIG_TIMEOUT. The next run does not wait for the task's result, so the loop
	 * runs for the life of the process, and a second call would start a second, parallel loop.
	 */
	private void downloadConfig() {
		new GetS2dmConfigTask(configProvider, communicator, mS2DMConfigManager, new ITaskOnComplete<Void>() {

			@Override
			public void onComplete(Void t, UUID taskId) {
				// The downloaded config is applied here only when a driver bean exists, using the
				// company id from DriverDataHelper.
				if(mModel.getDriverBean() != null){
					// New configuration downloaded - apply it
					mS2DMConfigManager.applyConfig(
							DriverDataHelper.getDriverTaxiCompanyId());
				}
			}

			// Failures are ignored; the next attempt comes from the scheduled repeat.
			@Override
			public void onError(Throwable ex, UUID taskId) {

			}

		}, null).execute();

		getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {

				downloadConfig();

			}

		}, DOWNLOAD_CONFIG_TIMEOUT);
	}

	/**
	 * Does nothing before onCreate; otherwise it stores the language and applies it at once
	 * through initApplicationLanguage.
	 */
	public static final void setApplicationLanguage(final String lng) {
		if (appInstance == null) {
			return;
		}
		appInstance.mPreferencies.setAppLanguage(lng);

		initApplicationLanguage();
	}

	public static final String getApplicationLanguage() {
		if (appInstance == null) {
			return null;
		}

		// Returns the JVM default locale's language, which initApplicationLanguage sets, rather
		// than reading the stored preference.
		return Locale.getDefault().getLanguage();
	}


	/**
	 * Copies the current resource configuration, swaps in the stored language's locale, sets it as
	 * JVM default and pushes it to the resources, returning the new configuration, or null before
	 * onCreate. It needs mPreferencies, so it only works in the main process.
	 */
	public static final Configuration initApplicationLanguage() {
		if (appInstance == null) {
			return null;
		}

		final String lng = appInstance.mPreferencies.getAppLanguage();
		final Resources res = appInstance.getResources();
		final DisplayMetrics dm = res.getDisplayMetrics();
		final Configuration conf = new Configuration(res.getConfiguration());
		conf.locale = new Locale(lng);
		Locale.setDefault(conf.locale);

		appInstance.getResources().updateConfiguration(conf, dm);
		return conf;
	}

	public static final void startNavigation(final SimpleLocation saddr, final SimpleLocation daddr) {
		// Intents are started from the UI thread, using the new-task flag because the context is
		// the application, not an activity.
		TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {

			@Override
			public void run() {
				String mapUrl = null;
				// With both points, it first tries a turn-by-turn navigation intent to the
				// destination only. If no activity handles that intent, it falls back to the web
				// maps URL with both coordinates.
				if (saddr != null && daddr != null) {
					// Locale.US forces dot decimals, for example 42.697708,23.321868, which the
					// URL parameters need regardless of device locale.
					mapUrl = String
							.format("http://maps.google.com/maps?saddr="
									+ String.format(Locale.US, "%f,%f", saddr.getLatitude(), saddr.getLongitude())
									+ "&daddr="
									+ String.format(Locale.US, "%f,%f", daddr.getLatitude(), daddr.getLongitude()));
					try {
						final Uri navigationURI = Uri.parse("google.navigation:q=" + daddr.getLatitude() + "," + daddr.getLongitude());
						final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationURI);
						navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						navigationIntent.setPackage("com.google.android.apps.maps");
						getInstance().startActivity(navigationIntent);
						// Returning skips the web-maps fallback below.
						return;
					} catch (ActivityNotFoundException ex) {

					}
				} else {
					// Without both points, only the plain maps page is opened.
					mapUrl = String.format("http://maps.google.com/maps");
				}
				Intent mapsIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(mapUrl));
				mapsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mapsIntent.setPackage("com.google.android.apps.maps");
				getInstance().startActivity(mapsIntent);
			}
		});
	}

	public static int getQRMatrixSize() {
		// The dimension resource in pixels, truncated to int; 0 before onCreate.
		return appInstance != null ? (int) appInstance.getResources().getDimension(R.dimen.qr_code_matrix_size) : 0;
	}

	/**
	 * Show QR code dialog
	 */
	public static void showQRCode() {
		// Closes any open dialog first so that two QR dialogs are never shown together.
		dismissQRCode();

		// Each call gets a fresh dialog from the injector.
		qrCodeDialog = GuiceIngector.getInstance(QRCodeDialog.class);
		qrCodeDialog.show();
	}

	/**
	 * Dismiss QR code dialog
	 */
	public static void dismissQRCode() {
		if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
			qrCodeDialog.dismiss();
		}

		// Cleared even when the dialog was not showing, so a stale reference is never reused.
		qrCodeDialog = null;
	}

	public static final boolean isRelease() {
		// Release means the FLAG_DEBUGGABLE bit is clear. Unlike the other helpers, it does not
		// check appInstance, so it must be called only after onCreate.
		return (appInstance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
	}


	/**
	 * Restarting current application instance.
	 */
	public void restartApplication() {
		// Create intent to finish this application, stop service
		// and launch it back again
		Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());

		// With a driver bean, the relaunch carries that driver's login data and AUTO_LOGIN true;
		// otherwise every field is "n/a" and AUTO_LOGIN is false. SEED is a random int seeded from
		// the current time.
		DriverBeanWraper driver = mModel.getDriverBean();
		if (driver != null) {
			mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER)
					.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.putExtra("AUTO_LOGIN", true)
					.putExtra("USERNAME", driver.getUsername())
					.putExtra("PASSWORD", driver.getPassword())
					.putExtra("CARNUMBER", driver.getCarNumber())
					.putExtra("SEED", new Random(Calendar.getInstance().getTimeInMillis()).nextInt())
			;
		} else {
			mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER)
					.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.putExtra("AUTO_LOGIN", false)
					.putExtra("USERNAME", "n/a")
					.putExtra("PASSWORD", "n/a")
					.putExtra("CARNUMBER", "n/a")
					.putExtra("SEED", new Random(Calendar.getInstance().getTimeInMillis()).nextInt())
			;
		}

		// The restart is scheduled only in the logout callback, whatever the connected flag says.
		mTSCommService.s2dmLogoutAndDisconnect(new S2DMLogoutListener() {
			@Override
			public void onLogout(boolean connected) {
				mModel.clearModel();

				// FLAG_ONE_SHOT lets the alarm fire this launch intent once only.
				final PendingIntent mPendingIntent = PendingIntent.getActivity(
						getApplicationContext(),
						192837,
						mStartActivity,
						PendingIntent.FLAG_ONE_SHOT);

				final AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				// Schedules the launch 2000 ms ahead on the wall clock, then ends the process so
				// that the alarm starts it fresh.
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
				System.exit(0);
			}
		});
	}

	public static final TaxiDriverApplication getDriverAppInstance() {
		return appInstance;
	}

	/**
	 * Synchronously return whether Bluetooth LE is supported on this device.
	 */
	public final boolean isBLESupported() {
		// Requires all three: an adapter, API level 21 or higher, and the Bluetooth LE system
		// feature.
		return TaxiDriverApplication.isBLuetoothExist() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	/**
	 * Returns true if Bluetooth Adapter is present
	 *
	 * @return boolean
	 */
	public static final boolean isBLuetoothExist() {
		return BluetoothAdapter.getDefaultAdapter() != null;
	}

	/**
	 * Returns true if the application with the given package name is installed
	 *
	 * @param uri package name
	 */
	public final boolean isAppInstaled(final String uri) {
		// A null name returns false. An unknown package also returns false, after its stack trace
		// is printed.
		if (uri != null) {
			final PackageManager pm = getPackageManager();
			boolean bAppInstalled = false;
			try {
				pm.getApplicationInfo(uri, 0);
				bAppInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				bAppInstalled = false;
			}
			return bAppInstalled;
		}
		return false;
	}

	/**
	 * Retrun indicator whether current GPS provider status
	 */
	public static boolean isGpsEnabled() {
		return isGpsEnabled.get();
	}

	/**
	 * Update GPS provider status
	 */
	public static void setGpsStatus(boolean enabled) {
		isGpsEnabled.set(enabled);
	}

	/**
	 * Returns the time zone
	 */
	public static String getDriverTimeZone() {
		// The string literals in this and the next format getters are returned only before
		// onCreate has set appInstance.
		return appInstance != null ? appInstance.getResources().getString(R.string.time_zone) : "Europe/Sofia";
	}

	/**
	 * Returns the date time format
	 */
	public static String getDateTimeFormat() {
		return appInstance != null ? appInstance.getResources().getString(R.string.date_time_format) : "dd.MM.yyyy / HH:mm";
	}

	/**
	 * Returns the date format
	 */
	public static String getDateFormat() {
		return appInstance != null ? appInstance.getResources().getString(R.string.date_format) : "dd.MM.yyyy";
	}

	/**
	 * Returns the top bar date time format
	 */
	public static String getTopBarDateTimeFormat() {
		return appInstance != null ? appInstance.getResources().getString(R.string.top_bar_date_time_format) : "dd.MM.yyyy|HH:mm";
	}

	/**
	 * Returns true if phone calls are available
	 */
	public static boolean isPhoneCallAvailable() {
		if (mTelephonyManager == null) {
			return false;
		} else {
			// Requires both a phone radio and a ready SIM; for example, a tablet without a radio
			// gets false.
			return (mTelephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE)
					&&
					(mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);
		}
	}

}
