package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.os.Handler;

/**
 * Runs a Smart Cherry device: the Bluetooth link, the SCSP parser and protocol, and a ping
 * watchdog that drops the link when the device stops answering. Events go to the listener.
 */
public class CherryManagement {

	public static final int STATE_NONE = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;
	public static final int STATE_FAILED = 4;

	private static final long PING_INTERVAL = 5000;

	final SCSPEventHandler mHandler;
	final BTUtils mRFC;
	final SCSProtocol mSCSP;
	final PingTask pTask = new PingTask();

	private ICherryEvents mListener = null;
	private int mState = STATE_NONE;

	public CherryManagement(ICherryEvents listener) {
		mListener = listener;
		mHandler = new SCSPEventHandler(this);
		mHandler.setEventsListener(listener);
		mRFC = new BTUtils(mHandler, new SCSPParser(mHandler));
		mSCSP = new SCSProtocol(mRFC);
	}

	public void connect(String address) {
		mRFC.connect(address);
	}

	public void disconnect() {
		mRFC.stop();
		set_state(STATE_NONE, 0);
	}

	public SCSProtocol getProtocol() {
		return mSCSP;
	}

	public int getState() {
		return mState;
	}

	/**
	 * Called on the handler's thread with the link's new state.
	 */
	void set_state(int state, int reason) {
		int old = mState;
		mState = state;
		if (state == STATE_CONNECTED) {
			pTask.start();
			mListener.onConnect();
		} else if (state == STATE_FAILED) {
			mListener.onConnectFailed();
		} else if (state == STATE_NONE) {
			pTask.stop();
			if (old == STATE_CONNECTED) {
				mListener.onDisconnect();
			}
		}
	}

	/**
	 * Pings the device each interval; a device that sent nothing since the ping before counts as
	 * lost.
	 */
	class PingTask implements Runnable {
		private boolean answered = true;

		void start() {
			answered = true;
			mHandler.removeCallbacks(this);
			mHandler.postDelayed(this, PING_INTERVAL);
		}

		void stop() {
			mHandler.removeCallbacks(this);
		}

		/** Any packet from the device answers the ping. */
		void pong() {
			answered = true;
		}

		@Override
		public void run() {
			if (!answered) {
				mHandler.obtainMessage(SCSPEventHandler.MESSAGE_CONNECTION_LOST).sendToTarget();
				return;
			}
			answered = false;
			mSCSP.sendPING();
			mHandler.postDelayed(this, PING_INTERVAL);
		}
	}
}
