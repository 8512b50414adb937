package com.garnovan.easytaxi.pricing.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PricingHelper {

	/**
	 * Rounds an amount to two decimals, halves up as written: 12.345 gives 12.35.
	 */
	public static double round(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
