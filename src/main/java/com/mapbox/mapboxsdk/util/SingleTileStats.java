package com.mapbox.mapboxsdk.util;

/**
 * Per-URL counters, updated by TileDownloadsStats while holding its class lock.
 */
class SingleTileStats {
    public final String originalUrl;
    public int counterStarted;
    public int counterCompletedOk;
    public int counterCompletedError;
    public int counterCompletedTotalPngSize;

    public SingleTileStats(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
