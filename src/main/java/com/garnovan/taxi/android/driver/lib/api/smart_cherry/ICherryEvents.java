package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

/**
 * Smart Cherry events of the SCSP protocol: the connection and UART events of the older interface
 * (and its CherryIoState), plus the PIO state reports.
 */
public interface ICherryEvents extends com.garnovan.taxi.android.driver.lib.api.smart_cherry.old.ICherryEvents {

	/**
	 * A PIO input changed or was reported.
	 *
	 * @param time device time of the report, -1 when the packet has none
	 */
	public void onIoStateChange(int pio, CherryIoState state, long counter, long time);
}
