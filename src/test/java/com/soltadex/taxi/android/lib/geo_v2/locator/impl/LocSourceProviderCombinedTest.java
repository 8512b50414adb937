/*
 * Feeds hand-built fixes into LocSourceProviderCombined. It checks that a live fix is passed to
 * the listener and kept, that a later last-known fix is neither passed on nor kept, and that
 * distances are measured from the kept fix.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Location;
import android.location.LocationManager;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocSourceProviderCombinedTest {

	/**
	 * Makes a GPS fix at the given point with accuracy 8 and the current time, then copies its
	 * details into a LocSourceBean with the given reliability type.
	 */
	private static LocSourceBean fix(double lat, double lon, int reliability) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(8);
		location.setTime(System.currentTimeMillis());
		LocSourceBean lsb = new LocSourceBean(lat, lon);
		LocSourceProviderUtils.fillLocDetails(lsb, location, 23, reliability);
		return lsb;
	}

	@Test
	public void liveFixReplacesTheDefaultAndGivesDistances() {
		LocSourceProviderCombined provider = new LocSourceProviderCombined(RuntimeEnvironment.getApplication());
		final List<LocSourceBean> heard = new ArrayList<LocSourceBean>();
		provider.setLocSourceBeanProviderListener(new ILocSourceListener() {
			@Override
			public void onNewLocSourceBean(LocSourceBean locSourceBean) {
				heard.add(locSourceBean);
			}

			@Override
			public void onNewBearing(float f) {
			}
		});

		LocSourceBean live = fix(42.6977, 23.3219, LocSourceBean.LOC_RELIABILITY_TYPE_RL);
		provider.onNewLocSourceBean(live);
		// a last known location never replaces a live one
		provider.onNewLocSourceBean(fix(43.2141, 27.9147, LocSourceBean.LOC_RELIABILITY_TYPE_LKL));

		// Only the live fix reached the listener.
		assertEquals(1, heard.size());
		assertSame(live, provider.getLocSourceBean());
		assertEquals(42.6977, provider.getSimpleLocation().getLatitude(), 0);
		float[] expected = new float[1];
		Location.distanceBetween(42.6977, 23.3219, 42.1354, 24.7453, expected);
		// The provider's distance equals Android's distanceBetween from the live point, cut to
		// whole meters by the long cast.
		assertEquals((long) expected[0], provider.distanceToMeInMeters(new SimpleLocation(42.1354, 24.7453)));
	}
}
