package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves the driver's QR code to the device's pictures.
 */
public class QRHelper {

	/**
	 * Adds the QR code to the pictures, titled by the referral code and described by the driver's
	 * personal id.
	 *
	 * @return the saved picture's uri, or null when it could not be saved
	 */
	public static String saveQRCode(Context context, Bitmap qrCode, String refCode, String driverPersonalID) {
		String uri = null;
		try {
			uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), qrCode,
					"QR " + refCode, driverPersonalID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}
}
