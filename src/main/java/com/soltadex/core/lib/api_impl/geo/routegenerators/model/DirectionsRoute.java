package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

import java.util.List;

/**
 * One route of a directions response (JSON): its legs and the encoded polyline of the whole way.
 */
public class DirectionsRoute {
	private List<Leg> legs;
	private Polyline overview_polyline;

	public List<Leg> getLegs() {
		return legs;
	}

	public Polyline getOverview_polyline() {
		return overview_polyline;
	}

	/**
	 * The way between two points of the route.
	 */
	public static class Leg {
		private TextValue distance;
		private TextValue duration;

		/** Meters. */
		public TextValue getDistance() {
			return distance;
		}

		/** Seconds. */
		public TextValue getDuration() {
			return duration;
		}
	}

	/**
	 * A quantity as readable text and as a number.
	 */
	public static class TextValue {
		private String text;
		private int value;

		public String getText() {
			return text;
		}

		public int getValue() {
			return value;
		}
	}

	public static class Polyline {
		private String points;

		public String getPoints() {
			return points;
		}
	}
}
