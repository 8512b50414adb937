/*
 * Decodes the nine-byte STAT payload into PIO number, state, counter and time. Its time is the
 * only one SCSPParser copies into PioEvent.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

public class STATPacket {
	
	private static final boolean enable_dump = false;
	
	public static final String pc_str = "STAT";
	
	private static final String TAG = "STATPacket";
	
	private int pio = -1;
	private int state = -1;
	private int counter = -1;
	private int time = -1;
	
	void dump() {
		Log.d(TAG, "PIO number:        " + pio);
		Log.d(TAG, "PIO state:         " + state);
		Log.d(TAG, "PIO state counter: " + counter);
		Log.d(TAG, "PIO state time:    " + time);
	}
	
    private void parse_data(ByteBuffer data) {
    	byte pio_s;
    	pio_s = data.get(0);
    	// The high nibble is the pin and the low bit the state, so 0xA0 gives pio 10 and state 0.
    	pio = (pio_s & 0xf0) >> 4;  // 4 high bits;
    	state = pio_s & 0x1;        // 1 low bit  
    	// Bytes 1-4 and 5-8 are big-endian signed ints read at absolute offsets.
    	counter = data.getInt(1);
    	time = data.getInt(5);
    	if (enable_dump)
    		dump();
    }
    
	public boolean setData(ByteBuffer data) {
		
		// A wrong length keeps the previous values.
		if (data.position() != 9) {
			Log.e(TAG, "Invalid data size(27): " + data.position() + "Data=" + data);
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

	public int getPIOtime() {
		return time;
	}

}
