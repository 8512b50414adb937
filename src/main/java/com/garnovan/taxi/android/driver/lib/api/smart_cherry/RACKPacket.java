/*
 * Decodes the three-byte payload of a RACK acknowledge into a packet id and a state.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

public class RACKPacket {

	private static final boolean enable_dump = false;

	public static final String pc_str = "RACK";

	private static final String TAG = "RACKPacket";

	private int packet_id;
	private int state;

	private void dump() {
		Log.d(TAG, "Packet ID:    " + packet_id);
		Log.d(TAG, "Packet state: " + state);
	}

	private void parse(ByteBuffer data) {
		// Absolute big-endian reads: bytes 0-1 are a signed short, so 0x8001 gives -32767, and
		// byte 2 is signed, so 0xff gives -1.
		packet_id = data.getShort(0);
		state = data.get(2);

		if (enable_dump)
			dump();
	}

	public boolean setData(ByteBuffer data) {

		// Position counts the decoded payload bytes, since the parser rewinds its buffer and then
		// puts each one.
		if (data.position() != 3) {
			Log.e(TAG, "Invalid data size(21): " + data.position() + "Data=" + data);
			return false;
		} else {
			parse(data);
		}

		return true;
	}

	public int getPacketID() {
		return packet_id;
	}

	public int getPacketState() {
		return state;
	}

}
