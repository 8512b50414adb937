/*
 * Static helpers that return the distance in meters between two points on a sphere, each using its
 * own Earth radius.
 */
package com.soltadex.core.lib.api_impl.geo;

/**
 * Some common utility methods.
 */

public class Common {
    /**
     * Applies the haversine formula with a radius of 6367450 m. The latitude and longitude fields
     * go into sin and cos as they are, so they are read as radians. Equal points give a = 0 and a
     * distance of 0.
     */
    public static double lineDistance(final SimpleLocation from, final SimpleLocation to) {
        double radius = 6367450; // in meters
        double latDeltaRadius = to.latitude - from.latitude;
        double lonDeltaRadius = to.longitude - from.longitude;
        double a = (Math.sin(latDeltaRadius / 2) * Math.sin(latDeltaRadius / 2))
                + (Math.cos(from.latitude) * Math.cos(to.latitude) *
                Math.sin(lonDeltaRadius / 2) * Math.sin(lonDeltaRadius / 2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        return radius * c;
    }

    /**
     * Takes degrees and converts each one to radians by dividing by 180/π. It then applies the
     * spherical law of cosines, acos of the summed terms, and scales the angle by 6366000 m.
     */
    public static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double pk = 180 / Math.PI;
        double a1 = lat_a / pk;
        double a2 = lng_a / pk;
        double b1 = lat_b / pk;
        double b2 = lng_b / pk;
        double t1 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
        double t2 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
        double t3 = Math.sin(a1) * Math.sin(b1);
        double tt = Math.acos(t1 + t2 + t3);
        return 6366000 * tt;
    }
}
