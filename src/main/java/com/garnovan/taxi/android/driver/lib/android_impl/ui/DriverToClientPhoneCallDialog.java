package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garnovan.taxi.android.driver.lib.helpers.Helpers;

/**
 * Asks the driver to confirm a call to the client, then calls the server's driver-to-client phone
 * number: with ACTION_CALL when the app may place calls, else with ACTION_DIAL.
 */
public class DriverToClientPhoneCallDialog {

	private static AlertDialog dialog = null;

	public static void showDriverToClientPhoneCallDialog(final Activity activity) {
		dismissDriverToClientPhoneCallDialog();

		final String number = Helpers.getValue(new Helpers.ValueRequest<String>() {
			@Override
			public String get() {
				return Helpers.getDriverBeanWraper().getDriverAppSettings().getDriverToClientPhoneNumber();
			}
		}, null);
		if (activity == null || number == null || "".equals(number.trim())) {
			return;
		}

		dialog = new AlertDialog.Builder(activity)
				.setMessage(number)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						call(activity, number);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		dialog.show();
	}

	public static void dismissDriverToClientPhoneCallDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	static void call(Activity activity, String number) {
		boolean mayCall = activity.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
				== PackageManager.PERMISSION_GRANTED;
		Intent intent = new Intent(mayCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
				Uri.parse("tel:" + number.trim()));
		activity.startActivity(intent);
	}
}
