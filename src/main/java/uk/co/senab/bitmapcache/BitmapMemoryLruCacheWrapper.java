/*
 * Implements IBitmapMemoryLruCache by forwarding each call, with its arguments, to one
 * IBitmapMemoryLruCache given at construction, and returning that cache's result unchanged. It
 * keeps no state beyond that reference.
 */
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;

import com.soltadex.core.lib.utils.DevConstants;

/**
 * Wrapper that delegates every call to another IBitmapMemoryLruCache.
 *
 */

class BitmapMemoryLruCacheWrapper implements IBitmapMemoryLruCache {

	/**
	 * Set once in the constructor; a null argument is not rejected, so the first call through it
	 * would throw NullPointerException.
	 */
	private IBitmapMemoryLruCache cache;

	public BitmapMemoryLruCacheWrapper(IBitmapMemoryLruCache bitmapMemoryLruCache) {
		cache = bitmapMemoryLruCache;
	}

	@Override
	public BitmapLruCache.RecyclePolicy getRecyclePolicy() {
		return cache.getRecyclePolicy();
	}


	@Override
	public CacheableBitmapDrawable put(String url, CacheableBitmapDrawable cbd) {
		return cache.put(url, cbd);
	}

	@Override
	public CacheableBitmapDrawable put(CacheableBitmapDrawable added) {
		return cache.put(added);
	}

	@Override
	public CacheableBitmapDrawable get(String url) {
		// The lookup is fully delegated, and the drawable the delegate returns, including a miss,
		// is returned as is.
		CacheableBitmapDrawable drawable = cache.get(url);
		boolean tmpIsMapAnimating = DevConstants.tmpIsMapAnimating;
		return drawable;
	}

	@Override
	public CacheableBitmapDrawable remove(String url) {
		return cache.remove(url);
	}

	@Override
	public Bitmap getBitmapFromRemoved(int width, int height) {
		return cache.getBitmapFromRemoved(width, height);
	}


	/**
	 * evictAll and trimMemory only forward, so how much memory is freed, and when, is decided
	 * entirely by the delegate.
	 */
	@Override
	public void evictAll() {
		cache.evictAll();
	}


	@Override
	public void trimMemory() {
		cache.trimMemory();
	}

	@Override
	public void dumpMemoryCacheStats() {
		cache.dumpMemoryCacheStats();
	}

	@Override
	public void dumpEnvInfo() {
		cache.dumpEnvInfo();
	}

}
