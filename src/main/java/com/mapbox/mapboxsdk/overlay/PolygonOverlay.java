package com.mapbox.mapboxsdk.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.views.MapView;
import com.mapbox.mapboxsdk.views.util.Projection;
import com.mapbox.mapboxsdk.views.util.RectLong;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the points as one stroked path. Points are stored as latitude/longitude and converted in
 * place to projected map pixels the first time they are drawn.
 */
public class PolygonOverlay extends Overlay {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = "PathOverlay";

    // ===========================================================
    // Fields
    // ===========================================================

    /**
     * Paint settings.
     */
    protected Paint mPaint = new Paint();

    /**
     * Stores points, converted to the map projection.
     */
    private ArrayList<PointF> mPoints;

    /**
     * Number of points that have precomputed values.
     */
    private int mPointsPrecomputed;

    /**
     * Temporary calculation variables.
     */
    private final Path mPath = new Path();
    private final PointF mTempPoint1 = new PointF();
    private final PointF mTempPoint2 = new PointF();

    /**
     * To avoid allocations during onDraw.
     */
    private final RectLong mLineBounds = new RectLong();

    private boolean mOptimizePath = true;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * Creates a polygon overlay with a semi-transparent blue color and 4 pixel width. To
     * change these properties use Overlay.getPaint().
     *
     * @see #getPaint()
     */
    public PolygonOverlay() {
        // Alpha must be set after the colour, because setColor also replaces the alpha.
        this.mPaint.setColor(Color.BLUE);
        this.mPaint.setAlpha(50);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStrokeWidth(4.0f);
        this.mPaint.setStyle(Paint.Style.STROKE);
        clearPath();
    }

    /**
     * Creates an overlay with the specified color and stroke width.
     *
     * @param color
     * @param strokeWidth the width of the polygon in pixels.
     */
    public PolygonOverlay(final int color, final float strokeWidth) {
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth(strokeWidth);
        this.mPaint.setStyle(Paint.Style.STROKE);

        // Creates the point list; without it mPoints stays null and adding points fails.
        clearPath();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public Paint getPaint() {
        return this.mPaint;
    }

    public PolygonOverlay setPaint(final Paint mPaint) {
        this.mPaint = mPaint;

        return this;
    }

    /**
     * Clears the polygon, removing all points.
     */
    public void clearPath() {
        // Resets the precomputed count with the list, so draw converts the new points from index
        // 0.
        this.mPoints = new ArrayList<>();
        this.mPointsPrecomputed = 0;
    }

    /**
     * Adds the given point to the polygon.
     * The points get connected in the order they are added.
     *
     * @param pt
     */
    private void addPoint(final LatLng pt) {
        addPoint(pt.getLatitude(), pt.getLongitude());
    }

    /**
     * Adds a point given by latitude and longitude.
     *
     * @param latitude
     * @param longitude
     */
    private void addPoint(final double latitude, final double longitude) {
        // Latitude goes in x and longitude in y. draw later overwrites both with projected pixels.
        this.mPoints.add(new PointF((float) latitude, (float) longitude));
    }

    public void addPoints(final LatLng... points) {
        for (final LatLng point : points) {
            addPoint(point);
        }
    }

    public void addPoints(final List<LatLng> points) {
        for (final LatLng point : points) {
            addPoint(point);
        }
    }

    public void removeAllPoints() {
        this.mPoints.clear();
        this.mPointsPrecomputed = 0;
    }

    public int getNumberOfPoints() {
        return this.mPoints.size();
    }

// ===========================================================
// Methods from SuperClass/Interfaces
// ===========================================================

    @Override
    public void draw(final Canvas c, final MapView mapView, final boolean shadow) {
        final int size = this.mPoints.size();

        // The shadow pass and polygons with fewer than two points draw nothing.
        if (shadow || size < 2) {
            return;
        }

        final Projection projection = mapView.getProjection();

        // precompute new points to the intermediate projection.
        {
            // Converts only points added since the last draw. Conversion overwrites the point, so
            // each point must be converted exactly once.
            while (this.mPointsPrecomputed < size) {
                final PointF pt = this.mPoints.get(this.mPointsPrecomputed);
                Projection.toMapPixelsProjected(pt.x, pt.y, pt);
                this.mPointsPrecomputed++;
            }
        }

        // Screen bounds in the same projected units as the points, so the intersection tests
        // compare like with like.
        final Rect screen = projection.fromPixelsToProjected(projection.getScreenRect());
        final RectLong screenRect = new RectLong();
        screenRect.set(screen.left, screen.top, screen.right, screen.bottom);

        final Path path = this.mPath;
        path.rewind();

        PointF lastPoint = null;
        PointF moveTo = null;
        // As we want to avoid creating new objects inside onDraw, we reuse existing
        // ones.
        boolean forceMoveTo = !mOptimizePath;

        {
            PointF tempPoint1 = this.mTempPoint1;
            PointF tempPoint2 = this.mTempPoint2;

            // Walks the points from last to first, starting at the last point.
            moveTo = this.mPoints.get(size - 1);

            mLineBounds.set((long) moveTo.x, (long) moveTo.y, (long) moveTo.x,
                    (long) moveTo.y);

            for (int i = size - 2; 0 <= i; i--) {
                final PointF point = this.mPoints.get(i);
                mLineBounds.union((long) point.x, (long) point.y);

                // A segment whose bounds miss the screen is skipped. The next visible segment then
                // starts a new subpath from this point.
                if (mOptimizePath && !RectLong.intersects(screenRect, mLineBounds)) {
                    mLineBounds.set((long) point.x, (long) point.y, (long) point.x, (long) point.y);
                    moveTo = point;
                    lastPoint = null;
                    continue;
                }

                if (null == lastPoint) {
                    // We need to "move" to the location we have from the previous intersection
                    lastPoint = projection.toMapPixelsTranslated(moveTo, tempPoint1);
                    path.moveTo(lastPoint.x, lastPoint.y);
                }

                final PointF tmp = projection.toMapPixelsTranslated(point, tempPoint2);

                // skip this point, too close to previous point
                if (1 >= Math.abs(tmp.x - lastPoint.x) + Math.abs(tmp.y - lastPoint.y)) {
                    continue;
                }

                path.lineTo(tmp.x, tmp.y);

                // lastPoint is mTempPoint1 and tmp is mTempPoint2, which the next point
                // overwrites. So the values are copied instead of the reference.
                lastPoint.x = tmp.x;
                lastPoint.y = tmp.y;

                moveTo = point;

                if (!mOptimizePath) {
                    continue;
                }

                forceMoveTo = true;

                // Restarts the bounds at this point so the next segment is tested on its own.
                mLineBounds.set((long) point.x, (long) point.y, (long) point.x, (long) point.y);
            }

            if (!mOptimizePath) {
                // Without optimisation the bounds span the whole polygon, which is drawn only if
                // that box meets the screen.
                forceMoveTo = RectLong.intersects(screenRect, mLineBounds);
            }
        }

        if (forceMoveTo) {
            // Saved and restored so the scaled width does not compound across draws.
            final float originalStrokeWidth = mPaint.getStrokeWidth();
            // Decrease strokeWidth, when we zoom in
            mPaint.setStrokeWidth(originalStrokeWidth / mapView.getScale());

            mPaint.setStyle(Paint.Style.STROKE);

            c.drawPath(path, this.mPaint);
            this.mPaint.setStrokeWidth(originalStrokeWidth);
        }
    }

    /**
     * When false, every segment is added, and the path is drawn only if the polygon's overall
     * bounds meet the screen.
     */
    public void setOptimizePath(boolean optimizePath) {
        mOptimizePath = optimizePath;
    }
}
