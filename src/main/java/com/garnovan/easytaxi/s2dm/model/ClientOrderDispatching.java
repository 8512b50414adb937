/*
 * Carries three dispatch counters that S2DMCommaCodec writes in position order, for example
 * "2,5,3". Every field must be non-null before encoding, because the codec calls toString on each
 * one.
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class ClientOrderDispatching {
	
	@S2DMCommaPos(0)
	public Integer dispatchCounter;
	
	@S2DMCommaPos(1)
	public Integer drvAreaServiceCount;
	
	@S2DMCommaPos(2)
	public Integer drvNearByDrvCount;
	
	public ClientOrderDispatching() {
	}
	
	public ClientOrderDispatching(Integer dispatchCounter, Integer drvAreaServiceCount, Integer drvNearByDrvCount) {
		this.dispatchCounter = dispatchCounter;
		this.drvAreaServiceCount = drvAreaServiceCount;
		this.drvNearByDrvCount = drvNearByDrvCount;
	}
}
