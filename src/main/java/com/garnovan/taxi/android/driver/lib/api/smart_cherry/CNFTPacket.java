/*
 * Parses a CNFT payload into three unsigned 16-bit values. setData checks the size and then
 * parse_data reads the values; the getters return -1 until a valid payload is set.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Payload is 6 bytes, as SCSProtocol.sendCNFT writes it: millis, interval and timeout, each a
 * big-endian 16-bit value.
 */
public class CNFTPacket {

	private static final boolean enable_dump = false;

	public static final String pc_str = "CNFT";

	private static final String TAG = "CNFTPacket";

	private int millis = -1;
	private int interval = -1;
	private int timeout = -1;

	void dump() {
		Log.d(TAG, "Millis:   " + millis);
		Log.d(TAG, "Interval: " + interval);
		Log.d(TAG, "Timeout:  " + timeout);
	}

	private void parse_data(ByteBuffer data) {
		// Absolute gets ignore the position, and the mask makes each value unsigned, e.g. bytes
		// 0xFF 0xFE give 65534, not -2.
		millis = data.getShort(0) & 0xffff;
		interval = data.getShort(2) & 0xffff;
		timeout = data.getShort(4) & 0xffff;

		if (enable_dump)
			dump();
	}

	public boolean setData(ByteBuffer data) {

		// The position counts the bytes put, so the buffer must arrive unflipped after exactly 6
		// puts.
		if (data.position() != 6) {
			Log.e(TAG, "Invalid data size: " + data.position() + "Data=" + data);
			return false;
		} else {
			parse_data(data);
		}

		return true;
	}

	public int getMillis() {
		return millis;
	}

	public int getInterval() {
		return interval;
	}

	public int getTimeout() {
		return timeout;
	}
}
