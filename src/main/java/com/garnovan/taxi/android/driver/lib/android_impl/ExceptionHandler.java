/*
 * Handles crashes both as a thread's uncaught-exception handler and as the driver state machine's
 * exception handler. Both paths call saveExceptionData, which overwrites stack.dump with a device
 * line, the user name, the thread name and the stack trace, then forwards the exception to the
 * injector's logger. Only the uncaught path goes further: it builds a relaunch intent, logs out
 * through TSCommunicationService, and in the logout callback clears the model, schedules the
 * relaunch two seconds ahead with AlarmManager and ends the process. Dependencies arrive by field
 * injection or through setters.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.IDriverStateMachineExceptionHandler;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.ts_communication.TSCommunicationService;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Calendar;
import java.util.Random;

/**
 * Logs application crashes and exceptions
 * */
@Singleton
public final class ExceptionHandler implements UncaughtExceptionHandler, IDriverStateMachineExceptionHandler {

	/**
	 * Injected fields; the setters below can replace each of them.
	 */
	@Inject
	private Context mContext = null;
	@Inject
	private DriverModel mModel = null;
	@Inject
	private ILocator mLocator = null;
	@Inject
	private IReachabilityManager mReachabilityManager = null;
	@Inject
	private TSCommunicationService mTSCommService = null;

	/**
	 * State-machine exceptions are only recorded; the process keeps running.
	 */
	@Override
	public void driverStateMachineExceptionHandler(final Thread thread, final Throwable exception) {
		saveExceptionData(thread, exception);
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable exception) {

		saveExceptionData(thread, exception);

		// The launcher intent for this app's own package, later wrapped in the pending intent that
		// relaunches it.
		final Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());

		// check if any driver bean still exist
		final DriverBeanWraper driverBean = mModel.getDriverBean();
		// With a driver bean, the relaunch asks for auto-login and carries the username, password
		// and car number; without one, AUTO_LOGIN is false and each of these extras is "n/a". Both
		// branches add a random SEED drawn from a generator seeded with the current time.
		if (driverBean != null) {
			intent.addCategory(Intent.CATEGORY_LAUNCHER)
				  .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				  .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				  .putExtra("AUTO_LOGIN", true)
				  .putExtra("USERNAME", driverBean.getUsername())
				  .putExtra("PASSWORD", driverBean.getPassword())
				  .putExtra("CARNUMBER", driverBean.getCarNumber())
				  .putExtra("SEED", new Random(Calendar.getInstance().getTimeInMillis()).nextInt());
		} else {
			intent.addCategory(Intent.CATEGORY_LAUNCHER)
				  .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				  .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				  .putExtra("AUTO_LOGIN", false)
				  .putExtra("USERNAME", "n/a")
				  .putExtra("PASSWORD", "n/a")
				  .putExtra("CARNUMBER", "n/a")
				  .putExtra("SEED", new Random(Calendar.getInstance().getTimeInMillis()).nextInt());
		}

		// The relaunch is scheduled and the process exits only inside this callback, and that
		// happens whether or not the logout succeeded.
		mTSCommService.s2dmLogoutAndDisconnect(new S2DMLogoutListener() {

			@Override
			public void onLogout(final boolean success) {
				mModel.clearModel();
				// FLAG_ONE_SHOT lets the pending intent fire only once.
				final PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 192837, intent, PendingIntent.FLAG_ONE_SHOT);
				final AlarmManager mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
				// The RTC alarm fires 2000 ms of wall-clock time from now, after System.exit below
				// has ended the process.
				mManager.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, pendingIntent);

				System.exit(0);
			}
		});
	}

	/**
	 * "Saves" exception data
	 * */
	private void saveExceptionData(final Thread thread, final Throwable exception) {

		try {
			final DriverBeanWraper driverBean = mModel.getDriverBean();
			final String driverUsername = driverBean != null ? driverBean.getUsername() : "n/a";

			// Mode 0 is Context.MODE_PRIVATE, which overwrites the file, so stack.dump holds only
			// the latest exception.
			final PrintStream printStream = new PrintStream(mContext.openFileOutput("stack.dump", 0)); // clear file
			// File layout: the device data line, then the user name line, then the thread name
			// line, then the stack trace.
			printStream.print(getDeviceDataToAppend());
			printStream.println();
			printStream.print("user name = " + driverUsername);
			printStream.println();
			printStream.print("thread name = " + thread.getName());
			printStream.println();
			exception.printStackTrace(printStream);
			printStream.flush();
			printStream.close();

		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// In finally, so the logger receives the exception even when the dump file could not
			// be written.
			GuiceIngector.getLogger().logExceptions(exception);
		}
	}

	/**
	 * Builds the device data line written first to stack.dump
	 * */
	private String getDeviceDataToAppend() {

		// Produces one comma-separated line: DRIVER, FIX or NOFIX, network status, SDK level,
		// manufacturer, model, product, CPU ABI and app version code.
		final StringBuilder builder = new StringBuilder();

		builder.append("DRIVER,");
		builder.append(mLocator.getSimpleLocation() == null ? "NOFIX" : "FIX");
		builder.append(",");
		builder.append(mReachabilityManager.getNetworkStatus().name() + ",");
		builder.append(Build.VERSION.SDK_INT + ",");
		builder.append(Build.MANUFACTURER + ",");
		builder.append(Build.MODEL + ",");
		builder.append(Build.PRODUCT + ",");
		builder.append(Build.CPU_ABI + ",");
		builder.append(OmgApplication.getInstance().getAppVersionCode());

		return builder.toString();
	}

	/**
	 * These setters return this so they can be chained; setS2DM returns nothing.
	 */
	public ExceptionHandler setContext(final Context context) {
		mContext = context;
		return this;
	}

	public ExceptionHandler setModel(final DriverModel model) {
		mModel = model;
		return this;
	}

	public ExceptionHandler setLocator(final ILocator locator) {
		mLocator = locator;
		return this;
	}

	public ExceptionHandler setReachabilityManager(final IReachabilityManager reachabilityManager) {
		mReachabilityManager = reachabilityManager;
		return this;
	}

	public void setS2DM(final TSCommunicationService t) {
		mTSCommService = t;
	}

}
