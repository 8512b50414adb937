package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A busy driver who leaves the screen untouched gets the advertising (drv2's settings: after 10
 * seconds); Back while its clip plays ends it, and the launcher is in front again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertisingJobTest {
	@Test
	public void advertisingStartsWhenBusyAndUntouched() throws Exception {
		StartRunner runner = new StartRunner();
		List<String> steps = Files.readAllLines(Paths.get("src/test/resources/jobs/drv2-busy-untouched.steps"));
		runner.launch();
		try {
			// busy, then untouched in short waits (in place of the file's last, long one) until the ad opens: its clip plays 1 s
			runner.steps(steps.subList(0, steps.size() - 1));
			for (int i = 0; i < 40 && runner.opened == null; i++) runner.steps(Arrays.asList("wait 0.5"));
			assertEquals("DRV_STATE_BUSY", runner.state());
			assertEquals("com.garnovan.taxistars.android.driver.advertising.AdvertisingActivity", runner.opened.getClass().getName());
			assertFalse(runner.opened.isFinishing());
			assertFalse(runner.launcher.isResumed());

			runner.steps(Arrays.asList("back"));
			assertTrue(runner.opened.isDestroyed());
			assertTrue(runner.launcher.isResumed());
		} finally {
			runner.stop();
		}
	}
}
