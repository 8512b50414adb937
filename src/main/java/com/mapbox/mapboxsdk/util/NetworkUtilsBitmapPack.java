package com.mapbox.mapboxsdk.util;

import android.graphics.Bitmap;

/**
 * Keeps a bitmap together with its original image bytes.
 */
public class NetworkUtilsBitmapPack {
    public final Bitmap bitmap;
    public final byte[] originalImageData;

    public NetworkUtilsBitmapPack(Bitmap bitmap, byte[] originalImageData) {
        this.bitmap = bitmap;
        this.originalImageData = originalImageData;
    }
}
