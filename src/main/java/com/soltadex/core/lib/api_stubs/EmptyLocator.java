/*
 * Locator with no position source. Observers are neither stored nor notified, start and stop do
 * nothing, and both location getters return null.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.Observer;

public class EmptyLocator implements ILocator{

    @Override
    public void setProviders(int type) {

    }

    @Override
    public void addObserver(Observer observer) {

    }

    @Override
    public void deleteObserver(Observer o) {

    }

    @Override
    public long distanceToMeInMeters(SimpleLocation location) {
        // Reports 0 meters for any location, including null, because the argument is never read.
        return 0;
    }

    @Override
    public LocSourceBean getLocSourceBean() {
        return null;
    }

    @Override
    public SimpleLocation getSimpleLocation() {
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
