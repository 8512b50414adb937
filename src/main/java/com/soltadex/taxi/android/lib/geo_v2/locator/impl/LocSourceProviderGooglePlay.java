/*
 * Wraps the Google Play fused location client as a single-use source that turns its fixes into
 * LocSourceBean objects for one listener. start() builds the GoogleApiClient and begins a loop
 * that every 5 seconds connects when the client is neither connected nor connecting. onConnected
 * requests high-accuracy updates and, when sendLKLOnStart is set, posts the last known location as
 * an LKL fix. Fixes pass test-scenario filters and ignore flags in DevConstants before delivery,
 * and they must arrive on the main UI thread. stop() clears isWorking, which ends the loop and
 * drops later fixes; a client still connecting is closed later by onConnected or
 * onConnectionFailed.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;

public class LocSourceProviderGooglePlay implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private Context ctx;
    private ILocSourceListener locSourceListener;

    /**
     * isWorking is true between start and stop. isStartedOnce makes each instance single-use.
     */
    private boolean isWorking;
    private boolean isStartedOnce;

    /**
     * Starts at the default coordinates. onConnected treats those exact coordinates as "no fix
     * yet".
     */
    private LocSourceBean curLsb;

    /**
     * Static, so ids count across all instances. They label log lines such as "[provid_p_3]".
     */
    private static int idCounter = 0;
    private int id;
    private boolean sendLKLOnStart;

    private GoogleApiClient mGoogleApiClient;

    /**
     * Wall-clock start time used by the warm-up windows of scenarios 4 and 24.
     */
    private long lastStartedTime;

    public void setLocSourceBeanProviderListener(ILocSourceListener locSourceListener) {
        this.locSourceListener = locSourceListener;
    }

    public LocSourceProviderGooglePlay(Context ctx, boolean sendLKLOnStart) {
        this.ctx = ctx;
        this.sendLKLOnStart = sendLKLOnStart;
        this.id = idCounter++;
        this.curLsb = new LocSourceBean(DevConstants.defStartLatitude, DevConstants.defStartLongitude);
    }

    public void start() {
        // Guard exceptions are caught and logged below, so a repeated start only logs and never
        // throws to the caller.
        try {
            if (isWorking) {
                throw new RuntimeException("LocSourceProviderGooglePlay.start - already working");
            } else if (isStartedOnce) {
                throw new RuntimeException("LocSourceProviderGooglePlay.start - cannot start more then once");
            }
            isStartedOnce = true;
            isWorking = true;
            lastStartedTime = System.currentTimeMillis();

            mGoogleApiClient = new GoogleApiClient.Builder(ctx)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            doReconnect();
        } catch (Throwable x) {
            L.warn("x in LocSourceProviderGooglePlay.start", x);
        }
    }

    public void stop() {
        try {
            if (!isWorking) {
                throw new RuntimeException("LocSourceProviderGooglePlay.stop - not working");
            }
            isWorking = false;

            // While the client is connecting, closing is deferred: onConnected or
            // onConnectionFailed sees isWorking false and closes it.
            if (!mGoogleApiClient.isConnecting()) {
                closeLocationClient("stop");
            }
        } catch (Throwable x) {
            L.warn("x in LocSourceProviderGooglePlay.stop", x);
        }
    }

    private void closeLocationClient(String method) {
        if (mGoogleApiClient == null) {
            L.warn("(locationClient == null) in closeLocationClient");
            return;
        }

        // Disconnects only if connected, then unregisters both callbacks and drops the client. A
        // later onConnected then hits its null check.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient.unregisterConnectionCallbacks(this);
        mGoogleApiClient.unregisterConnectionFailedListener(this);
        mGoogleApiClient = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Scenario 4 drops fixes during the first 6000 ms after start, and scenario 24 drops them
        // during the first 25000 ms.
        if (DevConstants.dummyDiscoveryScenario == 4) {
            if ((System.currentTimeMillis() - lastStartedTime) < (5 * 1000 + 1000)) {
                return; // remove first location
            }
        } else if (DevConstants.dummyDiscoveryScenario == 24) {
            if ((System.currentTimeMillis() - lastStartedTime) < (15 * 1000 + 10 * 1000)) {
                return; // remove first locations
            }
        }
        onLocationChanged(location, LocSourceBean.LOC_RELIABILITY_TYPE_RL);
    }

    /**
     * Reschedules itself every 5000 ms while working and connects only when the Play services
     * check passes. The first run after stop returns without rescheduling, which ends the loop.
     */
    private void doReconnect() {
        if (!isWorking) {
            return;
        }

        if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
            if (LocSourceProviderUtils.checkGooglePlayServices()) {
                mGoogleApiClient.connect();
            }
        }
        LocSourceProviderUtils.postToUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                doReconnect();
            }
        }, 5 * 1000);
    }

    private void onLocationChanged(Location location, int locReliabilityType) {
        // Fixes arriving after stop are dropped, and a call off the main UI thread throws.
        if (!isWorking) {
            return;
        } else if (!LocSourceProviderUtils.isMainUIThread()) {
            throw new RuntimeException("LocSourceProviderGooglePlay.onLocationChanged - (!isMainUIThread())");
        }

        if (DevConstants.dummyDiscoveryScenario == 1) { // disable all google play locations
            return;
        } else if (DevConstants.dummyDiscoveryScenario == 2) { // disable RL and DL locations
            if (locReliabilityType != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) {
                return;
            }
        } else if (DevConstants.dummyDiscoveryScenario == 3 || DevConstants.dummyDiscoveryScenario == 23) { // disable RL and DL locations, only LKL
            if (locReliabilityType != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) {
                return;
            }
        }

        // The bean uses either the fix's coordinates or the dummy ones. fillLocDetails receives 22
        // as the source together with the reliability type.
        curLsb = new LocSourceBean(location.getLatitude(), location.getLongitude());
        if (DevConstants.useDummyLocation) {
            curLsb = new LocSourceBean(DevConstants.dummyLocationLatitude, DevConstants.dummyLocationLongitude);
        }
        LocSourceProviderUtils.fillLocDetails(curLsb, location, 22, locReliabilityType);

        // The bean is already stored in curLsb, even when an ignore flag stops delivery.
        boolean isFail = false;
        if (DevConstants.ignoreLocSourceGooglePlay) {
            isFail = true;
        } else if (DevConstants.ignoreLocSourceUseKnownLocations && (locReliabilityType == LocSourceBean.LOC_RELIABILITY_TYPE_LKL)) {
            isFail = true;
        }

        if (isFail) {
            return;
        }

        if (locSourceListener != null) {
            locSourceListener.onNewLocSourceBean(curLsb);
        }
    }

    @Override
    public void onConnected(Bundle dataBundle) {
        if (mGoogleApiClient == null) {
            L.warn("[provid_p_" + id + "] (locationClient == null) in onConnected");
            return;
        } else if (!isWorking) {
            closeLocationClient("onConnected && !isWorking");
            return;
        }

        // Asks for updates every 5000 ms and accepts them as often as every 1000 ms.
        LocationRequest mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5 * 1000)
                .setFastestInterval(1 * 1000);

        try {
            // Seeds curLsb with the last location only while it still holds the defaults.
            // Exceptions are swallowed, so the update request below still runs.
            if ((curLsb.getLatitude() == DevConstants.defStartLatitude) && (curLsb.getLongitude() == DevConstants.defStartLongitude)) {
                Location originLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (originLocation != null) {
                    curLsb = new LocSourceBean(originLocation.getLatitude(), originLocation.getLongitude());
                }
            }
        } catch (Exception x) {
            // do nothing
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
        final Location loc = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        // Sends the LKL at most once per instance, and only when the caller passed true. It is
        // posted to the UI thread, and the location is captured before posting.
        if (sendLKLOnStart) {
            sendLKLOnStart = false;
            LocSourceProviderUtils.postToUIThread(new Runnable() {
                @Override
                public void run() {
                    if (loc != null) {
                        onLocationChangedLKL(loc);
                    }
                }
            });
        }
    }

    private void onLocationChangedLKL(final Location loc) {
        // Scenario 3 delays the LKL by 5000 ms and scenario 23 by 20000 ms; otherwise it is
        // delivered immediately. In both scenarios onLocationChanged passes only LKL fixes.
        if (DevConstants.dummyDiscoveryScenario == 3) { // send LKLs only after some delay
            LocSourceProviderUtils.postToUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
                }
            }, 5 * 1000);
        } else if (DevConstants.dummyDiscoveryScenario == 23) { // send LKLs only after some delay
            LocSourceProviderUtils.postToUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
                }
            }, 20 * 1000);
        } else {
            onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // While still working, the client is kept, and the reconnect loop retries within 5
        // seconds.
        L.warn("[provid_p_" + id + "] onConnectionFailed - res: " + connectionResult);
        if (!isWorking) {
            closeLocationClient("onConnectionFailed && !isWorking");
        }
    }
}
