package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.bearing;

/**
 * Bearing to the north, as the bearing providers report it.
 */
public class BearingToNorthProvider {

    /**
     * Told when the bearing changes.
     */
    public interface ChangeEventListener {
        /**
         * @param bearing degrees clockwise from the north
         */
        void onBearingChanged(double bearing);
    }
}
