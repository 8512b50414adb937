/*
 * Keeps up to 1000 string address beans in one static list shared by every instance, dropping the
 * oldest entry when full. Lookups match by rounded coordinates.
 */
package com.soltadex.core.lib.api_impl.geo.addresscache;

import com.google.inject.Singleton;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class AddressCacher {

    private static final int CACHER_LIST_MAX = 1000;
    private static List<AddressCacheBean<String>> list = new ArrayList<AddressCacheBean<String>>(
	    CACHER_LIST_MAX);

    public void putToCache(AddressCacheBean<String> pBean) {
	// Items are appended at the end, so index 0 is always the oldest insertion.
	if (list.size() == CACHER_LIST_MAX) {
	    list.remove(0);
	}
	list.add(pBean);
    }

    public AddressCacheBean<String> getFromCache(SimpleLocation pLocation) {
	// Linear scan in which the first match wins, and the language is not checked.
	for (AddressCacheBean<String> bean : list) {
	    if (bean.equals(pLocation)) {
		return bean;
	    }
	}
	return null;
    }

    public void clearCache() {
	list.clear();
    }

}
