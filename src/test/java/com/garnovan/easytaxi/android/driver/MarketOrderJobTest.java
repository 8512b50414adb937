package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The dispatcher puts an order on the market (S2D_ORD_MARKET); the driver, free, takes it from the dashboard's list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketOrderJobTest {
	/** drv1 logs in with CA1010AB and goes free, then the given steps. */
	static List<String> freeThen(String... steps) throws IOException {
		List<String> all = new ArrayList<>(Files.readAllLines(Paths.get("src/test/resources/jobs/drv1-free.steps")));
		all.addAll(Arrays.asList(steps));
		return all;
	}

	@Test
	public void marketOrderPushedToTheListIsTaken() throws Exception {
		StartRunner runner = new StartRunner();
		// order 1001 comes from the first template, from 1 Vitosha Blvd
		runner.play(freeThen("server market", "server S2D_ORD_MARKET", "wait 2", "shot market", "pick 1 Vitosha Blvd", "wait 1",
				"shot market-preview", "click orderAcceptButton", "wait 2", "shot market-taken"));
		assertEquals("ORD_DRIVING_TO_CLIENT", runner.state());
		assertEquals(1001, (int) runner.server.order("drv1").getOrderID());
	}
}
