package com.garnovan.taxi.android.driver.lib.android_impl.get_installed_apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Reports the apps installed on the device to the driver log, once per change of the list (its
 * hash is kept in the preferences), now and every hour while the driver works.
 */
@Singleton
public class GetInstalledApps implements Runnable {

	private static final long CHECK_PERIOD_MINUTES = 60;

	private final IDriverPreferencies mPreferencies;
	private final ScheduledExecutorService mScheduler;

	private PackageManager mPackageManager = null;
	private ScheduledFuture<?> mChecks = null;

	@Inject
	public GetInstalledApps(IDriverPreferencies preferencies, ScheduledExecutorService scheduler) {
		mPreferencies = preferencies;
		mScheduler = scheduler;
	}

	public void prepare(PackageManager packageManager) throws IllegalAccessException {
		if (packageManager == null) {
			throw new IllegalAccessException("no package manager");
		}
		mPackageManager = packageManager;
	}

	/**
	 * Checks the installed apps now, on the scheduler's thread.
	 */
	public void process() {
		mScheduler.execute(this);
	}

	public synchronized void start() {
		if (mChecks == null) {
			mChecks = mScheduler.scheduleWithFixedDelay(this, CHECK_PERIOD_MINUTES, CHECK_PERIOD_MINUTES, TimeUnit.MINUTES);
		}
	}

	public synchronized void stop() {
		if (mChecks != null) {
			mChecks.cancel(false);
			mChecks = null;
		}
	}

	@Override
	public void run() {
		if (mPackageManager == null) {
			return;
		}
		List<String> packages = new ArrayList<>();
		for (PackageInfo info : mPackageManager.getInstalledPackages(0)) {
			packages.add(info.packageName);
		}
		Collections.sort(packages);

		int hash = packages.hashCode();
		if (hash != mPreferencies.getInstalledPKGHash()) {
			GuiceIngector.getLogger().logDriverActivity("installed apps: " + packages);
			mPreferencies.setInstalledPKGHash(hash);
		}
	}
}
