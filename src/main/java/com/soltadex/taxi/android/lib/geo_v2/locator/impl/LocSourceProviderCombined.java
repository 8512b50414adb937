/*
 * Merges location fixes from three helper providers into one current best fix and forwards each
 * accepted fix to a single downstream listener. start() builds each helper, registers this object
 * as its listener, and starts it. Helpers then call onNewLocSourceBean, which applies the mode
 * filter chosen by setProviders, compares the candidate with curLsb through isBetterLocationImpl,
 * updates the bearing, and replaces curLsb when the candidate wins. stop() stops and drops the
 * helpers, and GPS health comes only from the NMEA helper, so it is null before start and after
 * stop. Counters and flags in DevConstants are global state that is read and reset here.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.LocSourceGPSHealth;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.soltadex.core.lib.utils.U;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceProvider;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public class LocSourceProviderCombined implements ILocSourceProvider, ILocSourceListener {

    /**
     * Receives accepted beans and bearing changes. It may be null, and then accepted beans still
     * update curLsb but nothing is forwarded.
     */
    private ILocSourceListener locationWithSourceProviderListener;
    /**
     * Holds the current best fix. It starts at the default start coordinates, so getLocSourceBean
     * is non-null right after construction. It becomes null only through the
     * acceptFirstLSBNoMatterWhatItIs reset.
     */
    private LocSourceBean curLsb;
    private Context ctx;
    /**
     * True only for the first start(). It is cleared at the end of start, so helpers built by
     * later restarts are created with false.
     */
    private boolean sendLKLOnStart = true;

    private LocSourceProviderAndroidAPI helperLocSourceProviderAndroidAPI;
    private LocSourceProviderGooglePlay helperLocSourceProviderGooglePlay;
    private LocSourceProviderNmea helperLocSourceProviderNmea;

    @Inject
    public LocSourceProviderCombined(Context ctx) {
        this.ctx = ctx;
        this.curLsb = new LocSourceBean(DevConstants.defStartLatitude, DevConstants.defStartLongitude);
        // Resets the global count of received beans. counterAcceptedLsb is not reset here.
        DevConstants.counterTotalLsb = 0;
    }

    @Override
    public LocSourceGPSHealth getLocSourceGPSHealth() {
        // Before start or after stop there is no NMEA helper, so this returns null and the debug
        // text shows "health: N/A".
        if (helperLocSourceProviderNmea == null) {
            return null;
        }
        return helperLocSourceProviderNmea.getLocSourceGPSHealth();
    }

    @Override
    public void addObserver(Observer o) {
    }

    @Override
    public void deleteObserver(Observer o) {
    }

    @Override
    public String getLocSourceDebugInfo() {
        String res = "";
        // Reads the field once, so the null check and the string building use the same bean even
        // if onNewLocSourceBean replaces curLsb meanwhile; this method is not synchronized.
        LocSourceBean lsb = curLsb;
        if (lsb != null) {
            res += " location: " + lsb.getDebugString2() + ", " + lsb.debugString;
        } else {
            res += " location: N/A";
        }
        res += ", health: ";
        res += buildGPSHealthStatus();
        return res;
    }

    /**
     * Builds "good: ..., med: ..., none: ..., newest: ..., oldest: ..." with the age of each
     * health timestamp. A timestamp of zero or below prints N/A. For example, with now = 60000 and
     * a last good fix at 45000, U.formatTime receives 15000.
     */
    private String buildGPSHealthStatus() {
        String res = "";
        LocSourceGPSHealth lsgh = getLocSourceGPSHealth();
        if (lsgh == null) {
            res += "N/A";
            return res;
        }
        res += "good: ";
        // All five ages are measured against this single reading.
        long currentRealtime = SystemClock.elapsedRealtime();
        if (lsgh.getLastNmeaGoodCoordsRealtime() > 0) {
            res = res + U.formatTime(currentRealtime - lsgh.getLastNmeaGoodCoordsRealtime());
        } else {
            res = res + "N/A";
        }
        res += ", med: ";
        if (lsgh.getLastNmeaMediumCoordsRealtime() > 0) {
            res = res + U.formatTime(currentRealtime - lsgh.getLastNmeaMediumCoordsRealtime());
        } else {
            res = res + "N/A";
        }
        res += ", none: ";
        if (lsgh.getLastNmeaNullCoordsRealtime() > 0) {
            res = res + U.formatTime(currentRealtime - lsgh.getLastNmeaNullCoordsRealtime());
        } else {
            res = res + "N/A";
        }
        res += ", newest: ";
        if (lsgh.getLastNmeaMessageRealtime() > 0) {
            res = res + U.formatTime(currentRealtime - lsgh.getLastNmeaMessageRealtime());
        } else {
            res = res + "N/A";
        }
        res += ", oldest: ";
        if (lsgh.getCreateRealtime() > 0) {
            res = res + U.formatTime(currentRealtime - lsgh.getCreateRealtime());
        } else {
            res = res + "N/A";
        }
        return res;
    }

    private boolean isStarted = false;

    @Override
    public void start() {
        // A second start only warns, so helpers are never created twice.
        if (isStarted) {
            L.warn("(isStarted) in LocSourceProviderCombined.start");
            return;
        }
        if (DevConstants.dumpLocSourceNewLocLog) {
            L.log("[loc_combined] start");
        }
        isStarted = true;
        // Clears the global force-accept flag, so a reset requested earlier is not applied to the
        // first bean after this start.
        DevConstants.acceptFirstLSBNoMatterWhatItIs = false;

        // Each helper gets this object as its listener before its start(), so it has a target for
        // its first callback.
        helperLocSourceProviderAndroidAPI = new LocSourceProviderAndroidAPI(ctx, sendLKLOnStart);
        helperLocSourceProviderAndroidAPI.setLocSourceBeanProviderListener(this);
        helperLocSourceProviderAndroidAPI.start();

        helperLocSourceProviderGooglePlay = new LocSourceProviderGooglePlay(ctx, sendLKLOnStart);
        helperLocSourceProviderGooglePlay.setLocSourceBeanProviderListener(this);
        helperLocSourceProviderGooglePlay.start();

        helperLocSourceProviderNmea = new LocSourceProviderNmea(ctx);
        helperLocSourceProviderNmea.setLocSourceBeanProviderListener(this);
        helperLocSourceProviderNmea.start();
        sendLKLOnStart = false;
    }

    @Override
    public void stop() {
        if (!isStarted) {
            L.warn("(!isStarted) in LocSourceProviderCombined.stop");
            return;
        }
        if (DevConstants.dumpLocSourceNewLocLog) {
            L.log("[loc_combined] stop");
        }
        isStarted = false;

        // Each helper is stopped and then dropped, so the next start builds fresh instances. The
        // Google Play helper refuses a second start on the same instance.
        if (helperLocSourceProviderAndroidAPI != null) {
            helperLocSourceProviderAndroidAPI.stop();
            helperLocSourceProviderAndroidAPI = null;
        }

        if (helperLocSourceProviderGooglePlay != null) {
            helperLocSourceProviderGooglePlay.stop();
            helperLocSourceProviderGooglePlay = null;
        }

        if (helperLocSourceProviderNmea != null) {
            helperLocSourceProviderNmea.stop();
            helperLocSourceProviderNmea = null;
        }
    }

    @Override
    public SimpleLocation getSimpleLocation() {
        // Returns null only while curLsb is null, that is, after a force-accept reset and before
        // the next bean arrives.
        LocSourceBean lsb = getLocSourceBean();
        if (lsb == null) {
            return null;
        }
        return new SimpleLocation(lsb.getLatitude(), lsb.getLongitude());
    }

    @Override
    public LocSourceBean getLocSourceBean() {
        return curLsb;
    }

    /**
     * Equals 120000 ms.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;

    /**
     * Holds the last bearing sent to the listener. It is 0 initially and after a gap of more than
     * 10 minutes.
     */
    private float bearing = 0;

    @Override
    public synchronized void onNewLocSourceBean(LocSourceBean lsb) {
        DevConstants.counterTotalLsb++;
        if (DevConstants.dumpLocSourceDetailsLog) {
            L.log("[loc_combined] [" + DevConstants.counterTotalLsb + "] onNewLocSourceBean enter: " + lsb.getDebugString2());
        }

        // One-shot reset: dropping curLsb makes the comparison below hit its null branch and
        // accept this bean whatever it is.
        if (DevConstants.acceptFirstLSBNoMatterWhatItIs) {
            L.warn("[loc_combined] reset curLsb in order to take first new location");
            DevConstants.acceptFirstLSBNoMatterWhatItIs = false;
            curLsb = null;
        }



        // SIMPLE_GPS passes only beans whose source is 34, GPS_FUSED passes only source 35, and
        // GPS_ALL passes every bean. Filtered beans have already been counted in counterTotalLsb.
        int gpsProviderMode = gpsProviders.get();
        Log.d("GPS_PROVIDER_FILTER", LocSourceBean.locSourceToString(lsb.getLocSource()));
        if(gpsProviderMode == SIMPLE_GPS) {
            Log.d("GPS_PROVIDER_FILTER", "ONLY GPS PROVIDER skip other");
            if(lsb.getLocSource() != 34) {
                return;
            }
        } else if(gpsProviderMode == GPS_FUSED){
            Log.d("GPS_PROVIDER_FILTER", "ONLY FUSED PROVIDER skip other");
            if(lsb.getLocSource() != 35) {
                return;
            }
        } else {
            Log.d("GPS_PROVIDER_FILTER", "ALL PROVIDERS");
        }


        if (isBetterLocation(curLsb, lsb)) {

            Log.d("DEBUG_UX1", "hasBearing: " + lsb.getAndroidLocation().getProvider() + " " + (lsb.getAndroidLocation().hasBearing() ? lsb.getAndroidLocation().getBearing() : "no bearing"));
            // bearing is reset after a long gap and updated only after a noticeable move
            if(lsb!=null&&lsb.getAndroidLocation()!=null&&curLsb!=null&&curLsb.getAndroidLocation()!=null) {
                // Location times more than 600000 ms apart reset the bearing to 0. Otherwise the
                // bearing changes only after a move of more than 5 m. A fix 3 m away keeps the old
                // bearing; a fix 20 m away without its own bearing uses bearingTo from the old
                // position to the new one.
                if(lsb.getAndroidLocation().getTime()-curLsb.getAndroidLocation().getTime()>10*60*1000) {
                    bearing = 0;
                    if(locationWithSourceProviderListener!=null) {
                        locationWithSourceProviderListener.onNewBearing(bearing);
                    }
                } else {
                    if(curLsb.getAndroidLocation().distanceTo(lsb.getAndroidLocation())>5) {
                        if(lsb.getAndroidLocation().hasBearing()) {
                            bearing = lsb.getAndroidLocation().getBearing();
                        } else {
                            bearing = curLsb.getAndroidLocation().bearingTo(lsb.getAndroidLocation());
                        }
                        if(locationWithSourceProviderListener!=null) {
                            locationWithSourceProviderListener.onNewBearing(bearing);
                        }
                    }
                }
                Log.d("DEBUG_UX1", "bearing 2: " + bearing);
            }
            if (DevConstants.dumpLocSourceDetailsLog) {
                L.log("[loc_combined] [" + DevConstants.counterTotalLsb + "] onNewLocSourceBean  save: " + lsb.getDebugString2() + ", reason: " + reasonFromBetterImpl);
            }
            // curLsb is replaced even when no listener is set.
            curLsb = lsb;
            DevConstants.counterAcceptedLsb++;
            if (locationWithSourceProviderListener != null) {
                if (DevConstants.dumpLocSourceNewLocLog) {
                    L.log("[loc_combined] onNewLocSourceBean [" + DevConstants.counterTotalLsb + " / " + DevConstants.counterAcceptedLsb + "] => " + lsb.getDebugString2() + ", reason: " + reasonFromBetterImpl);
                }
                // Tags the bean with received and accepted counts, for example "counters: 12 / 7".
                // getLocSourceDebugInfo later prints this tag. It is only written when a listener
                // exists.
                curLsb.debugString = "counters: " + DevConstants.counterTotalLsb + " / " + DevConstants.counterAcceptedLsb;
                locationWithSourceProviderListener.onNewLocSourceBean(curLsb);
            }
        } else {
            if (DevConstants.dumpLocSourceNewLocLog) {
                L.log("[loc_combined] onNewLocSourceBean ignore [" + DevConstants.counterTotalLsb + " / " + DevConstants.counterAcceptedLsb + "] => " + lsb.getDebugString2() + ", reason: " + reasonFromBetterImpl);
            }
            if (DevConstants.dumpLocSourceDetailsLog) {
                L.log("[loc_combined] [" + DevConstants.counterTotalLsb + "] onNewLocSourceBean ignor: " + lsb.getDebugString2() + ", reason: " + reasonFromBetterImpl);
            }
        }
    }




    /**
     * Atomic, so a mode set by setProviders is seen by the next onNewLocSourceBean without
     * locking. The default is GPS_ALL.
     */
    private final AtomicInteger gpsProviders = new AtomicInteger(GPS_ALL);
    private static final int SIMPLE_GPS = 1;
    private static final int GPS_FUSED = 2;
    private static final int GPS_ALL = 3;

    @Override
    public void setProviders(int providers) {
        // Any other value is ignored and the current mode stays.
        if(providers == SIMPLE_GPS || providers == GPS_FUSED || providers == GPS_ALL) {
            gpsProviders.set(providers);
        }
    }


    @Override
    public void setLocSourceBeanProviderListener(ILocSourceListener iLocSourceListener) {
        this.locationWithSourceProviderListener = iLocSourceListener;
    }

    private static boolean isBetterLocation(LocSourceBean curLsb, LocSourceBean lsb) {
        return isBetterLocationImpl(curLsb, lsb);
    }

    /**
     * Static, so all instances share it. Each comparison overwrites it, and onNewLocSourceBean
     * reads it right after the comparison, inside its synchronized block.
     */
    private static String reasonFromBetterImpl = "";

    /**
     * Rules are checked in order. A null candidate throws. A null current fix is always replaced.
     * A current DL fix is replaced by any non-DL fix, and a current LKL fix by any non-LKL fix. A
     * current RL fix is never replaced by a non-RL fix. Remaining pairs fall through to the time
     * and accuracy checks.
     */
    private static boolean isBetterLocationImpl(LocSourceBean curLsb, LocSourceBean lsb) {
        reasonFromBetterImpl = "N/A";
        if (lsb == null) {
            throw new RuntimeException("(lsb == null) in isBetterLocationImpl");
        } else if (curLsb == null) {
            reasonFromBetterImpl = "(currentBestLocation == null)";
            return true;
        } else if (curLsb.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_DL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_DL) {
            reasonFromBetterImpl = "(currentBestLocation.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_DL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_DL)";
            return true;
        } else if (curLsb.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_LKL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) {
            reasonFromBetterImpl = "(currentBestLocation.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_LKL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_LKL)";
            return true;
        } else if (curLsb.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_RL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_RL) {
            reasonFromBetterImpl = "(currentBestLocation.getLocReliabilityType() == LocSourceBean.LOC_RELIABILITY_TYPE_RL && lsb.getLocReliabilityType() != LocSourceBean.LOC_RELIABILITY_TYPE_RL)";
            return false;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = lsb.getTimeSource() - curLsb.getTimeSource();
        final boolean isNewer = timeDelta > 0;
        final boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        final boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;

        if (DevConstants.dumpLocSourceDetailsLog) {
            L.log("[loc_combined]     check timeDelta: " + timeDelta + " (isNewer: " + isNewer + ", isSignificantlyNewer: " + isSignificantlyNewer + ", isSignificantlyOlder: " + isSignificantlyOlder + ")");
        }

        if (isSignificantlyNewer) {
            reasonFromBetterImpl = "(isSignificantlyNewer)";
            return true;
        } else if (isSignificantlyOlder) {
            reasonFromBetterImpl = "(isSignificantlyOlder)";
            return false;
        }

        // Check whether the new location fix is more or less accurate
        final boolean isFromSameSource = lsb.getLocSource() == curLsb.getLocSource();
        double lsbAccuracy = lsb.getAccuracy();
        // A negative candidate accuracy is clamped to 0, the best value. The current fix's
        // accuracy is not clamped.
        if (lsbAccuracy < 0.0) {
            lsbAccuracy = 0.0;
        }

        final double accuracyDelta = lsbAccuracy - curLsb.getAccuracy();

        final boolean isMoreAccurate = accuracyDelta < 0;
        // True when the candidate is worse by less than 0.01, so near-equal accuracy plus a newer
        // time wins. Negative deltas already returned through isMoreAccurate.
        final boolean isSameAccurate = accuracyDelta - 0.010000 < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        if (DevConstants.dumpLocSourceDetailsLog) {
            L.log("[loc_combined]     check isMoreAccurate: " + isMoreAccurate + ", isFromSameSource: " + isFromSameSource + ", isNewer: " + isNewer);
        }

        if (isMoreAccurate) {
            reasonFromBetterImpl = "(isMoreAccurate)";
            return true;
        } else if (isSameAccurate && isNewer) {
            reasonFromBetterImpl = "(isSameAccurate && isNewer)";
            return true;
        } else if (isFromSameSource && isNewer && (!isSignificantlyLessAccurate)) {
            reasonFromBetterImpl = "(isFromSameSource && isNewer && !isSignificantlyLessAccurate)";
            return true;
        }

        reasonFromBetterImpl = "default";
        return false;
    }

    @Override
    public long distanceToMeInMeters(SimpleLocation sl) {
        if (sl == null) {
            return -1;
        }
        SimpleLocation selfSl = getSimpleLocation();
        if (selfSl == null) {
            return -1;
        }
        // distanceBetween writes the distance to index 0 and the initial and final bearings to
        // indices 1 and 2 when the array has room for them.
        float res[] = new float[3];
        Location.distanceBetween(selfSl.getLatitude(), selfSl.getLongitude(), sl.getLatitude(), sl.getLongitude(), res);
        return (long) res[0];
    }

    /**
     * Bearings from helpers are ignored, because this class computes its own in
     * onNewLocSourceBean.
     */
    @Override
    public void onNewBearing(float bearing) {
        //unused
    }
}
