/*
 * Provides static start and stop entry points for the communication service. start records the
 * given context in the inherited static mContext and hands it to AndroidTSCommServiceImpl.start;
 * stop later reuses that context to send a STOP_SERVICE intent, so it depends on an earlier start.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.soltadex.core.lib.android_impl.OmgApplication;

public class TaxiDriverService extends AndroidTSCommServiceImpl {


	/**
	 * Start {@link TaxiDriverService}.
	 */
	public static void start() {
		TaxiDriverService.start(OmgApplication.getInstance().getContext());
	}

	/**
	 * Start {@link TaxiDriverService}.
	 * 
	 * @param context
	 */
	public static void start(Context context) {
		TaxiDriverService.mContext = context;
		AndroidTSCommServiceImpl.start(
				TaxiDriverService.mContext,
				TaxiDriverService.class);
	}

	/**
	 * Stops {@link TaxiDriverService}.
	 */
	public static void stop() {
		// Sends nothing while no service instance exists.
		if (instance != null) {
			Intent intent = new Intent(TaxiDriverService.mContext,
					TaxiDriverService.class);
			intent.setAction("com.garnovan.taxi.android.driver.STOP_SERVICE");
			// From API 26 on, the stop intent goes through startForegroundService.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				TaxiDriverService.mContext.startForegroundService(intent);
			} else {
				TaxiDriverService.mContext.startService(intent);
			}
		}
	}

}
