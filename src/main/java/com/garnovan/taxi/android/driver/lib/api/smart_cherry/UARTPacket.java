/*
 * Parses one length-prefixed UART frame from a ByteBuffer. setData checks how many bytes were
 * written, then parse_data reads the first byte as a count and copies that many following bytes
 * into a new buffer that the getters expose. A failed check or parse leaves uart_data null, so
 * call getString or getByte only after setData returned true.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.nio.ByteBuffer;

public class UARTPacket {
	
	private static final String TAG      = "STATPacket";

	public static final String pc_str = "UART";
	
	private static final boolean enable_dump = false;
	
	/*
	 * CMD structure:
	 * byte0: number of sent bytes
	 * byte1-byte: data
	 */
	private int bytes_count = -1; //count of the send bytes
	private ByteBuffer uart_data = null;

	UARTPacket ()
	{
	}
	
	void dump ()
	{
		Log.d(TAG, "Bytes count: " + bytes_count);
		Log.d(TAG, "UART data:   " + uart_data);
	}
	
	private void parse_data (ByteBuffer data)
	{
		// & 0xFF reads the count as 0..255. For example, a frame 03 41 42 43 has position 4 = 3 +
		// 1, so three bytes are copied.
		bytes_count = data.get(0) & 0xFF;	
		if (data.position() != bytes_count + 1)
		{
			Log.e(TAG, "Invalid data size("+ bytes_count +"): " +data.position()+ "Data="+data);
			uart_data = null;
			return;
		}	
		
		uart_data = ByteBuffer.allocate(bytes_count);
		uart_data.put(data.array(), 1, bytes_count);
	}
	
	public boolean setData(ByteBuffer data)
	{
		if (data.position() < 2 || data.position()> 258)
		{
			Log.e(TAG, "Invalid data size(<6): " +data.position()+ "Data="+data);
			return false;
		}
		
		parse_data (data);
		return uart_data != null;
	}
	
	public int getBytesCount()
	{
		return bytes_count;
	}
	
	public String getString()
	{
		return new String(uart_data.array());
	}

	public byte[] getByte() {
		return uart_data.array();
	}

}
