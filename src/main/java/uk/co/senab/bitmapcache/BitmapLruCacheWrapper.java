/*
 * Implements IBitmapLruCache by passing each call, with the same arguments, to one IBitmapLruCache
 * given at construction, and returning that cache's result unchanged. It keeps no state beyond
 * that reference and adds no checks, locking or caching of its own. Memory, disk, decode and stats
 * behaviour therefore all come from the wrapped cache. The class and its methods are not final, so
 * a subclass can override single methods while the rest keep delegating.
 */
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wrapper class for IBitmapLruCache
 *
 */

public class BitmapLruCacheWrapper implements IBitmapLruCache {


	/**
	 * The single delegate that every method calls. It is set only in the constructor and never
	 * reassigned here, so all calls reach the same cache object.
	 */
	private IBitmapLruCache cache;

	/**
	 * The argument is not checked for null: a null is stored, and each later method call then
	 * throws NullPointerException when it dereferences the field.
	 */
	public BitmapLruCacheWrapper(IBitmapLruCache imageCache) {
		cache = imageCache;
	}

	@Override
	public boolean isDiskCacheEnabled() {
		return cache.isDiskCacheEnabled();
	}

	@Override
	public boolean isMemoryCacheEnabled() {
		return cache.isMemoryCacheEnabled();
	}

	@Override
	public CacheableBitmapDrawable putInMemoryCache(String url, Bitmap data) {
		return cache.putInMemoryCache(url, data);
	}

	@Override
	public CacheableBitmapDrawable putInMemoryCache(String url, Bitmap data, boolean ensureFreshCopy) {
		return cache.putInMemoryCache(url, data, ensureFreshCopy);
	}

	@Override
	public CacheableBitmapDrawable putInMemoryCache(String url, CacheableBitmapDrawable data) {
		return cache.putInMemoryCache(url, data);
	}

	@Override
	public CacheableBitmapDrawable putInDiskCache(String url, Bitmap data) {
		return cache.putInDiskCache(url, data);
	}

	@Override
	public CacheableBitmapDrawable putInDiskCache(String url, CacheableBitmapDrawable data) {
		return cache.putInDiskCache(url, data);
	}

	/**
	 * The InputStream is passed straight through, so whether it is read fully, buffered or closed
	 * depends on the delegate, not on this class.
	 */
	@Override
	public CacheableBitmapDrawable put(String url, InputStream inputStream) {
		return cache.put(url, inputStream);
	}

	@Override
	public CacheableBitmapDrawable put(String url, Bitmap bitmap) {
		return cache.put(url, bitmap);
	}

	@Override
	public CacheableBitmapDrawable put(String url, Bitmap bitmap, byte[] rawData) {
		return cache.put(url, bitmap, rawData);
	}

	@Override
	public CacheableBitmapDrawable put(String url, InputStream inputStream, BitmapFactory.Options decodeOpts) {
		return cache.put(url, inputStream, decodeOpts);
	}

	@Override
	public CacheableBitmapDrawable put(String url, byte[] rawData, BitmapFactory.Options decodeOpts) {
		return cache.put(url, rawData, decodeOpts);
	}

	@Override
	public void removeFromMemoryCache(String url) {
		cache.removeFromMemoryCache(url);
	}

	@Override
	public void removeFromDiskCache(String url) {
		cache.removeFromDiskCache(url);
	}

	@Override
	public void remove(String url) {
		cache.remove(url);
	}

	@Override
	public void purgeMemoryCache() {
		cache.purgeMemoryCache();
	}

	@Override
	public void purgeDiskCache() {
		cache.purgeDiskCache();
	}

	@Override
	public boolean containsInMemoryCache(String url) {
		return cache.containsInMemoryCache(url);
	}

	@Override
	public boolean containsInDiskCache(String url) {
		return cache.containsInDiskCache(url);
	}

	@Override
	public boolean contains(String url) {
		return cache.contains(url);
	}

	@Override
	public CacheableBitmapDrawable getFromMemoryCache(String url) {
		return cache.getFromMemoryCache(url);
	}

	@Override
	public CacheableBitmapDrawable getFromDiskCache(String url, BitmapFactory.Options decodeOpts) {
		return cache.getFromDiskCache(url, decodeOpts);
	}

	@Override
	public CacheableBitmapDrawable get(String url) {
		return cache.get(url);
	}

	/**
	 * Width and height are forwarded unchanged, so any matching of a reusable bitmap by size
	 * happens in the delegate.
	 */
	@Override
	public Bitmap getBitmapFromRemoved(int width, int height) {
		return cache.getBitmapFromRemoved(width, height);
	}

	@Override
	public CacheableBitmapDrawable createCacheableBitmapDrawable(
			Bitmap data, String cacheKey, int flags) {
		return cache.createCacheableBitmapDrawable(data, cacheKey, flags);
	}

	@Override
	public Bitmap decodeBitmap(BitmapLruCache.InputStreamProvider isProvider, BitmapFactory.Options decodeOpts) {
		return cache.decodeBitmap(isProvider, decodeOpts);
	}

	/**
	 * The same AtomicInteger object is handed to the delegate, so any size the delegate writes
	 * into it is visible to the caller after the call returns.
	 */
	@Override
	public Bitmap decodeBitmap(BitmapLruCache.InputStreamProvider isProvider, BitmapFactory.Options decodeOpts, AtomicInteger outWrappedInputStreamSize) {
		return cache.decodeBitmap(isProvider, decodeOpts, outWrappedInputStreamSize);
	}

	/**
	 * The dump methods only forward; any output they produce, and where it goes, comes from the
	 * delegate.
	 */
	@Override
	public void dumpMemoryCacheStats() {
		cache.dumpMemoryCacheStats();
	}

	@Override
	public void dumpEnvInfo() {
		cache.dumpEnvInfo();
	}


}
