/*
 * Contract for a startable source of a bearing value, with a state check and a change-listener
 * setter.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.bearing;

public interface BearingProvider {
    void start();

    void stop();

    boolean isStarted();

    double getBearing();

    void setChangeEventListener(BearingToNorthProvider.ChangeEventListener pListener);
}
