/*
 * Declares a location source that can choose providers by int, start and stop, and notify
 * java.util.Observer listeners. It also gives the current location and source, and the distance in
 * meters to a location.
 */
package com.soltadex.core.lib.api;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.Observer;

public interface ILocator {

	public abstract void setProviders(int iLocators);

	public abstract void start();

	public abstract void stop();

	public abstract void addObserver(Observer locationHandler);

	public abstract void deleteObserver(Observer locationHandler);

	public abstract LocSourceBean getLocSourceBean();

	public abstract SimpleLocation getSimpleLocation();

	public abstract long distanceToMeInMeters(SimpleLocation location);

}
