/*
 * Static helpers: a sleep that keeps the interrupt status, a shared random generator, fixed-point
 * text formatting for times, distances and two-decimal values, and left padding with spaces.
 */
package com.soltadex.core.lib.utils;

import java.util.Random;

public class U {

	private static Random random = new Random();

	public static void sleep(long value) {
		try {
			Thread.sleep(value);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again after the catch cleared it, so callers can still
			// detect the interruption; the sleep itself ends early.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Returns 0 to max-1; max must be positive or nextInt throws.
	 */
	public static int randomInt(int max) {
		return random.nextInt(max);
	}

	public static String formatTime(long timeMs) {
		return formatTime(timeMs, true);
	}

	/**
	 * 1234 ms gives "1.234", and with votDiff the last digit is dropped, giving "1.23". -5 ms
	 * gives "-0.005", or "-0.00" with votDiff.
	 */
	public static String formatTime(long timeMs, boolean votDiff) {
		StringBuffer sb = new StringBuffer();
		if (timeMs < 0) {
			sb.append("-");
			timeMs = -timeMs;
		}
		long sec = timeMs / 1000;
		long msPart = timeMs % 1000;
		sb.append(sec);
		sb.append(".");
		if (msPart < 10) {
			sb.append("00");
		} else if (msPart < 100) {
			sb.append("0");
		}
		sb.append(msPart);
		String res = sb.toString();
		if (votDiff) {
			res = res.substring(0, res.length() - 1);
		}
		return res;
	}
	
	
	/**
	 * Truncates the float to an int, then splits it by 1000 with zero-padded thousandths, so
	 * 12345.7 becomes "12.345".
	 */
	public static StringBuffer formatDistance(float distance) {
		StringBuffer sb = new StringBuffer();
		int mmDistance = (int)distance;
		long km = mmDistance / 1000;
		long m = mmDistance % 1000;
		sb.append(km);
		sb.append(".");
		if (m < 10) {
			sb.append("00");
		} else if (m < 100) {
			sb.append("0");
		}
		sb.append(m);
		return sb;
	}

	/**
	 * Truncates to hundredths after moving the sign out, so -3.149 becomes "-3.14" and 0.05
	 * becomes "0.05".
	 */
	public static StringBuffer formatPointTwoDigits(double value) {
		StringBuffer sb = new StringBuffer();
		if (value < 0) {
			sb.append("-");
			value = -value;
		}
		int showValue = (int)(value * 100);
		long intPart = showValue / 100;
		long fracPart = showValue % 100;
		sb.append(intPart);
		sb.append(".");
		if (fracPart < 10) {
			sb.append("0");
		}
		sb.append(fracPart);
		return sb;
	}
	
	/**
	 * Left-pads with spaces up to totalWidth; longer values come back unchanged. For example, 42
	 * with width 5 gives "   42".
	 */
	public static String formatLong(long value, int totalWidth) {
		String res = "" + value;
		while (res.length() < totalWidth) {
			res = " " + res;
		}
		return res;
	}
}
