/*
 * Listens to GPS status events and raw NMEA sentences from the LocationManager for a single
 * start/stop cycle. Each NMEA line is passed to NmeaUtils, which stamps timestamps into the
 * LocSourceGPSHealthImpl that start() creates and getLocSourceGPSHealth() exposes. An instance can
 * be started only once. A second start(), or a stop() while not working, throws inside the method,
 * and the exception is caught and logged. The isWorking flag is shared with both listener
 * callbacks and makes them ignore events outside the active window.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import com.soltadex.core.lib.LocSourceGPSHealth;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;

public class LocSourceProviderNmea
{
    /**
     * Taken from the static counter in the constructor, so instances are numbered 0, 1, 2 in
     * creation order.
     */
    private int id;
    /**
     * Stays true after stop(), which is what forbids a restart of the same instance.
     */
    private boolean isStartedOnce;
    private boolean isWorking;

    private ILocSourceListener locSourceListener;

    private Context ctx;
    private LocationManager locationManager;
    private LocSourceGPSHealthImpl locSourceGPSHealth;

    private static int idCounter;

    public LocSourceProviderNmea(Context ctx)
    {
        this.ctx = ctx;
        id = idCounter++;
    }

    public void setLocSourceBeanProviderListener(ILocSourceListener locSourceBeanProviderListener)
    {
        this.locSourceListener = locSourceBeanProviderListener;
    }

    public void start()
    {
        try
        {
            // The isWorking check comes first, so a running instance reports "already working"
            // rather than "more then once".
            if (isWorking) throw new RuntimeException("LocSourceProviderGooglePlay.start - already working");
            if (isStartedOnce) throw new RuntimeException("LocSourceProviderGooglePlay.start - cannot start more then once");

            isStartedOnce = true;
            isWorking = true;

            // A fresh health object is created before the listeners are added, so the first NMEA
            // callback never sees it as null.
            locSourceGPSHealth = new LocSourceGPSHealthImpl();

            locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            locationManager.addGpsStatusListener(gpsStatusListener);
            locationManager.addNmeaListener(nmeaListener);
        }
        catch (Throwable x)
        {
            L.warn("x in LocSourceProviderNmea.start", x);
        }
    }

    public void stop()
    {
        try
        {
            if (!isWorking) throw new RuntimeException("LocSourceProviderGooglePlay.stop - not working");

            // The flag is cleared before the listeners are removed, so a callback still in flight
            // returns early instead of touching the health object that is nulled below.
            isWorking = false;

            locationManager.removeGpsStatusListener(gpsStatusListener);
            locationManager.removeNmeaListener(nmeaListener);
            locationManager = null;
            // From here on getLocSourceGPSHealth() returns null, so callers must handle null after
            // stop().
            locSourceGPSHealth = null;
        }
        catch (Throwable x)
        {
            L.warn("x in LocSourceProviderNmea.stop", x);
        }
    }

    private void implonNmeaReceived(long whenMilliSec, String nmeaLine)
    {
        if (!isWorking) return;

        // CR and LF are replaced with spaces so that each sentence stays on one log line, with the
        // receive timestamp appended.
        if (DevConstants.dumpNmeaRawIncomingLines)
        {
            L.log("  [onNmeaReceived] " + nmeaLine.replace('\n', ' ').replace('\r', ' ').trim() + ", " + whenMilliSec);
        }

        NmeaUtils.processNmeaLine(locSourceGPSHealth, nmeaLine);
    }

    public void implonGpsStatusChanged(int event)
    {
        if (!isWorking) return;
    }

    public LocSourceGPSHealth getLocSourceGPSHealth()
    {
        return locSourceGPSHealth;
    }

    /**
     * Passing null to getGpsStatus makes the manager allocate a new GpsStatus. The loop then logs
     * every satellite with a running index.
     */
    private void dumpGPSStatus()
    {
        GpsStatus gpsStatus = locationManager.getGpsStatus(null);

        L.log("          getMaxSatellites: " + gpsStatus.getMaxSatellites());
        L.log("          getTimeToFirstFix: " + gpsStatus.getTimeToFirstFix());

        int i = 0;
        Iterable<GpsSatellite> gpsSatellites = gpsStatus.getSatellites();
        for (GpsSatellite gpsSatellite : gpsSatellites)
        {
            String str = "usedInFix: " + gpsSatellite.usedInFix() + ", hasAlmanac: " + gpsSatellite.hasAlmanac() + ", hasEphemeris: " + gpsSatellite.hasEphemeris() + ", getAzimuth: " + gpsSatellite.getAzimuth() + ", getElevation: "
                    + gpsSatellite.getElevation() + ", getPrn: " + gpsSatellite.getPrn() + ", getSnr: " + gpsSatellite.getSnr();
            L.log("        satelites[" + (i++) + "] => " + str);
        }
    }

    /**
     * Held in a field so that the same instance passed to addGpsStatusListener is the one given to
     * removeGpsStatusListener.
     */
    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {

        public void onGpsStatusChanged(int event)
        {
            implonGpsStatusChanged(event);
        }
    };

    /**
     * Kept as a field for the same reason, so that removeNmeaListener can match the listener
     * registered in start().
     */
    private GpsStatus.NmeaListener nmeaListener = new GpsStatus.NmeaListener() {

        public void onNmeaReceived(long timestamp, String nmea)
        {
            implonNmeaReceived(timestamp, nmea);
        }
    };

    public static String gpsEventToString(int eventCode)
    {
        String s;
        // For example, GpsStatus.GPS_EVENT_FIRST_FIX (3) becomes "GPS_EVENT_FIRST_FIX (3)", and an
        // unmatched code becomes "?? (n) (n)".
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
