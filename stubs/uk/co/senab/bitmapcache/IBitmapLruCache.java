// Stand-in for IBitmapLruCache of a patched bitmapcache library (uk.co.senab.bitmapcache) that no registry
// serves: the interface the tree's BitmapLruCacheWrapper implements and hands each call on through. The
// BitmapLruCache that Mapbox 0.7.4 carries has these members but does not implement this interface.
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public interface IBitmapLruCache {
    boolean isDiskCacheEnabled();

    boolean isMemoryCacheEnabled();

    CacheableBitmapDrawable putInMemoryCache(String url, Bitmap data);

    CacheableBitmapDrawable putInMemoryCache(String url, Bitmap data, boolean ensureFreshCopy);

    CacheableBitmapDrawable putInMemoryCache(String url, CacheableBitmapDrawable data);

    CacheableBitmapDrawable putInDiskCache(String url, Bitmap data);

    CacheableBitmapDrawable putInDiskCache(String url, CacheableBitmapDrawable data);

    CacheableBitmapDrawable put(String url, InputStream inputStream);

    CacheableBitmapDrawable put(String url, Bitmap bitmap);

    CacheableBitmapDrawable put(String url, Bitmap bitmap, byte[] rawData);

    CacheableBitmapDrawable put(String url, InputStream inputStream, BitmapFactory.Options decodeOpts);

    CacheableBitmapDrawable put(String url, byte[] rawData, BitmapFactory.Options decodeOpts);

    void removeFromMemoryCache(String url);

    void removeFromDiskCache(String url);

    void remove(String url);

    void purgeMemoryCache();

    void purgeDiskCache();

    boolean containsInMemoryCache(String url);

    boolean containsInDiskCache(String url);

    boolean contains(String url);

    CacheableBitmapDrawable getFromMemoryCache(String url);

    CacheableBitmapDrawable getFromDiskCache(String url, BitmapFactory.Options decodeOpts);

    CacheableBitmapDrawable get(String url);

    Bitmap getBitmapFromRemoved(int width, int height);

    CacheableBitmapDrawable createCacheableBitmapDrawable(Bitmap data, String cacheKey, int flags);

    Bitmap decodeBitmap(BitmapLruCache.InputStreamProvider isProvider, BitmapFactory.Options decodeOpts);

    Bitmap decodeBitmap(BitmapLruCache.InputStreamProvider isProvider, BitmapFactory.Options decodeOpts,
            AtomicInteger outWrappedInputStreamSize);

    void dumpMemoryCacheStats();

    void dumpEnvInfo();
}
