/*
 * Holds GPS health timestamps taken from the elapsed-realtime clock and exposes them read-only
 * through the interface. Only createRealtime is set here; the public NMEA fields stay 0 until
 * something assigns them directly.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.os.SystemClock;

import com.soltadex.core.lib.LocSourceGPSHealth;

public class LocSourceGPSHealthImpl implements LocSourceGPSHealth
{
	public long createRealtime;
	public long lastNmeaGoodCoordsRealtime;
	public long lastNmeaMediumCoordsRealtime;
	public long lastNmeaNullCoordsRealtime;
	public long lastNmeaMessageRealtime;
	
	public LocSourceGPSHealthImpl()
	{
		super();
		// elapsedRealtime counts milliseconds since boot, including deep sleep, so it cannot jump
		// with wall-clock changes, and the other timestamps are meant to be compared against it.
		this.createRealtime = SystemClock.elapsedRealtime();
	}

	@Override
	public long getCreateRealtime()
	{
		return createRealtime;
	}

	@Override
	public long getLastNmeaGoodCoordsRealtime()
	{
		return lastNmeaGoodCoordsRealtime;
	}

	@Override
	public long getLastNmeaMediumCoordsRealtime()
	{
		return lastNmeaMediumCoordsRealtime;
	}

	@Override
	public long getLastNmeaNullCoordsRealtime()
	{
		return lastNmeaNullCoordsRealtime;
	}

	@Override
	public long getLastNmeaMessageRealtime()
	{
		return lastNmeaMessageRealtime;
	}
	
}
