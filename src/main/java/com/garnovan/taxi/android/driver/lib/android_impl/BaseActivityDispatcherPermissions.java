/*
 * Runs a fixed chain of permission checks when the activity is created, and starts the
 * location-dependent services once the chain reaches its end. onCreate stores the application
 * context and the activity, then checkAllPlatforms checks six runtime permissions; if any is
 * missing, a dialog's OK button requests them and onRequestPermissionsResult continues the chain.
 * Granted foreground permissions lead to chekBackLocation for background location on API levels
 * above P, and that step leads to checkOverlayPermission. Any rejection shows a toast and calls
 * the subclass's finishAndExit(1). checkOverlayPermission gets the advertising process and the
 * locator from the injector and starts the locator; onDestroy stops it.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.advertising.AdvertisingProcess;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterAndroid;

public abstract class BaseActivityDispatcherPermissions extends ActivityGroup {

	/**
	 * Foreground permissions, requested together under ALL_PERMISSIONS_REQUEST_CODE; the result
	 * check in onRequestPermissionsResult adds six result entries by position, matching the six
	 * names here.
	 */
	private static final String[] allPermissions = {
		Manifest.permission.ACCESS_COARSE_LOCATION,
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.RECORD_AUDIO,
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.CALL_PHONE,
		Manifest.permission.READ_PHONE_STATE
	};

	/**
	 * Requested on its own, only after every foreground permission is granted.
	 */
	private static final String[] bacgroundPermission = {
		Manifest.permission.ACCESS_BACKGROUND_LOCATION
	};

	/**
	 * Each request code ties a request to its branch in onRequestPermissionsResult or to the
	 * settings screen opened with startActivityForResult.
	 */
	private static final int ALL_PERMISSIONS_REQUEST_CODE = 2002;
	public static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
	public static final int ACCESS_BACKGROUND_LOCATION_REQUEST_CODE = 5518;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Set true only by showDialogOK.
	 */
	public boolean isPermissionsPrompted = false;
	/**
	 * Stays null until checkOverlayPermission reaches its end, which is why onDestroy checks for
	 * null before stopping it.
	 */
	private ILocator locator = null;

	/**
	 * Injected, then reassigned from GuiceIngector in every branch of checkOverlayPermission.
	 */
	@Inject
	protected AdvertisingProcess advertisingProcess = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// mContext is used only for toasts; dialogs and permission calls use mActivity.
		mContext = getApplicationContext();
		mActivity = this;

		// Runs on every onCreate, so a recreated activity starts the whole chain again.
		checkAllPlatforms();

	}

	/**
	 * Every rejection path in the chain calls this with 1.
	 */
	public abstract void finishAndExit(int exitCode);

	private void checkAllPlatforms() {
		// the sum stays PERMISSION_GRANTED (0) only when every permission is granted
		int allPermissionsForgranted = 0;

		// PERMISSION_DENIED is -1, so the sum counts denials negatively; for example, two denied
		// permissions give -2, which fails the check below.
		for (int i = 0; i < allPermissions.length; i++) {
			allPermissionsForgranted = (ContextCompat.checkSelfPermission(mActivity, allPermissions[i]) + allPermissionsForgranted);
		}

		if (allPermissionsForgranted != PackageManager.PERMISSION_GRANTED) {
			// The first dialog is shown only when none of the six permissions has a pending
			// rationale (as on a first request); otherwise the rationale dialog is shown. Both
			// request the same permissions on OK and exit on Cancel, and differ only in their
			// texts.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
				&& !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				&& !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE) && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_PHONE_STATE)) {

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				// Not cancelable, so back or an outside tap cannot dismiss it; the chain only
				// moves on through OK or Cancel.
				builder.setCancelable(false);
				String message = getString(R.string.permissionsDialogSub2) + "\n" + getString(R.string.permissionsDialogSub3) + "\n" + getString(R.string.permissionsDialogSub4) + "\n" + getString(R.string.permissionsDialogSub5);
				builder.setMessage(message);
				builder.setTitle(R.string.permissionsDialogHead);
				builder.setPositiveButton("OK", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The outcome arrives in onRequestPermissionsResult under
						// ALL_PERMISSIONS_REQUEST_CODE.
						ActivityCompat.requestPermissions(mActivity, allPermissions, ALL_PERMISSIONS_REQUEST_CODE);
					}
				});
				builder.setNeutralButton("Cancel", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
						finishAndExit(1);
					}
				});

				builder.create().show();

			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setCancelable(false);
				String message = getString(R.string.permissionsDialogRationaleSub1) + "\n" + getString(R.string.permissionsDialogRationaleSub2) + "\n" + getString(R.string.permissionsDialogRationaleSub3) + "\n" + getString(R.string.permissionsDialogRationaleSub4);
				builder.setMessage(message);
				builder.setTitle(R.string.permissionsDialogRationaleHead);
				builder.setPositiveButton("OK", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ActivityCompat.requestPermissions(mActivity, allPermissions, ALL_PERMISSIONS_REQUEST_CODE);
					}
				});
				builder.setNeutralButton("Cancel", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
						BaseActivityDispatcherPermissions.this.finishAndExit(1);
					}
				});

				builder.create().show();

			}

		} else {
			// Everything is already granted, so the chain skips straight to the
			// background-location step.
			Toast.makeText(mContext, getString(R.string.permissionsToastGranted), Toast.LENGTH_LONG).show();
			chekBackLocation();
		}

	}

	private void chekBackLocation() {
		// API levels above P treat background location as a separate permission; older levels go
		// straight to the overlay step.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			if ((ContextCompat.checkSelfPermission(mActivity, bacgroundPermission[0]) != PackageManager.PERMISSION_GRANTED)) {

				// Same split as in checkAllPlatforms: the plain dialog when no rationale is
				// pending, the rationale texts otherwise.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, bacgroundPermission[0])) {

					AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
					builder.setCancelable(false);
					String message = getString(R.string.permissionsBackDialogSub1) + "\n" + getString(R.string.permissionsBackDialogSub2);
					builder.setMessage(message);
					builder.setTitle(getString(R.string.permissionsBackDialogHead));
					builder.setPositiveButton("OK", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The outcome arrives in the ACCESS_BACKGROUND_LOCATION_REQUEST_CODE
							// branch of onRequestPermissionsResult.
							ActivityCompat.requestPermissions(mActivity, bacgroundPermission, ACCESS_BACKGROUND_LOCATION_REQUEST_CODE);
						}
					});
					builder.setNeutralButton("Cancel", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
							BaseActivityDispatcherPermissions.this.finishAndExit(1);
						}
					});

					builder.create().show();

				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
					builder.setCancelable(false);
					String message = getString(R.string.permissionsBackDialogRationaleSub1) + "\n" + getString(R.string.permissionsBackDialogRationaleSub2);
					builder.setMessage(message);
					builder.setTitle(getString(R.string.permissionsBackDialogRationaleHead));
					builder.setPositiveButton("OK", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ActivityCompat.requestPermissions(mActivity, bacgroundPermission, ACCESS_BACKGROUND_LOCATION_REQUEST_CODE);
						}
					});
					builder.setNeutralButton("Cancel", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
							BaseActivityDispatcherPermissions.this.finishAndExit(1);
						}
					});

					builder.create().show();

				}

			} else {
				Toast.makeText(mContext, R.string.permissionsToastGranted, Toast.LENGTH_SHORT).show();
				checkOverlayPermission();
			}
		} else {
			checkOverlayPermission();
		}
	}

	private void checkOverlayPermission() {
		// Settings.canDrawOverlays exists from API 23 (M); below that, the overlay check is
		// skipped and services start at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(this)) {

				// The "package:" URI opens the overlay settings page for this app rather than the
				// general list.
				final Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setMessage(R.string.permissionsOverlayDialogSub);
				builder.setTitle(R.string.permissionsOverlayDialogHead);
				builder.setCancelable(false);
				builder.setPositiveButton("OK", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(overlayIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
					}
				});
				// Cancel here only closes the dialog; unlike the earlier steps it does not exit.
				builder.setNeutralButton("Cancel", null);

				builder.create().show();

				// Services start right after the dialog is shown, without waiting for the overlay
				// decision, so all three branches end with the same four calls.
				advertisingProcess = GuiceIngector.getInstance(AdvertisingProcess.class);
				locator = GuiceIngector.getInstance(ILocator.class);
				locator.start();
				TaxiMeterAndroid.getInstance();

			} else {
				Toast.makeText(mContext, R.string.permissionsToastGranted, Toast.LENGTH_SHORT).show();

				advertisingProcess = GuiceIngector.getInstance(AdvertisingProcess.class);
				locator = GuiceIngector.getInstance(ILocator.class);
				locator.start();
				TaxiMeterAndroid.getInstance();

			}
		} else {

			Toast.makeText(mContext, R.string.permissionsToastGranted, Toast.LENGTH_SHORT).show();

			advertisingProcess = GuiceIngector.getInstance(AdvertisingProcess.class);
			locator = GuiceIngector.getInstance(ILocator.class);
			locator.start();
			TaxiMeterAndroid.getInstance();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case ALL_PERMISSIONS_REQUEST_CODE: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && (grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3] + grantResults[4] + grantResults[5]) == PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(mContext, R.string.permissionsToastGranted, Toast.LENGTH_SHORT).show();
				chekBackLocation();
			} else {
				Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
				finishAndExit(1);
			}
			// Returning here keeps this case from falling through into the background-location
			// case.
			return;
		}
		case ACCESS_BACKGROUND_LOCATION_REQUEST_CODE:
			// Only one permission was requested under this code, so only the first entry is read.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(mContext, R.string.permissionsToastGranted, Toast.LENGTH_SHORT).show();
				checkOverlayPermission();
			} else {
				Toast.makeText(mContext, R.string.permissionsToastRejected, Toast.LENGTH_SHORT).show();
				finishAndExit(1);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The locator is null when the chain ended before checkOverlayPermission, for example
		// after a rejection.
		if (locator != null) {
			locator.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Shows the same overlay dialog as checkOverlayPermission, but starts no services.
	 */
	public void checkPermissionOverlay() {

		final Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage(R.string.permissionsOverlayDialogSub);
		builder.setTitle(R.string.permissionsOverlayDialogHead);
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivityForResult(overlayIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
			}
		});
		builder.setNeutralButton("Cancel", null);

		builder.create().show();

	}

	/**
	 * Both buttons share one listener, so the listener must tell them apart by its `which`
	 * argument.
	 */
	private void showDialogOK(String message, OnClickListener okClickListener) {
		new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setMessage(message).setPositiveButton("OK", okClickListener).setNegativeButton("Cancel", okClickListener).create().show();

		isPermissionsPrompted = true;
	}

}
