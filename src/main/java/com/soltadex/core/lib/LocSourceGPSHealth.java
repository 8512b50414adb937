package com.soltadex.core.lib;

/**
 * How recently the GPS chip reported NMEA messages and coordinates of each quality; all times are
 * SystemClock.elapsedRealtime() milliseconds, 0 while nothing has been seen.
 */
public interface LocSourceGPSHealth {

	long getCreateRealtime();

	long getLastNmeaGoodCoordsRealtime();

	long getLastNmeaMediumCoordsRealtime();

	long getLastNmeaNullCoordsRealtime();

	long getLastNmeaMessageRealtime();
}
