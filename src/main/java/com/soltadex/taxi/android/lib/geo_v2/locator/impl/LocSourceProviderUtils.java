/*
 * Static helpers for the locator. fillLocDetails derives a provider code and a usable accuracy
 * from an Android Location and writes them, together with the fix time and the caller's source and
 * reliability values, into a LocSourceBean. The thread helpers check for the main looper thread or
 * post work to the application singleton's Handler. checkGooglePlayServices reports whether Play
 * Services is usable.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.utils.L;

class LocSourceProviderUtils
{
    // location provider codes passed to LocSourceBean.setDetails
    private static final int LOC_PROVIDER_GPRS = 32;
    /**
     * These values are opaque codes handed through to LocSourceBean.setDetails, and they are not
     * interpreted here.
     */
    private static final int LOC_PROVIDER_WIFI = 33;
    private static final int LOC_PROVIDER_GPS_PROVIDER = 34;
    private static final int LOC_PROVIDER_FUSED = 35;
    private static final int LOC_PROVIDER_UNKNOWN__PASSIVE = 36;

    /**
     * The only effect of this value is to choose between two warning texts when a GPS fix has no
     * accuracy.
     */
    private static final int LOC_RELIABILITY_TYPE_RL = 13;

    /**
     * Sets the raw Location on the bean first, then calls setDetails once with the derived values,
     * so the bean is always written even when the accuracy is replaced.
     */
    public static void fillLocDetails(LocSourceBean dstLoc, Location androidLoc, int locSource, int locReliabilityType)
    {
        int locProvider;
        double accuracy_meters = androidLoc.getAccuracy();
        boolean hasAccuracy = androidLoc.hasAccuracy();
        long utcMilliSec = androidLoc.getTime();

        dstLoc.setAndroidLocation(androidLoc);

        String provider = androidLoc.getProvider();
        // Network fixes are split by the "networkLocationType" extra: "wifi" maps to WIFI, "cell"
        // maps to GPRS, and any other value or missing extras map to UNKNOWN__PASSIVE.
        if (LocationManager.NETWORK_PROVIDER.equals(provider))
        {
            locProvider = LOC_PROVIDER_UNKNOWN__PASSIVE;
            Bundle extras = androidLoc.getExtras();
            if (extras != null)
            {
                // Concatenating with "" turns a missing key into the string "null", so the
                // comparisons below simply fail instead of throwing.
                String t = "" + extras.get("networkLocationType");
                if ("wifi".equals(t))
                    locProvider = LOC_PROVIDER_WIFI;
                else if ("cell".equals(t)) locProvider = LOC_PROVIDER_GPRS;
            }
        }
        else if (LocationManager.GPS_PROVIDER.equals(provider))
        {
            locProvider = LOC_PROVIDER_GPS_PROVIDER;
        }
        else if ("fused".equals(provider))
        {
            locProvider = LOC_PROVIDER_FUSED;
        }
        else
        {
            locProvider = LOC_PROVIDER_UNKNOWN__PASSIVE;
        }

        // Android reports 0.0 from getAccuracy when no accuracy is present, so both tests catch
        // that case. A GPS fix then gets 345 m, and any other provider gets 3456 m. For example, a
        // network fix with no accuracy is stored as 3456 m.
        if ((accuracy_meters < 0.01D) || (!hasAccuracy))
        {
            if (locProvider == LOC_PROVIDER_GPS_PROVIDER)
            {
                if (locReliabilityType == LOC_RELIABILITY_TYPE_RL)
                    L.warn("(!androidLoc.hasAccuracy()) for (locSource == LocSourceBean.LOC_SOURCE_GPS) (locReliabilityType == LOC_RELIABILITY_TYPE_RL) - androidLoc: " + androidLoc);
                else
                    L.warn("(!androidLoc.hasAccuracy()) for (locSource == LocSourceBean.LOC_SOURCE_GPS) (locReliabilityType != LOC_RELIABILITY_TYPE_RL) - androidLoc: " + androidLoc);

                accuracy_meters = 345.0D;
            }
            else
            {
                L.warn("(!androidLoc.hasAccuracy()) for (locSource != LocSourceBean.LOC_SOURCE_GPS) - androidLoc: " + androidLoc);
                accuracy_meters = 3456.0D;
            }
        }

        dstLoc.setDetails(accuracy_meters, locSource, locProvider, utcMilliSec, locReliabilityType);
    }

    public static boolean isMainUIThread()
    {
        // True only when the calling thread is the thread of the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void postToUIThreadDelayed(Runnable runnable, long delayMilliSec)
    {
        // The runnable runs on whatever looper the application's Handler is bound to.
        Handler handler = OmgApplication.getInstance().getHandler();
        handler.postDelayed(runnable, delayMilliSec);
    }

    public static void postToUIThread(Runnable runnable)
    {
        Handler handler = OmgApplication.getInstance().getHandler();
        handler.post(runnable);
    }

    public static boolean checkGooglePlayServices()
    {
        // Only ConnectionResult.SUCCESS counts. Every other status, such as missing or needing an
        // update, yields false.
        int rc = GooglePlayServicesUtil.isGooglePlayServicesAvailable(OmgApplication.getInstance().getContext());
        return (rc == ConnectionResult.SUCCESS);
    }
}
