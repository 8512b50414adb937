/*
 * Declares building a Route between a start and an end location.
 */
package com.soltadex.core.lib.api;

import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

public interface IRouteGenerator {
	
	public Route getRoute(SimpleLocation slStart, SimpleLocation slEnd);
}
