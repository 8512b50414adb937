/*
 * Registers itself as a listener on the passive location provider and writes each provider event
 * it receives to the log, so it only observes and never supplies locations. start() looks up the
 * LocationManager through the stored context and subscribes. After that the callbacks fire on
 * their own, and onStatusChanged formats its code through providerEventToString. The two static
 * helpers turn provider status codes and GPS event codes into a readable name followed by the
 * numeric code in parentheses.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.soltadex.core.lib.utils.L;

public class LocSourceProviderMonitor implements LocationListener
{
    /**
     * Must be non-null before start(), which dereferences it to reach the location service.
     */
    private Context ctx;
    private LocationManager locationManager;

    public LocSourceProviderMonitor(Context ctx)
    {
        this.ctx = ctx;
    }

    public void start()
    {
        // Any failure, such as a SecurityException when location permission is missing, is only
        // logged, and the monitor then stays unsubscribed.
        try
        {
            L.log("[loc_monitor] start enter");

            locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            // The passive provider delivers fixes that other requests produce. The arguments ask
            // for at least 1,000,000 ms (1000 s) and 10,000 m between updates.
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000 * 1000, 10 * 1000, this);

            L.log("[loc_monitor] start done");
        }
        catch (Throwable x)
        {
            L.warn("x in loc_monitor.start", x);
        }
    }

    public void onLocationChanged(Location androidLoc)
    {
        L.log("[loc_monitor] onLocationChanged - androidLoc: " + androidLoc);
    }

    public void onProviderDisabled(String provider)
    {
        L.log("[loc_monitor] onProviderDisabled - provider: " + provider);
    }

    public void onProviderEnabled(String provider)
    {
        L.log("[loc_monitor] onProviderEnabled - provider: " + provider);
    }

    public void onStatusChanged(String provider, int eventCode, Bundle extras)
    {
        L.log("[loc_monitor] onStatusChanged");
        L.log("[loc_monitor] onStatusChanged - provider: " + provider + ", status: " + providerEventToString(eventCode) + ", extras: " + extras);
    }

    /**
     * Not part of LocationListener, so it is reached only if other code forwards GPS status events
     * to it.
     */
    public void implonGpsStatusChanged(int eventCode)
    {
        L.log("[loc_monitor] implonGpsStatusChanged - event: " + gpsEventToString(eventCode));
    }

    public void dumpProviders()
    {
    }

    public static String providerEventToString(int eventCode)
    {
        String s;
        // Compares against the Android LocationProvider constants, so 2 becomes "AVAILABLE (2)".
        // An unknown code also carries the code inside the fallback label, so 7 becomes "?? (7)
        // (7)".
        if (eventCode == LocationProvider.OUT_OF_SERVICE)
            s = "OUT_OF_SERVICE";
        else if (eventCode == LocationProvider.TEMPORARILY_UNAVAILABLE)
            s = "TEMPORARILY_UNAVAILABLE";
        else if (eventCode == LocationProvider.AVAILABLE)
            s = "AVAILABLE";
        else
            s = "?? (" + eventCode + ")";

        return s + " (" + eventCode + ")";
    }

    public static String gpsEventToString(int eventCode)
    {
        String s;
        if (eventCode == GpsStatus.GPS_EVENT_STARTED)
            s = "GPS_EVENT_STARTED";
        else if (eventCode == GpsStatus.GPS_EVENT_STOPPED)
            s = "GPS_EVENT_STOPPED";
        else if (eventCode == GpsStatus.GPS_EVENT_FIRST_FIX)
            s = "GPS_EVENT_FIRST_FIX";
        else if (eventCode == GpsStatus.GPS_EVENT_SATELLITE_STATUS)
            s = "GPS_EVENT_SATELLITE_STATUS";
        else
            s = "?? (" + eventCode + ")";

        return s + " (" + eventCode + ")";
    }
}
