/*
 * Declares read-only access to driver settings: server host and port as strings, time zone,
 * date-time format, logging and advertising directories, plus several feature flags.
 */
package com.garnovan.taxi.android.driver.lib.api;

import java.io.File;

/**
 * Driver configuration.
 *
 */
public interface IDriverConfig {

	boolean      isIncommingVoiceMessagesAutoPlayed();

	String       getServer();

	String       getServerPort();

	String       getTimeZone();

	String       getDateTimeFormat();

	File         getLoggingDirPath();

	File         getAdvertisingDirPath();

	boolean isMapAutoRotatedEnabled();

	boolean isMockLocationCheckEnabled();
}
