/*
 * Handles, on the Looper of the thread that constructed it, the messages SCSPParser posts. PIO and
 * UART messages go to the registered ICherryEvents listener. Acknowledge and new-packet messages
 * drive the manager's ping task or send a RACK back through mSCSP. State-change and
 * connection-loss messages update CherryManagement. setEventsListener must be called before any
 * PIO or UART message arrives, because those paths call the listener directly.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltadex.core.lib.guice.GuiceIngector;

public class SCSPEventHandler extends Handler {

	private final static String TAG = "SCSPEventHandler";

	// Message types sent from the SCSPParser
	public static final int MESSAGE_STATE_CHANGE = 30241;
	public static final int MESSAGE_PIO_DATA = 30244;
	public static final int MESSAGE_UART_DATA = 30245;
	public static final int MESSAGE_RAW_DATA = 30246;
	public static final int MESSAGE_RCVACK = 30247;
	public static final int MESSAGE_SNDACK = 30248;
	public static final int MESSAGE_NEW_PACKET = 30249;
	public static final int MESSAGE_CONNECTION_LOST = 30250;

	private ICherryEvents evListener = null;

	private CherryManagement manager = null;

	public SCSPEventHandler(CherryManagement _manager) {
		super();

		manager = _manager;
	}

	private void handlePioData(Message msg, ICherryEvents evListener) {
		PioEvent pioEvent = (PioEvent)msg.obj;
		int pio = pioEvent.getPio();
		int state = pioEvent.getState();
		ICherryEvents.CherryIoState ibuttonState;
		long counterValue = pioEvent.getCounter();
		long time = pioEvent.getTime();

        // pio, state, counter, time

		switch (state) {
		// State -1 means no packet set it. The packet parsers only yield 0 or 1, so any non-zero
		// value maps to HIGH.
		case -1:
			ibuttonState = ICherryEvents.CherryIoState.UNKNOWN;
			break;
		case 0:
			ibuttonState = ICherryEvents.CherryIoState.LOW;
			break;
		default:
			ibuttonState = ICherryEvents.CherryIoState.HIGH;
			break;
		}

		Log.e("BTUtils", "SCSPEventHandler onIoStateChange: " + pio + " state: " + ibuttonState.name() + " counterValue: " + counterValue + " time: " + time);

		evListener.onIoStateChange(pio, ibuttonState, counterValue, time);
	}

	private void handleUARTData(Message msg, ICherryEvents evListener) {
		byte[] writeBuf = (byte[]) msg.obj;

		// log it for demonstration
		Log.d(TAG, new String(writeBuf));

		// pass the data on to the listener
        evListener.onUARTData(writeBuf);
	}

	/**
	 * Only logs the text; RAW data is never passed to the listener.
	 */
	private void handleRAWData(Message msg, ICherryEvents evListener) {
		byte[] writeBuf = (byte[]) msg.obj;
		// construct a string from the buffer
		String writeMessage = new String(writeBuf);

		// log it for demonstration
		Log.d(TAG, writeMessage);
	}

	/**
	 * A received acknowledge and any fully parsed packet both count as a pong for the ping task.
	 */
	private void handleRACK(Message msg, ICherryEvents evListener) {
		manager.pTask.pong();
	}

	private void handleSACK(Message msg, ICherryEvents evListener) {
		// arg2 is 0 for a good packet and 1 for a rejected one, and sendRACK encodes true as 0x00
		// and false as 0xff. A header error arrives here as id -1 with arg2 1, so the RACK carries
		// ff ff ff.
		boolean state = (msg.arg2 == 0);
		manager.mSCSP.sendRACK(msg.arg1, state);
	}

	private void handleNewPacket(Message msg, ICherryEvents evListener) {
		manager.pTask.pong();
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {

		case MESSAGE_STATE_CHANGE:
			// Both message args go to set_state unchanged.
			manager.set_state(msg.arg1, msg.arg2);
			break;

		case MESSAGE_PIO_DATA:
			handlePioData(msg, evListener);
			break;
		case MESSAGE_UART_DATA:
			handleUARTData(msg, evListener);
			break;
		case MESSAGE_RAW_DATA:
			handleRAWData(msg, evListener);
			break;
		case MESSAGE_RCVACK:
			handleRACK(msg, evListener);
			break;
		case MESSAGE_SNDACK:
			handleSACK(msg, evListener);
			break;
		case MESSAGE_NEW_PACKET:
			handleNewPacket(msg, evListener);
			break;
		case MESSAGE_CONNECTION_LOST:
	        Log.w("BTUtils", "!!!!!!!!!!!!! SmartCherryProcess MESSAGE_CONNECTION_LOST");
            GuiceIngector.getLogger().logSM("SmartCherry MESSAGE_CONNECTION_LOST");
            manager.mRFC.stop();

            manager.set_state(CherryManagement.STATE_NONE, 0);
			break;
		}
	}

	public void setEventsListener(ICherryEvents cherryEvents) {
		evListener = cherryEvents;
	}

}
