// Stand-in for IBitmapMemoryLruCache of a patched bitmapcache library (uk.co.senab.bitmapcache) that no
// registry serves: the interface the tree's BitmapMemoryLruCacheWrapper implements and hands each call on
// through.
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;

interface IBitmapMemoryLruCache {
    BitmapLruCache.RecyclePolicy getRecyclePolicy();

    CacheableBitmapDrawable put(String url, CacheableBitmapDrawable cbd);

    CacheableBitmapDrawable put(CacheableBitmapDrawable added);

    CacheableBitmapDrawable get(String url);

    CacheableBitmapDrawable remove(String url);

    Bitmap getBitmapFromRemoved(int width, int height);

    void evictAll();

    void trimMemory();

    void dumpMemoryCacheStats();

    void dumpEnvInfo();
}
