/*
 * Turns rotation vector sensor readings into a compass heading in degrees, shifted by the magnetic
 * declination of the last known location, and passes it to one listener. All state is static and
 * shared: context, cached support flag, sensor manager, sensor, listener, running flag and
 * declination. onLocationChanged is the only instance method, and it updates the shared
 * declination. isSupported(context) must be called before startListening, which reads the stored
 * context. stopListening unregisters the sensor listener.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.inject.Inject;

import java.util.List;

public class RotationVectorManager implements LocationListener {
    @Inject
    private static Context aContext;
    /**
     * Null means not checked yet. The first isSupported result is cached, and later calls return
     * it even with a different context.
     */
    private static Boolean supported;
    private static boolean running = false;
    private static SensorManager sensorManager;
    private static Sensor sensor;
    private static RotationVectorListener listener;
    /**
     * Degrees added to each azimuth. It stays 0 until the first location arrives.
     */
    private static double mDeclination;

    private static SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float mAzimuth = 0;
            // A 16-element array makes getRotationMatrixFromVector fill a 4x4 matrix, which
            // getOrientation also accepts.
            float mRotationMatrix[] = new float[16];
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);
                float[] orientation = new float[3];
                SensorManager.getOrientation(mRotationMatrix, orientation);
                // orientation[0] is the azimuth in radians, from -π to π. For example, -0.5 rad is
                // about -28.6°, and a declination of 5 gives -23.6. The result is not wrapped into
                // 0 to 360.
                mAzimuth = (float) (Math.toDegrees(orientation[0]) + mDeclination);
                listener.onRotate(mAzimuth);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static boolean isListening() {
        return running;
    }

    public static void stopListening() {
        // Only the flag and the registration change. The stored listener and sensor are kept.
        running = false;
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * Check if the rotation vector exists on the device.
     *
     * @param context Context
     * @return True if Rotation Vector are supported by the device, false
     *         otherwise
     */
    public static boolean isSupported(Context context) {
        aContext = context;
        if (supported == null) {
            if (aContext != null) {
                sensorManager = (SensorManager) aContext.getSystemService(Context.SENSOR_SERVICE);
                List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ROTATION_VECTOR);
                supported = Boolean.valueOf(sensors.size() > 0);
            } else {
                supported = Boolean.FALSE;
            }
        }
        return supported;
    }

    /**
     * Starts listening to the sensor.
     *
     * @param listener RotationVectorListener
     */
    public static void startListening(RotationVectorListener listener) {
        // Uses the context stored by isSupported. If the device has no rotation vector sensor,
        // running and listener stay unchanged.
        sensorManager = (SensorManager) aContext.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ROTATION_VECTOR);
        if (sensors.size() > 0) {
            sensor = sensors.get(0);
            // running becomes whatever registerListener reports. Events arrive at the
            // SENSOR_DELAY_GAME rate.
            running = sensorManager.registerListener(sensorEventListener,
                    sensor, SensorManager.SENSOR_DELAY_GAME);
            RotationVectorManager.listener = listener;
        }
    }

    /**
     * Starts listening to the sensor; the delay and latency values are ignored.
     *
     * @param listener  RotationVectorListener
     * @param delay     desired sensor delay
     * @param latencyMs desired latency
     */
    public static void startListening(RotationVectorListener listener, int delay, int latencyMs) {
        startListening(listener);
    }

    @Override
    public void onLocationChanged(Location location) {
        // GeomagneticField computes the declination, in degrees east of true north, from position,
        // altitude and the current time. Adding it to the azimuth turns a magnetic heading into a
        // true heading.
        GeomagneticField geomagneticField = new GeomagneticField(
                (float) location.getLatitude(),
                (float) location.getLongitude(),
                (float) location.getAltitude(),
                System.currentTimeMillis()
        );

        mDeclination = geomagneticField.getDeclination();
    }
}
