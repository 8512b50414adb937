/*
 * Location source that registers itself with the platform LocationManager for both GPS and network
 * updates and forwards each fix to Locator, where AbstractLocator decides whether it replaces the
 * current best. start ignores repeat calls through isStarted, while stop removes the single
 * listener from both providers at once. Provider status callbacks only print to standard output.
 * The observer and query methods here do nothing or return null.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.Observer;

final class LocatorViaGPSAndNetwork extends AbstractLocatorProvider implements LocationListener {
 
	/**
	 * Minimum time between updates, in milliseconds.
	 */
	private static final int LOC_UPDATE_INTERVAL = 1000;

	private boolean isStarted = false;
	private LocationManager locationManager;
	private LocationListener locationListener = null;
	
	public LocatorViaGPSAndNetwork(Locator locator, Context ctx) {
		super(locator);
		locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// One listener object serves both providers, which lets the single removeUpdates in stop
		// detach both.
		locationListener = this; 
	}

	@Override
	public void start() {
		if(isStarted) { return; }
		// Updates arrive at most every 1000 ms and after at least 1 metre of movement. Without an
		// explicit Looper they are delivered on the calling thread's looper, which is the Locator
		// handler thread when started from its runnables.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOC_UPDATE_INTERVAL, 1, locationListener);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOC_UPDATE_INTERVAL, 1, locationListener);
		// Set only after both requests have returned.
		isStarted = true;
	}

	@Override
	public void stop() {
		locationManager.removeUpdates(locationListener);
		isStarted = false;
	}

	@Override
	public void onLocationChanged(Location location) {
		System.out.println("Locator new location");
		// Hands the fix to Locator, which compares it with the current best.
		onNewLocation(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
		System.out.println("loc provider disabled = " + provider);

	}

	@Override
	public void onProviderEnabled(String provider) {
		System.out.println("loc provider enabled = " + provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		System.out.println("onStatusChanged provider = " + provider + " status = " + status);
	}

	@Override
	public void addObserver(Observer observable) {
		// not implemented here
	}
	
	@Override
	public void deleteObserver(Observer observable) {
		// not implemented here
	}

	@Override
	public void setProviders(int prov) {
		// not implemented here		
	}

	@Override
	public LocSourceBean getLocSourceBean() {
		// not implemented here
		return null;
	}

	@Override
	public SimpleLocation getSimpleLocation() {
		// not implemented here
		return null;
	}

}
