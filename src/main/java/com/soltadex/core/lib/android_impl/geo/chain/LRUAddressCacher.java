/*
 * Holds resolved addresses in one static androidx LruCache shared by all instances. put and get
 * both derive an int key by formatting latitude, longitude and language into a string and hashing
 * it. Points that format to the same string therefore share an entry.
 */
package com.soltadex.core.lib.android_impl.geo.chain;

import androidx.collection.LruCache;

import com.google.inject.Singleton;
import com.soltadex.core.lib.api_impl.geo.IAddressCacher;

@Singleton
public class LRUAddressCacher implements IAddressCacher {

	/**
	 * Four decimals. For example, 12.345678 and 12.345712 both become 12.3457 and produce the same
	 * key.
	 */
	private final static String CACHE_KEY_FORMAT = "%.04f,%.04f,%s";

	// capacity counted in entries: 2 * 1024 * 1024 = 2097152
	private final static LruCache<Integer, Object> cache = new LruCache<Integer, Object>(2 * 1024 * 1024);

	@Override
	public void put(double lat, double lon, String lang, Object addressformat) {
		int key = createKey(lat, lon, lang);
		cache.put(key, addressformat);
	}

	@Override
	public <T> T get(double lat, double lon, String lang, Class<T> clazz) {
		Object obj = get(lat, lon, lang);
		try {
			// A null entry casts to null, and a stored object of another class yields null rather
			// than an exception.
			return clazz.cast(obj);
		} catch (ClassCastException e) {
			return null;
		}
	}

	@Override
	public Object get(double lat, double lon, String lang) {
		int key = createKey(lat, lon, lang);
		return cache.get(key);
	}

	private int createKey(double lat, double lon, String lang) {
		// Only the string's hashCode is kept as the key, so distinct triples whose strings share a
		// hash land in the same slot.
		return String.format(CACHE_KEY_FORMAT, lat, lon, lang).hashCode();
	}

}
