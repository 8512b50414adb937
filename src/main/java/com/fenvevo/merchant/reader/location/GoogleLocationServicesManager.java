/*
 * Tracks the device location through the fused location provider. The constructor creates one
 * callback that stores each delivered fix in mLatestLocation. requestLocationUpdates and
 * stopLocationUpdates register and unregister that callback for low-power updates every two
 * minutes, and mIsUpdating keeps repeated calls from registering twice or removing twice.
 * getLatestLocation and hasRecentLocation fall back to polling the client's availability and
 * last-location tasks. areLocationServicesEnabled checks the device settings against the same
 * request and reports to a listener, possibly launching a resolution dialog.
 */
package com.fenvevo.merchant.reader.location;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fenvevo.android.logging.Log;

import javax.inject.Inject;

public class GoogleLocationServicesManager implements LocationManager {

    /**
     * 2 * 60 * 1_000L is 120,000 ms, two minutes; the L suffix makes the product a long.
     */
    private static final long LOCATION_SCAN_INTERVAL = 2 * 60 * 1_000L;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Written both by the update callback and by the polling path, and null until one of them
     * supplies a value.
     */
    private Location mLatestLocation;
    private LocationCallback mLocationCallback;

    /**
     * True from a registration until the matching removal.
     */
    private boolean mIsUpdating;
    private SettingsClient mSettingsClient;

    @Inject
    public GoogleLocationServicesManager(SettingsClient settingsClient, FusedLocationProviderClient fusedLocationProviderClient) {
        mSettingsClient = settingsClient;
        mFusedLocationProviderClient = fusedLocationProviderClient;
        // The callback is created once, so removeLocationUpdates receives the same instance that
        // requestLocationUpdates registered.
        setLocationCallback();
    }

    @Override
    public void areLocationServicesEnabled(final LocationStatusListener listener,
                                           final Activity activity) {

        LocationSettingsRequest locationSettingsRequest =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(buildRequest())
                        .build();

        // The check runs asynchronously, and the success or failure listener fires once the task
        // completes.
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(locationSettingsRequest);

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                LocationSettingsStates states = locationSettingsResponse.getLocationSettingsStates();
                // The second flag reports whether the settings are unusable and no resolution
                // dialog could be shown. It is false here and true only on the failure paths that
                // show nothing.
                listener.onStatus(states.isLocationUsable(), false);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                new StringBuilder("onFailure() ").append(e.getMessage());
                // Only a resolvable failure with an activity gets a dialog. Its answer comes back
                // through that activity's result handling with request code 10, not through this
                // listener.
                if (activity != null && e instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(activity, 10);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Log.e("Could not show dialog " + sendEx.getMessage());
                        listener.onStatus(false, true);
                        return;
                    } catch (RuntimeException | Error unexpected) {
                        // The listener is told before rethrowing so it is not left without a
                        // status.
                        listener.onStatus(false, false);
                        throw unexpected;
                    }

                    // The resolution dialog is shown, so the outcome arrives later
                    listener.onStatus(false, false);
                } else {
                    listener.onStatus(false, true);
                }
            }
        });
    }

    @Override
    public boolean hasRecentLocation() {
        // Polling first can refresh the cache, but the result is still true if an older cached fix
        // exists and the poll found nothing.
        updateLatestLocation();
        return mLatestLocation != null;
    }

    @Override
    public Location getLatestLocation() {
        if (mLatestLocation != null) {
            return mLatestLocation;
        }
        // Polls only while nothing is cached. Once a fix is stored it is returned directly, and
        // newer fixes arrive through the callback.
        return updateLatestLocation();
    }

    @Override
    public void startLocationScanning() {
        requestLocationUpdates();
    }

    @Override
    public void requestLocationUpdates() {

        // Without this guard a second call would register the same callback again.
        if (mIsUpdating) {
            return;
        }

        mIsUpdating = true;

        LocationRequest request = buildRequest();

        // A null looper makes the provider deliver callbacks on the calling thread.
        mFusedLocationProviderClient.requestLocationUpdates(request, mLocationCallback, null);
    }

    @Override
    public void endLocationScanning() {
        stopLocationUpdates();
    }

    private LocationRequest buildRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(LOCATION_SCAN_INTERVAL);
        return locationRequest;
    }

    private void stopLocationUpdates() {
        if (mIsUpdating) {
            // The flag is cleared only after removal, so a second stop call does nothing.
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mIsUpdating = false;
        }
    }

    private Location updateLatestLocation() {

        Task<LocationAvailability> locationAvailabilityTask =
                mFusedLocationProviderClient.getLocationAvailability();

        // Reads the last location only if the availability and last-location tasks have already
        // completed successfully. Otherwise the cached value is kept.
        if (locationAvailabilityTask.isSuccessful()
                && locationAvailabilityTask.getResult().isLocationAvailable()) {

            Task<Location> lastLocationTask = mFusedLocationProviderClient.getLastLocation();
            // Tasks are not awaited. A task still running counts as unsuccessful, which leaves the
            // cached value in place.
            if (lastLocationTask.isSuccessful()) {
                mLatestLocation = lastLocationTask.getResult();
            }
        }

        return mLatestLocation;
    }

    private void setLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // getLastLocation takes the most recent fix in the delivered batch.
                    mLatestLocation = locationResult.getLastLocation();
                    new StringBuilder("onLocationResult() = ").append(mLatestLocation);
                }
            }
        };
    }

    /**
     * Returns the single instance registered with the provider, so code in this package can pass
     * results to it directly.
     */
    LocationCallback getLocationCallback() {
        return mLocationCallback;
    }
}
