/*
 * Immutable latitude and longitude pair that the map interface uses instead of a library type; its
 * value equality lets it serve as a hash key.
 */
package com.garnovan.taxi.android.lib.map;

public class MapLatLng {
    public final double latitude;
    public final double longitude;

    public MapLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject instanceof MapLatLng) {
            MapLatLng other = (MapLatLng) otherObject;
            // Exact double comparison, so 0.0 equals -0.0 and a NaN coordinate never equals
            // itself.
            return (latitude == other.latitude && longitude == other.longitude);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * hashOf(latitude) + hashOf(longitude);
    }

    private static int hashOf(double value) {
        // 0.0 and -0.0 compare equal above, so they must hash alike.
        long bits = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
        // Folds the 64-bit pattern into an int the same way Double.hashCode does.
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "MapLatLng [" + latitude + ", " + longitude + "]";
    }
}
