/*
 * Holds a driver's ID, longitude, latitude, state and alias, which S2DMCommaCodec writes as five
 * values in positions 0 to 4. Each value is written as-is, so a comma inside any of them adds
 * another separator to the line.
 */
package com.garnovan.easytaxi.s2dm.model;

@S2DMCommaSupport
public class DriverStateLocation {

	@S2DMCommaPos(0)
	public String driverID;

	@S2DMCommaPos(1)
	public String longitude;

	@S2DMCommaPos(2)
	public String latitude;

	@S2DMCommaPos(3)
	public String driverState;

	@S2DMCommaPos(4)
	public String alias;

	public DriverStateLocation() {

	}

	public DriverStateLocation(String driverID, String longitude,
			String latitude, String driverState, String alias) {
		super();
		this.driverID = driverID;
		this.longitude = longitude;
		this.latitude = latitude;
		this.driverState = driverState;
		this.alias = alias;
	}

}
