/*
 * Decodes the seven-byte STAC payload into PIO number, state, counter and change count. SCSPParser
 * reuses one instance, so the getters return the last good packet's values.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

public class STACPacket {

	private static final boolean enable_dump = false;

	public static final String pc_str = "STAC";

	private static final String TAG = "STACPacket";

	private int pio = -1;
	private int state = -1;
	private int counter = -1;
	private int changes = -1;

	void dump() {
		Log.d(TAG, "PIO number:        " + pio);
		Log.d(TAG, "PIO state:         " + state);
		Log.d(TAG, "PIO state counter: " + counter);
		Log.d(TAG, "PIO state changes: " + changes);
	}

	private void parse_data(ByteBuffer data) {
		byte pio_s;
		pio_s = data.get(0);
		// The mask removes sign extension from the signed byte: 0xF1 gives pio 15 and state 1.
		pio = (pio_s & 0xf0) >> 4; // 4 high bits;
		state = pio_s & 0x1; // 1 low bit
		// Bytes 1-4 are a big-endian signed int, and bytes 5-6 are a signed short.
		counter = data.getInt(1);
		changes = data.getShort(5);
		if (enable_dump)
			dump();
	}

	public boolean setData(ByteBuffer data) {

		if (data.position() != 7) {
			Log.e(TAG, "Invalid data size(21): " + data.position() + "Data=" + data);
			return false;
		} else {
			parse_data(data);
		}

		return true;
	}

	public int getPIOnum() {
		return pio;
	}

	public int getPIOstate() {
		return state;
	}

	public int getPIOcounter() {
		return counter;
	}

	public int getPIOchanges() {
		return changes;
	}
}
