package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The Bluetooth serial (RFCOMM) link to the Smart Cherry device: a thread connects and feeds what
 * it reads to the parser; write sends a packet. Connection states go to the handler as
 * MESSAGE_STATE_CHANGE (CherryManagement.STATE_*), a broken link as MESSAGE_CONNECTION_LOST.
 */
public class BTUtils {

	private static final String TAG = "BTUtils";

	/** The serial port profile. */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Handler mHandler;
	private final SCSPParser mParser;

	private BluetoothSocket mSocket = null;
	private OutputStream mOut = null;
	/** Counts connects and stops, so that a connect thread sees a stop() that came after it began. */
	private int mAttempt = 0;

	BTUtils(Handler handler, SCSPParser parser) {
		mHandler = handler;
		mParser = parser;
	}

	/**
	 * Connects to the device with the given Bluetooth address on a new thread.
	 */
	public synchronized void connect(final String address) {
		stop();
		final int attempt = mAttempt;
		state(CherryManagement.STATE_CONNECTING);
		new Thread(new Runnable() {
			@Override
			public void run() {
				BluetoothSocket socket;
				try {
					socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
							.createRfcommSocketToServiceRecord(SPP_UUID);
					// Held before the blocking connect, so that stop() can close it and end the connect.
					synchronized (BTUtils.this) {
						if (attempt != mAttempt) {
							return;
						}
						mSocket = socket;
					}
					socket.connect();
					synchronized (BTUtils.this) {
						if (attempt != mAttempt) {
							return;
						}
						mOut = socket.getOutputStream();
					}
				} catch (Exception e) {
					Log.e(TAG, "connect failed", e);
					synchronized (BTUtils.this) {
						// A connect ended by stop() is no failure.
						if (attempt != mAttempt) {
							return;
						}
					}
					state(CherryManagement.STATE_FAILED);
					return;
				}
				state(CherryManagement.STATE_CONNECTED);
				read(socket);
			}
		}, "smart cherry").start();
	}

	private void read(BluetoothSocket socket) {
		byte[] buffer = new byte[1024];
		try {
			InputStream in = socket.getInputStream();
			for (int n; (n = in.read(buffer)) != -1; ) {
				mParser.put(buffer, n);
			}
		} catch (IOException e) {
			Log.w(TAG, "read failed", e);
		}
		synchronized (this) {
			// A link closed by stop() is no loss.
			if (mSocket != socket) {
				return;
			}
		}
		mHandler.obtainMessage(SCSPEventHandler.MESSAGE_CONNECTION_LOST).sendToTarget();
	}

	private void state(int state) {
		mHandler.obtainMessage(SCSPEventHandler.MESSAGE_STATE_CHANGE, state, 0).sendToTarget();
	}

	public synchronized void write(String packet) {
		if (mOut == null) {
			return;
		}
		try {
			mOut.write(packet.getBytes("US-ASCII"));
			mOut.flush();
		} catch (IOException e) {
			Log.w(TAG, "write failed", e);
		}
	}

	public synchronized void stop() {
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				Log.w(TAG, "close failed", e);
			}
		}
		mSocket = null;
		mOut = null;
		mAttempt++;
	}
}
