/*
 * Derives trip time, waiting time and distance from a growing GPS track plus a tick counter. Each
 * added point and each tick recomputes the amounts from the whole track and writes them into the
 * inherited context. The track list is kept by reference and exposed with the tick count, so state
 * can be restored through the two-argument constructor.
 */
package com.garnovan.easytaxi.geo.taximeter.impl;

import com.garnovan.easytaxi.geo.taximeter.api.BaseAmountProvider;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.tools.geo.TrackPoint;

import java.io.PrintStream;
import java.util.LinkedList;

public class GPSProvider extends BaseAmountProvider<TrackPoint>{
	/**
	 * Earth radius in metres, so distances come out in metres.
	 */
	private static final double EARTH_RADIUS_METERS = 6366000.0;
	/**
	 * Points at or below this speed count as standing.
	 */
	private static final double MIN_SPEED_IN_MOVE = 0.5;
	/**
	 * Degree difference under which two coordinates count as the same point.
	 */
	private static final double SAMEPOINT_TOLERANCE = 1e-6;

	private static final double DEGREES_PER_RADIAN = 180.0 / Math.PI;

	private int tickCount = 0;

	private LinkedList<TrackPoint> track;
	
	public GPSProvider() {
		this(new LinkedList<TrackPoint>(), 0);
	}

	public GPSProvider(LinkedList<TrackPoint> track, int tickCount) {
		super(new String[]{"TIME_IN_STAY", "TIME_IN_TRIP", "DISTANCE"});
		// A null track becomes an empty list, so later size and get calls work.
		this.track = track == null ? new LinkedList<TrackPoint>() : track;
		this.tickCount = tickCount;
	}

	/**
	 * Spherical law of cosines: the sum is the cosine of the central angle. One degree of latitude
	 * on a meridian gives 6366000 × π/180 ≈ 111107 m.
	 */
	public static double calculateDistanceByAir(double lat1, double lng1, double lat2, double lng2) {
		double thisLatitude = lat1 / DEGREES_PER_RADIAN;
		double thisLongitude = lng1 / DEGREES_PER_RADIAN;
		double thatLatitude = lat2 / DEGREES_PER_RADIAN;
		double thatLongitude = lng2 / DEGREES_PER_RADIAN;

		return EARTH_RADIUS_METERS * Math.acos(Math.cos(thisLatitude) * Math.cos(thisLongitude) * Math.cos(thatLatitude)
				* Math.cos(thatLongitude) + Math.cos(thisLatitude) * Math.sin(thisLongitude) * Math.cos(thatLatitude)
				* Math.sin(thatLongitude) + Math.sin(thisLatitude) * Math.sin(thatLatitude));
	}
	 
	
	/**
	 * distance between two gpsPoint
	 * @param here
	 * @param there
	 * @return distance in meters
	 */
	private static double calculateDistanceByAir(TrackPoint here, TrackPoint there) {
		return calculateDistanceByAir(here.lat, here.lng, there.lat, there.lng);
	}
	
	/**
	 * Both latitude and longitude must differ by less than the tolerance.
	 */
	private static final boolean samePoint(TrackPoint a, TrackPoint b) {
		return (Math.abs(a.getLat() - b.getLat()) < SAMEPOINT_TOLERANCE
				&& Math.abs(a.getLng() - b.getLng()) < SAMEPOINT_TOLERANCE);
	}

	private void updateTrackAmounts() {
		// Trip time comes only from ticks: 90 ticks give 1.5.
		this.mCtx.updateAmount("TIME_IN_TRIP", tickCount/60.0d);
		
		System.out.println("ticks:"+tickCount/60d);
		
		// With an empty track, DISTANCE and TIME_IN_STAY keep their previous values.
		if (track.size() < 1)
			return;
		long timeInStay = 0;
		double distance = 0.0;
		// currentPoint is the last point counted for distance, so skipped points are bridged by
		// one straight segment.
		TrackPoint currentPoint = track.getFirst();
		//dann liegt die erste punkte immer in der moving phase... kann das sein?
		for (int i = 1; i < track.size(); ++i) {
			TrackPoint nextPoint = track.get(i);
			if (nextPoint.speed > MIN_SPEED_IN_MOVE) {
				// A moving point within tolerance adds nothing and does not advance currentPoint.
				if (!samePoint(currentPoint, nextPoint)) {
					distance += calculateDistanceByAir(currentPoint, nextPoint);
					currentPoint = nextPoint;
				}
			} else {
				// Stay time uses the gap from the list predecessor, not from currentPoint.
				TrackPoint lastPoint = track.get(i - 1);
				timeInStay += nextPoint.time - lastPoint.time;
			}
		}
		
		this.mCtx.updateAmount("DISTANCE", distance/1000.0d);
		// Times are milliseconds, so 90000 ms of standing becomes 1.5 minutes.
		this.mCtx.updateAmount("TIME_IN_STAY",  timeInStay / 60000.0d);
	}
	
	/**
	 * Alternative computation: trip time from wall clock since the first point, and with at least
	 * three points, distance and standing time from smoothed per-step distances.
	 */
	private void updateTrackAmounts_old() {
		if (track.size() > 0)
			this.mCtx.updateAmount("TIME_IN_TRIP", (double)(System.currentTimeMillis() - track.getFirst().time) / 60000.0);

		if (track.size() < 3) {
			return;
		}

		double[] avgDistances = new double[track.size()];
		double[] timeDiffs = new double[track.size()];

		TrackPoint lastPoint = track.get(0);
		long lastMeasureTime = lastPoint.getTime();
		for (int i = 1; i < track.size(); ++i) {
			TrackPoint nextPoint = track.get(i);
			double dist;
			if (samePoint(lastPoint, nextPoint))
				dist = 0.0;
			else
				dist = calculateDistanceByAir(lastPoint, nextPoint);
			avgDistances[i] = dist;
			timeDiffs[i] = (nextPoint.getTime() - lastMeasureTime) / 1000;
			lastPoint = nextPoint;
		}

		for (int i = 1; i < avgDistances.length - 1; ++i) {
			// A lone zero step between moving steps takes half the next step: [0,10,0,20] becomes
			// [0,10,10,10], keeping the total.
			if (avgDistances[i] == 0.0 && avgDistances[i + 1] != 0.0 && avgDistances[i - 1] != 0.0) {
				avgDistances[i] = avgDistances[i + 1] / 2;
				avgDistances[i + 1] = avgDistances[i];
			}
		}

		double totalMoved = 0;
		int standingSeconds = 0;

		// Each zero entry, index 0 included, counts as one standing second.
		for (int i = 0; i < avgDistances.length; ++i) {
			if (avgDistances[i] == 0.0) {
				standingSeconds++;
			}
			totalMoved += avgDistances[i];
		}

		this.mCtx.updateAmount("DISTANCE", totalMoved/1000.0d);
		this.mCtx.updateAmount("TIME_IN_STAY",  standingSeconds / 60.0d);
		
	}

	@Override
	protected void doAddSensorData(TrackPoint input) {
		track.add(input);
		// Every point recomputes over the whole track, so cost grows with track length.
		updateTrackAmounts();
	}

	public int getTickCount() {
		return tickCount;
	}
	public LinkedList<TrackPoint> getTrack() {
		return track;
	}

	public void tick() {
		this.tickCount++;
		updateTrackAmounts();
	}
}
