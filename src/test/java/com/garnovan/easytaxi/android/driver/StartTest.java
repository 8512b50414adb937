/*
 * Runs the app under Robolectric with native graphics on a landscape 640x360dp screen, fed by
 * StartRunner step scripts. The first test replays the default step file and checks the resulting
 * driver state, the embedded activity and the written screenshot. The second opens the map test
 * activity directly and compares screenshot pixels with the tile image.
 */
package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app starts as the README says: launcher, splash, then the login screen in DRV_STATE_NA; the
 * map test activity shows the stand-in's tile in its red frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
	@Test
	public void startsOnTheLoginScreen() throws Exception {
		StartRunner runner = new StartRunner();
		// Removing the old screenshot first means the length check below only passes if this run
		// wrote it.
		new File("target/start.png").delete();
		// Each line of the default steps file is one step command.
		runner.play(Files.readAllLines(Paths.get(StartRunner.DEFAULT_STEPS)));
		assertEquals("DRV_STATE_NA", runner.state());
		assertEquals("ActivityLoginWithAccounts", runner.embedded().getClass().getSimpleName());
		assertTrue(new File("target/start.png").length() > 0);
	}

	@Test
	public void mapTestActivityShowsTheStandInTile() throws Exception {
		new File("target/maptest.png").delete();
		// The "shot maptest" step writes target/maptest.png, which is why that file is deleted
		// above and decoded below.
		new StartRunner().play(Arrays.asList("start com.garnovan.MapBoxTestActivity", "wait 3", "shot maptest"));
		Bitmap shot = BitmapFactory.decodeFile("target/maptest.png");
		// The tile's top-left pixel is the expected colour for the map's centre.
		int tile = BitmapFactory.decodeFile("stubs/com/garnovan/easytaxi/server/tile.png").getPixel(0, 0);
		assertEquals(Color.RED, shot.getPixel(5, shot.getHeight() - 5)); // the frame, below the action bar
		// Comparing hex strings makes a failure show both ARGB values readably.
		assertEquals(Integer.toHexString(tile), Integer.toHexString(shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2)));
	}
}
