/*
 * Static helpers that build log-record strings for incoming orders, downloaded orders, location
 * fixes and advertising impressions from the DriverModel and the given inputs. Each helper returns
 * null or an empty string instead of a record when its inputs are missing or formatting fails.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.hardware.GeomagneticField;
import android.location.Location;

import com.soltadex.core.lib.LocSourceBean;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.Date;

public class LogHelpers {

	private final static String LOG_S2DM_NEW_ORDER_TEMPLATE = "new order s2dm: %s %s";
	private final static String LOG_NEW_ORDER_DOWNLOAD_OK_TEMPLATE = "new order id: %s acceptanceTime: %s %s";

	/**
	 * A null message gives an empty string rather than null.
	 */
	public static String getNewOrderS2DMMsg(final DriverModel model, final Message message) {
		String s = "";
		if (message != null) {
			s = String.format(LOG_S2DM_NEW_ORDER_TEMPLATE, message.toString(), getMyState(model));
		}
		return s;
	}

	/**
	 * For example, order 42 with diff 150 gives "new order id: 42 acceptanceTime: 150  my
	 * state:X", with two spaces because getMyState starts with one; a null order prints "null" as
	 * the id.
	 */
	public static String getNewOrderDownloadOKMsg(final DriverModel model, final DriverOrderBean order, final long diff) {
		final String orderId = order == null ? "null" : "" + order.getOrderID();
		return String.format(LOG_NEW_ORDER_DOWNLOAD_OK_TEMPLATE, orderId, "" + diff, getMyState(model));
	}

	/**
	 * The leading space is part of the result, and both a null model and a null state give " my
	 * state: null".
	 */
	public static String getMyState(final DriverModel model) {
		if (model != null && model.getCurrentState() != null) {
			return " my state:" + model.getCurrentState();
		}
		return " my state: null";
	}

	/**
	 * Bit flags ORed into the status field, so both conditions together give 3.
	 */
	private static final int MOCK_LOCATION_ON = 1;
	private static final int GPS_OFF = 2;

	/**
	 * Returns null unless the model, the source bean, its Android location and the driver bean are
	 * all present, and also when any step throws.
	 */
	public static String getLoggablePosition(final DriverModel model, final LocSourceBean locSourceBean, boolean mockLocationOn, boolean gpsOff) {

		if (model != null && locSourceBean != null && locSourceBean.getAndroidLocation() != null) {
			final Location location = locSourceBean.getAndroidLocation();
			if (model.getDriverBean() != null) {
				try {
					// Magnetic declination at the fix's position, altitude and time; the
					// coordinates are narrowed to float as the constructor requires.
					final GeomagneticField gmf = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(), location.getTime());
					int status = 0;
					if (mockLocationOn) {
						status |= MOCK_LOCATION_ON;
					}
					if (gpsOff) {
						status |= GPS_OFF;
					}

					// Fields: personal id, longitude, latitude, accuracy, speed, bearing,
					// provider, declination, status, fix time, current time; a missing accuracy,
					// speed or bearing leaves an empty field, so a record always has 11 fields.
					final StringBuilder ret = new StringBuilder(DriverDataHelper.getDriverPersonalId() + ",");
					ret.append(location.getLongitude() + ",");
					ret.append(location.getLatitude() + ",");
					ret.append((location.hasAccuracy() ? location.getAccuracy() + "" : "") + ",");
					ret.append((location.hasSpeed() ? location.getSpeed() + "" : "") + ",");
					ret.append((location.hasBearing() ? location.getBearing() + "" : "") + ",");
					ret.append(location.getProvider() + ",");
					ret.append(gmf.getDeclination() + ",");
					ret.append(status + ",");
					ret.append(location.getTime() + ",");
					ret.append(System.currentTimeMillis());
					return ret.toString();
				} catch (final Exception e) {
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * The model must not be null. The result is null without a driver bean and "" when formatting
	 * throws; otherwise "date|id|init,imp", where a null timestamp becomes an empty field.
	 */
	public static String formatAdvertisingLogRecord(final DriverModel model, final String adUsedInitTime, final String adImpTime) {
		if (model.getDriverBean() != null) {
			try {
				StringBuilder sb = new StringBuilder();
				sb.append(FormatHelper.DATE_FORMAT.format(new Date(System.currentTimeMillis()))).append("|" + DriverDataHelper.getDriverPersonalId()).append("|");
				sb.append(adUsedInitTime == null ? "" : adUsedInitTime).append(",").append(adImpTime == null ? "" : adImpTime);
				return sb.toString();
			} catch (final Throwable e) {
				return "";
			}
		} else {
			return null;
		}

	}

}
