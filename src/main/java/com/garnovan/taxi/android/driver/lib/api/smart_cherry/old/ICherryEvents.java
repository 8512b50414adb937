/*
 * Callback contract for device events: counter or I/O changes, incoming UART bytes, connection
 * made or lost, device not found, and a failed connect.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry.old;

public interface ICherryEvents {
	
	public enum CherryIoState { HIGH, LOW, UNKNOWN };
	
	public void onCounterChange(int counter,  CherryIoState state, long period, long cnt);
	
	public void onUARTData(byte[] data);
	
	public void onConnect(); //on connect event

	public void onDisconnect(); //on disconnect event
	
	public void onDeviceNotFound();
	
	public void onConnectFailed();
}
