package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app starts as the README says: launcher, splash, then the login screen in DRV_STATE_NA. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
	@Test
	public void startsOnTheLoginScreen() throws Exception {
		StartRunner runner = new StartRunner();
		new File("target/start.png").delete();
		runner.play(Files.readAllLines(Paths.get(StartRunner.DEFAULT_STEPS)));
		assertEquals("DRV_STATE_NA", runner.state());
		assertEquals("ActivityLoginWithAccounts", runner.embedded().getClass().getSimpleName());
		assertTrue(new File("target/start.png").length() > 0);
	}
}
