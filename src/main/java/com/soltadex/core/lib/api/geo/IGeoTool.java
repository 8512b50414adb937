/*
 * Declares address lookup for a location, returned as an Object or a string or written into a
 * POIBean, with variants that also report positioning.
 */
package com.soltadex.core.lib.api.geo;

import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.POIBean;

public interface IGeoTool {

	public abstract Object resolveAddress(SimpleLocation timelessLocation, boolean alsoReportAsPositioning);

	public abstract void resolveAddress(POIBean curPOI);

	public abstract String resolveAddressAsString(SimpleLocation timelessLocation);

	public abstract String resolveAddressAsStringReportPosition(SimpleLocation location);

}
