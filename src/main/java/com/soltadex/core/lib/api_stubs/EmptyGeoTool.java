/*
 * Geo tool that resolves nothing. Each address lookup returns null whatever the location, and the
 * POIBean overload returns without touching its argument, so callers get no address from it.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.geo.IGeoTool;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.garnovan.easytaxi.services.mappmodel.POIBean;

public class EmptyGeoTool implements IGeoTool {

    @Override
    public Object resolveAddress(SimpleLocation location, boolean alsoReportAsPositioning) {
        return null;
    }

    @Override
    public String resolveAddressAsString(SimpleLocation location) {
        return null;
    }

    @Override
    public String resolveAddressAsStringReportPosition(SimpleLocation location) {
        return null;
    }

    @Override
    public void resolveAddress(POIBean poiToAddress) {
        return;
    }


}
