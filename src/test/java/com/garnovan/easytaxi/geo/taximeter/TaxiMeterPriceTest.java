package com.garnovan.easytaxi.geo.taximeter;

import static org.junit.Assert.assertEquals;

import com.garnovan.easytaxi.test.pricing.TariffTest;
import com.garnovan.easytaxi.tools.TariffHelper;
import com.garnovan.easytaxi.tools.geo.TrackPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaxiMeterPriceTest {

	@Test
	public void priceOfShortTrack() throws Exception {
		TaxiMeter meter = new TaxiMeter(TariffHelper.getOrderTariff(TariffTest.createTariff(), new Date()), null, 1);
		meter.startTrip();
		// Only the initial fare (150) so far, raised to the minimum price.
		assertEquals(300, meter.getPrice());

		// Two minutes standing, then two moving steps of 0.009 degrees north:
		// 6366000 m * 0.009 * pi / 180 = 999.97 m each, 1.99994 km in all.
		meter.addTrackPoint(new TrackPoint(42.0, 23.0, 0L, 0f));
		meter.addTrackPoint(new TrackPoint(42.0, 23.0, 60000L, 0f));
		meter.addTrackPoint(new TrackPoint(42.0, 23.0, 120000L, 0f));
		meter.addTrackPoint(new TrackPoint(42.009, 23.0, 180000L, 10f));
		meter.addTrackPoint(new TrackPoint(42.018, 23.0, 240000L, 10f));
		// 150 + 1.99994 * 90 + 2 * 30 = 389.99
		assertEquals(390, meter.getPrice());

		// One extra luggage, set by the driver: + 100
		meter.setAmount("EXTRA_LUGGAGE", 1);
		assertEquals(490, meter.getPrice());
		meter.finish();
	}

	@Test
	public void checkPointKeepsItsAmounts() throws Exception {
		TaxiMeter meter = new TaxiMeter(TariffHelper.getOrderTariff(TariffTest.createTariff(), new Date()), null, 1);
		meter.startTrip();
		meter.addTrackPoint(new TrackPoint(42.0, 23.0, 0L, 0f));
		meter.addTrackPoint(new TrackPoint(42.009, 23.0, 60000L, 10f));
		CheckPoint cp = meter.createCheckPoint("checkpoint");
		java.util.Map<String, Double> amounts = new java.util.HashMap<String, Double>(cp.getmCtx().getCtx());
		// the trip goes on past the checkpoint: its amounts stay those of its price
		meter.addTrackPoint(new TrackPoint(42.018, 23.0, 120000L, 10f));
		assertEquals(amounts, cp.getmCtx().getCtx());
		meter.finish();
	}
}
