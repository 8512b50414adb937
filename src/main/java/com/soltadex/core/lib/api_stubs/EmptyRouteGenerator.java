/*
 * Route generator that computes nothing: getRoute returns null for any pair of positions.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

public class EmptyRouteGenerator implements IRouteGenerator{

    @Override
    public Route getRoute(SimpleLocation posIn, SimpleLocation posOut) {
        return null;
    }
}
