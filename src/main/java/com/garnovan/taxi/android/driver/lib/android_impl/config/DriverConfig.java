/*
 * Loads the driver app's settings once from Android resources (server host and port, feature
 * flags, date-time format, time zone) and exposes them through read-only getters. As a Guice
 * singleton, it reads the injected Context only in the constructor. The constructor also prepares
 * two directories: a logging folder under the app's private files dir and an advertising cache
 * folder on external storage. The field defaults are overwritten by the resource values during
 * construction.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.config;

import android.content.Context;
import android.os.Environment;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.IDriverConfig;

import java.io.File;

@Singleton
public class DriverConfig implements IDriverConfig {

    private static final String ADVERTISING_DIRECTORY_NAME = "ts_advertising";
    private static final String LOGGING_DIRECTORY_NAME = "logging";

    private Context mContext = null;
    private String mServerName = "as1.dispatch.example";
    private String mServerPort = "80";
    private boolean isMockLocationCheckEnabled = true;
    private boolean isMapAutoRotatedEnabled = true;
    private boolean isIncommingVoiceMessagesAutoPlayed = false;
    private String mDateTimeFormat = null;
    private String mTimeZone = null;
    private File mLoggingDir = null;
    /**
     * Built from a static constant declared below. Static fields are initialised when the class
     * loads, before any instance field, so the path is already set here.
     */
    private File mAdvDirPath = new File(ADVERTISING_CASHE_DIR);

    private static final String ADVERTISING_CASHE_DIR =  Environment.getExternalStorageDirectory() + File.separator+ ADVERTISING_DIRECTORY_NAME;

    @Inject
    public DriverConfig(Context context) {
        mContext = context;
        mServerName = context.getResources().getString(R.string.server);
        mServerPort = mContext.getResources().getString(R.string.server_port);
        isMockLocationCheckEnabled = mContext.getResources().getBoolean(R.bool.is_mock_location_check_enabled);
        isMapAutoRotatedEnabled = mContext.getResources().getBoolean(R.bool.is_map_auto_rotated_enabled);
        isIncommingVoiceMessagesAutoPlayed = mContext.getResources().getBoolean(R.bool.is_incomming_voice_messages_auto_played);
        mDateTimeFormat = mContext.getResources().getString(R.string.date_time_format);
        mTimeZone = mContext.getResources().getString(R.string.time_zone);

        // The child's leading separator does not escape the parent, because java.io.File joins the
        // two into <filesDir>/logging. mkdirs creates any missing parents and returns false
        // without throwing when the folder already exists.
        mLoggingDir = new File(mContext.getFilesDir(), File.separator + LOGGING_DIRECTORY_NAME);
        mLoggingDir.mkdirs();
        // Creation is attempted only when the path is absent or is not a directory. The getter
        // returns this File whether or not creation succeeded.
        if (!mAdvDirPath.exists() || !mAdvDirPath.isDirectory()) {
            mAdvDirPath.mkdirs();
        }
    }

    @Override
    public String getServer() {
        return mServerName;
    }

    @Override
    public String getServerPort() {
        return mServerPort;
    }

    @Override
    public boolean isMockLocationCheckEnabled() {
        return isMockLocationCheckEnabled;
    }

    @Override
    public boolean isMapAutoRotatedEnabled() {
        return isMapAutoRotatedEnabled;
    }

    @Override
    public boolean isIncommingVoiceMessagesAutoPlayed() {
        return isIncommingVoiceMessagesAutoPlayed;
    }

    @Override
    public String getDateTimeFormat() {
        return mDateTimeFormat;
    }

    @Override
    public String getTimeZone() {
        return mTimeZone;
    }

    @Override
    public File getLoggingDirPath() {
        return mLoggingDir;
    }

    @Override
    public File getAdvertisingDirPath() {
        return mAdvDirPath;
    }


}
