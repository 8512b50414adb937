/*
 * Checks FileHandler rotation with a 300-byte limit and two files. Forcing a rotation on an empty
 * log fires no listener call, writing past the limit rotates once, and forcing again once there is
 * data rotates a second time.
 */
package com.soltadex.core.lib.android_impl.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileHandlerTest {

	private int rotations = 0;

	@Test
	public void rotatesAtTheLimitAndOnForce() throws Exception {
		File dir = Files.createTempDirectory("logs").toFile();
		FileHandler handler = new FileHandler(dir + "/drv_log.txt", 300, 2, true);
		handler.setFormatter(new SimpleFormatter());
		handler.setRotateListener(new OnLogFileRotate() {
			@Override
			public void onLogFileRotate() {
				rotations++;
			}
		});
		handler.forceRotate();
		assertEquals(0, rotations);
		while (rotations == 0) {
			handler.publish(new LogRecord(Level.WARNING, "16|order accepted"));
		}
		// After the first rotation the full log sits in drv_log.txt.1, and a fresh, empty
		// drv_log.txt.0 takes new records.
		assertTrue(new File(dir, "drv_log.txt.1").length() >= 300);
		assertEquals(0, new File(dir, "drv_log.txt.0").length());
		handler.publish(new LogRecord(Level.WARNING, "16|order finished"));
		handler.forceRotate();
		assertEquals(2, rotations);
		// With a count of 2, two rotations still leave just two files in the directory.
		assertEquals(2, dir.list().length);
	}
}
