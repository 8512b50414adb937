// Stand-in for RectLong of a patched Mapbox SDK that no registry serves (the served 0.7.4 lacks it): an
// android.graphics.Rect with long sides, for projected map pixels, which outgrow int at high zoom. The
// tree's PolygonOverlay uses it for its bounds tests.
package com.mapbox.mapboxsdk.views.util;

public class RectLong {
    public long left;
    public long top;
    public long right;
    public long bottom;

    public void set(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Grows the rectangle to take in the point (x, y). */
    public void union(long x, long y) {
        if (x < left) {
            left = x;
        } else if (x > right) {
            right = x;
        }
        if (y < top) {
            top = y;
        } else if (y > bottom) {
            bottom = y;
        }
    }

    public static boolean intersects(RectLong a, RectLong b) {
        return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom;
    }
}
