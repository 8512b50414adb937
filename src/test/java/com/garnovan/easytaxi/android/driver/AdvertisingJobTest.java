package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** A busy driver who leaves the screen untouched gets the advertising (drv2's settings: after 10 seconds). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertisingJobTest {
	@Test
	public void advertisingStartsWhenBusyAndUntouched() throws Exception {
		StartRunner runner = new StartRunner();
		runner.play(Files.readAllLines(Paths.get("src/test/resources/jobs/drv2-busy-untouched.steps")));
		assertEquals("DRV_STATE_BUSY", runner.state());
		assertEquals("com.garnovan.taxistars.android.driver.advertising.AdvertisingActivity", runner.opened.getClass().getName());
	}
}
