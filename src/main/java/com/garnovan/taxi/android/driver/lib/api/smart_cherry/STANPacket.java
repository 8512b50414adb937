/*
 * Decodes the five-byte STAN payload into PIO number, state and counter. It has the STAC layout
 * without the change count, and its values are kept until the next good packet.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

public class STANPacket {

	private static final boolean enable_dump = false;
	
	public static final String pc_str = "STAN";

	private static final String TAG = "STANPacket";

	private int pio = -1;
	private int state = -1;
	private int counter = -1;
	
	void dump() {
		Log.d(TAG, "PIO number:        " + pio);
		Log.d(TAG, "PIO state:         " + state);
		Log.d(TAG, "PIO state counter: " + counter);
	}

	private void parse_data(ByteBuffer data) {
		byte pio_s;
		pio_s = data.get(0);
		// Example: byte 0x31 gives pio 3 and state 1; bits 1-3 are ignored.
		pio = (pio_s & 0xf0) >> 4; // 4 high bits;
		state = pio_s & 0x1;       // 1 low bit
		counter = data.getInt(1);
		
		if (enable_dump)
			dump();
	}

	public boolean setData(ByteBuffer data) {

		// A wrong length leaves the previous values in place.
		if (data.position() != 5) {
			Log.e(TAG, "Invalid data size(18): " + data.position() + "Data=" + data);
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

}
