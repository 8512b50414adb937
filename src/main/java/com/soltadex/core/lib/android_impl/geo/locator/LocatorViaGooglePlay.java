/*
 * Location source built on the fused location API through a GoogleApiClient. start only calls
 * connect. Once connected, it requests high-accuracy updates and tells Locator, which then stops
 * the GPS-and-network source. A failed connection disconnects, reports an error so Locator starts
 * that other source, and schedules a reconnect message. The message calls connect every five
 * seconds until the client is connected. stop cancels pending reconnects, removes updates while
 * connected and disconnects.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.Observer;

final class LocatorViaGooglePlay extends AbstractLocatorProvider implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener {

	/**
	 * The what value that marks reconnect messages on tryToRecoonect.
	 */
	private static final int MESSAGE_REFRESH = 101;
	/**
	 * Delay between reconnect attempts, 5000 milliseconds.
	 */
	private static final long REFRESH_TIMEOUT_MILLIS = 5000;

	/**
	 * Stays null until the runnable posted in the constructor runs, which is why every use checks
	 * for null first.
	 */
	private Handler tryToRecoonect = null;
	private LocationRequest mLocationRequest = LocationRequest.create();
	private GoogleApiClient mGoogleApiClient;

	public LocatorViaGooglePlay(Locator locator, Context ctx, Handler handler) {
		super(locator);

		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// Both intervals are in milliseconds, so updates are asked for as often as the fused
		// provider will give them.
		mLocationRequest.setInterval(5);
		mLocationRequest.setFastestInterval(1);

		mGoogleApiClient = new GoogleApiClient.Builder(ctx).addApi(LocationServices.API)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A Handler made without a Looper binds to the current thread, so building it
				// inside the posted runnable ties it to the injected handler's thread.
				tryToRecoonect = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (msg.what != MESSAGE_REFRESH) {
							super.handleMessage(msg);
							return;
						} else if (!mGoogleApiClient.isConnected()) {
							// Each attempt schedules the next one five seconds later. The loop
							// ends only when a message finds the client connected or when stop or
							// providerError removes pending messages.
							mGoogleApiClient.connect();
							tryToRecoonect.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
						}
					}

				};
			}
		});

	}

	@Override
	public void start() {
		// The outcome arrives later through onConnected or onConnectionFailed.
		mGoogleApiClient.connect();
	}

	@Override
	public void stop() {
		if (tryToRecoonect != null) {
			// Cancels the reconnect loop so a stopped source does not connect again on its own.
			tryToRecoonect.removeMessages(MESSAGE_REFRESH);
		}
		if (mGoogleApiClient.isConnected()) {
			// Updates are removed while the client is still connected. When it is not connected,
			// disconnect cancels any pending connect.
			LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
		}
		mGoogleApiClient.disconnect();
	}

	@Override
	public void onLocationChanged(Location location) {
		onNewLocation(location);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		providerError();
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Runs on every successful connect, including those made by the reconnect loop, so updates
		// resume after a recovery.
		LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		if (locator != null) {
			locator.onConnect(EnumLocationProvider.GOOGLE_PLAY_SERVICES);
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	private void providerError() {
		// Disconnects before reporting, so the client is idle while Locator starts the other
		// source.
		mGoogleApiClient.disconnect();
		onError(EnumLocationProvider.GOOGLE_PLAY_SERVICES);
		if (tryToRecoonect != null) {
			// Removing first keeps at most one reconnect message pending when failures repeat.
			tryToRecoonect.removeMessages(MESSAGE_REFRESH);
			tryToRecoonect.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
		}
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
