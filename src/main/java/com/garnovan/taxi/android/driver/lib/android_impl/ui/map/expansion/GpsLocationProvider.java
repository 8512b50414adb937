/*
 * Listens to the platform LocationManager, keeps the latest accepted fix and turns each fix's
 * bearing into a smoothed heading for the map expansion. startLocationProvider registers this
 * object with each listed GPS, passive or network provider, using the min time and min distance
 * fields as they stand at that moment, so the setters only take effect if called before it.
 * onLocationChanged drops fixes the NetworkLocationIgnorer rejects, stores the rest and, for fixes
 * that carry a bearing, blends the new bearing with the previous smoothed one.
 * stopLocationProvider unregisters from every provider in one call.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.mapbox.mapboxsdk.util.NetworkLocationIgnorer;

import java.util.List;

 public class GpsLocationProvider implements LocationListener {

    private final LocationManager mLocationManager;
     private long mLocationUpdateMinTime = 0;
     private float mLocationUpdateMinDistance = 0;
     private final NetworkLocationIgnorer mIgnorer = new NetworkLocationIgnorer();

     private DriverMapExpansion mapExpansion;

    private Location mLocation;

    /**
     * Weight kept from the previous smoothed bearing; the new reading gets the remaining 0.67.
     */
    static final float ALPHA = 0.33f;

    public GpsLocationProvider(Context context,DriverMapExpansion mapExpansion) {
         this.mapExpansion=mapExpansion;
         mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

     /**
      * @return the current minimum time interval for notifications, in milliseconds.
      */
     public long getLocationUpdateMinTime() {
         return mLocationUpdateMinTime;
     }

     /**
      * Set the minimum interval for notifications, in milliseconds.
      * Set to 0 by default.
      *
      * @param timeMS the minimum time interval for notifications, in milliseconds.
      */
     public void setLocationUpdateMinTime(long timeMS) {
         mLocationUpdateMinTime = timeMS;
     }

     /**
      * @return the current minimum distance interval for notifications.
      */
     public float getLocationUpdateMinDistance() {
         return mLocationUpdateMinDistance;
     }

     /**
      * Set the minimum distance interval for notifications.
      * Set to 0 by default.
      *
      * @param distanceM the minimum distance interval for notifications, in meters.
      */
     public void setLocationUpdateMinDistance(float distanceM) {
         mLocationUpdateMinDistance = distanceM;
     }
     /**
      * getProviders(false) lists providers whether enabled or not, so this returns true when any
      * of the three named providers exists, even if it is switched off. The stored fix is seeded
      * only while still null, so a provider with no last-known fix lets a later one in the list
      * supply it.
      */
     public boolean startLocationProvider() {
         boolean startedOne = false;

         LocationManager locationManager = mLocationManager;
         List<String> matchingProviders = locationManager.getProviders(false);
         for (String provider : matchingProviders) {

             if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.PASSIVE_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                 startedOne = true;
                 if (mLocation == null) {
                     mLocation = locationManager.getLastKnownLocation(provider);
                 }
                 locationManager.requestLocationUpdates(provider,
                         mLocationUpdateMinTime,
                         mLocationUpdateMinDistance,
                         this
                 );
             }
         }
         return startedOne;
     }

     public void stopLocationProvider() {
         mLocationManager.removeUpdates(this);
     }

     public Location getLastKnownLocation() {
         return mLocation;
     }

     /**
      * Last smoothed heading in degrees, kept in [0, 360); it starts at 0, so the first bearing is
      * blended with 0.
      */
     float bearing=0;

     @Override
     public void onLocationChanged(Location location) {
         // Ignored fixes change neither the stored location nor the heading.
         if (mIgnorer.shouldIgnore(location.getProvider(), System.currentTimeMillis())) {
             return;
         }
         mLocation = location;
         if(location.hasBearing()) {

             float new_bearing = mLocation.getBearing();
             float last_bearing = bearing;
             // Take the last value within 180 degrees of the new one so that 359 and 1 average near 0.
             if (last_bearing - new_bearing > 180) {
                 last_bearing -= 360;
             } else if (new_bearing - last_bearing > 180) {
                 last_bearing += 360;
             }
             // Example: previous 350, new 10 gives 10 - 350 = -340, so the second branch is
             // skipped, the first sees 340 > 180 and moves previous to -10; smoothing gives 10 +
             // 0.33 * (-10 - 10) = 3.4. With previous 10 and new 350 the previous becomes 370 and
             // the result is 350 + 0.33 * 20 = 356.6.
             float filt_bearing =  this.exponentialSmoothing(last_bearing, new_bearing,ALPHA);
             // Java's % keeps the sign of the dividend, so -5 % 360 is -5; adding 360 and taking %
             // again yields 355, and 370 becomes 10.
             filt_bearing = (filt_bearing % 360 + 360) % 360;

             bearing = filt_bearing;

             // With no expansion the heading is still tracked, just not pushed anywhere.
             if(mapExpansion!=null)
                    mapExpansion.setBearing(filt_bearing);

         }
     }

     /**
      * Returns value * (1 - alpha) + last_value * alpha; with alpha 0.33, last 0 and value 90 it
      * gives 60.3.
      */
     public float exponentialSmoothing(float last_value,float value,float alpha) {

         return value + alpha * (last_value - value);

     }

     @Override
     public void onProviderDisabled(String provider) {
     }
     @Override
     public void onProviderEnabled(String provider) {
     }
     @Override
     public void onStatusChanged(String provider, int status, Bundle extras) {
     }
 
}
