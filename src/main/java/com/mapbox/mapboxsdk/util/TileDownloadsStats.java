package com.mapbox.mapboxsdk.util;

import com.soltadex.core.lib.utils.L;

import java.util.HashMap;

/**
 * Process-wide download counters, plus per-URL entries keyed by the original URL. The static
 * synchronized methods share the class lock.
 */
public class TileDownloadsStats {

    public static HashMap<String, SingleTileStats> stats = new HashMap<>();
    private static int counterStarted = 0;
    private static int counterCompletedOk = 0;
    private static int counterCompletedTotalPngSize = 0;
    private static int counterCompletedError = 0;
    /**
     * One slot per lastGoodPhase, valid indices 0 to 3.
     */
    private static int[] counterCompletedErrors = new int[4];

    public static synchronized void onTileDownloadStarted(final String originalUrl) {
        counterStarted++;
        getSingleTileStats(originalUrl).counterStarted++;
    }

    public static synchronized void onTileDownloadCompletedOk(final String originalUrl, final int pngSize) {
        counterCompletedOk++;
        counterCompletedTotalPngSize += pngSize;
        getSingleTileStats(originalUrl).counterCompletedOk++;
        getSingleTileStats(originalUrl).counterCompletedTotalPngSize += pngSize;
        flushStats();
    }

    public static synchronized void onTileDownloadCompletedError(final String originalUrl, int lastGoodPhase) {
        // A phase of 4 or more throws before any counter changes. A negative phase fails at the
        // array access, also before any change.
        if (lastGoodPhase >= counterCompletedErrors.length) {
            throw new RuntimeException("(lastGoodPhase > counterCompletedErrors.length) [" + lastGoodPhase + " / " + counterCompletedErrors.length + "]");
        }
        counterCompletedErrors[lastGoodPhase]++;
        counterCompletedError++;
        getSingleTileStats(originalUrl).counterCompletedError++;
        flushStats();
    }

    /**
     * Creates the entry on first sight of a URL, so the map gains one entry per distinct URL.
     */
    private static synchronized SingleTileStats getSingleTileStats(final String originalUrl) {
        SingleTileStats singleTileStats = stats.get(originalUrl);
        if (singleTileStats == null) {
            singleTileStats = new SingleTileStats(originalUrl);
            stats.put(originalUrl, singleTileStats);
        }
        return singleTileStats;
    }

    public static void flushStats() {
    }

    public static void dumpEnvInfo() {
        int diffUrls = stats.size();
        // Started minus finished, i.e. downloads still in progress. Example: 10 started, 7 ok and
        // 1 error gives 2.
        int inProgress = counterStarted - (counterCompletedOk + counterCompletedError);
        L.warn("[TileDownloadsStats] started: " + counterStarted + ", completed: " + counterCompletedOk + ", size: " + counterCompletedTotalPngSize + ", errors: [" + counterCompletedErrors[0] + " / " + counterCompletedErrors[1] + " / " + counterCompletedErrors[2] + " / " + counterCompletedErrors[3] + "] , in progress: " + inProgress + ", diff urls: " + diffUrls);
    }
}
