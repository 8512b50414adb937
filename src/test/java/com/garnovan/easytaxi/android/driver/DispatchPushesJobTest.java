package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Dispatch's pushes to the free driver: his place in the zone's queue (S2D_DRV_POLYGON_POSITION)
 * shown on the dashboard, a refresh of his data (S2D_REFRESH), and the end of a break that ran
 * out (S2D_DRV_BREAK_TIMEOUT), which logs him out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DispatchPushesJobTest {
	@Test
	public void queuePositionRefreshAndBreakTimeout() throws Exception {
		StartRunner runner = new StartRunner();
		runner.launch();
		try {
			// in the Center zone, the only driver there
			runner.steps(MarketOrderJobTest.freeThen("location 42.6950 23.3250", "wait 5", "server S2D_DRV_POLYGON_POSITION", "wait 2",
					"shot queue-position", "server S2D_REFRESH", "wait 2"));
			assertEquals("1", ((TextView) runner.embedded().findViewById(R.id.txtPositionInQueue)).getText().toString());
			assertEquals("1", ((TextView) runner.embedded().findViewById(R.id.txtQueueCount)).getText().toString());
			assertEquals("DRV_STATE_FREE", runner.state());

			runner.steps(Arrays.asList("click menuLayout", "wait 1", "click inBreak", "wait 2", "server S2D_DRV_BREAK_TIMEOUT", "wait 3",
					"shot break-timeout"));
			assertEquals("DRV_STATE_NA", runner.state());
			assertEquals("ActivityLoginWithAccounts", runner.embedded().getClass().getSimpleName());
			assertEquals("DRV_STATE_NA", runner.server.state("drv1"));
		} finally {
			runner.stop();
		}
	}
}
