package com.garnovan.easytaxi.android.driver;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the device has Google Play services. Robolectric's device has no Google-signed
 * com.google.android.gms package, so every availability check (GooglePlayServicesUtil,
 * GoogleApiAvailability) would answer SERVICE_MISSING; here it answers SUCCESS.
 */
@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {
	@Implementation
	protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
		return ConnectionResult.SUCCESS;
	}
}
