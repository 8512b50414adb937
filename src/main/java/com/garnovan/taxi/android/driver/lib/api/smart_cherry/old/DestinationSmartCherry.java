/*
 * Pairs a device address string with the old-package UARTSettings for that link. Both fields start
 * null under the no-argument constructor and are plain settable fields with no checks.
 */
package com.garnovan.taxi.android.driver.lib.api.smart_cherry.old;

public class DestinationSmartCherry {
	
	private String address = null;
	private UARTSettings uartSettings = null;
	
	public DestinationSmartCherry() {
		super();
	}
	
	public DestinationSmartCherry(String address, UARTSettings uartSettings) {
		super();
		this.address = address;
		this.uartSettings = uartSettings;
	}
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public UARTSettings getUartSettings() {
		return uartSettings;
	}
	public void setUartSettings(UARTSettings uartSettings) {
		this.uartSettings = uartSettings;
	}

}
