/*
 * Holds app-wide status shown in the UI (server time, GPS, network and S2dm connection) as
 * observable fields in one eagerly created shared instance, so every binding reads and writes the
 * same values.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

public class SysEnvData extends BaseObservable {
    /**
     * Starts at the device clock at class initialisation and holds that value until setServerTime
     * replaces it.
     */
    public final ObservableLong serverTime = new ObservableLong(System.currentTimeMillis());
    public final ObservableBoolean isGpsEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isNetworkAvailable = new ObservableBoolean(false);
    public final ObservableBoolean isS2dmConnected = new ObservableBoolean(false);

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SysEnvData instance = new SysEnvData();

    public static SysEnvData getInstance() {
        return instance;
    }

    public ObservableBoolean getIsGpsEnabled() {
        return isGpsEnabled;
    }

    public ObservableBoolean getIsNetworkAvailable() {
        return isNetworkAvailable;
    }

    /**
     * Writes only when the value differs from the current one. The public field and the getter
     * return the same object, so callers can also set it directly.
     */
    public void setIsGpsEnabled(boolean isEnabled) {

        if (isEnabled != isGpsEnabled.get()) {
            isGpsEnabled.set(isEnabled);
        }
    }

    public void setIsNetworkAvailable(boolean isAvailable) {

        if (isAvailable != isNetworkAvailable.get()) {
            isNetworkAvailable.set(isAvailable);
        }
    }

    public boolean isNetworkAvailable() {
        return this.isNetworkAvailable.get();
    }

    public boolean isGpsAvailable() {
        return this.isGpsEnabled.get();
    }

    public ObservableBoolean getIsS2dmConnected() {
        return isS2dmConnected;
    }

    public void setIsS2dmConnected(boolean isConnected) {
        if (isConnected != isS2dmConnected.get()) {
            isS2dmConnected.set(isConnected);
        }
    }

    public long getServerTimestamp() {
        return serverTime.get();
    }

    public void setServerTime(long serverTime) {
        this.serverTime.set(serverTime);
    }

    public ObservableLong getServerTime() {
        return serverTime;
    }
}
