/*
 * Loads the app's resources through Robolectric and checks that they agree with one another. The
 * language titles, codes and flags must have equal lengths, and the default startup code must be
 * one of the codes. Each code must be lowercase and trimmed, with a drawable flag and a messages
 * asset holding a known key. The second test requires the common sound to start with the RIFF
 * header and the digital font to load as its own typeface.
 */
package com.garnovan.taxi.android.driver.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.garnovan.taxi.android.driver.lib.android_impl.sound.EnumSounds;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The languages, a sound and the taximeter font load from the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest
{
	@Test
	public void eachLanguageHasCodeFlagAndMessages() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		String[] titles = res.getStringArray(R.array.driver_languages);
		String[] codes = res.getStringArray(R.array.driver_languages_codes);
		TypedArray flags = res.obtainTypedArray(R.array.driver_languages_flags);
		assertEquals(titles.length, codes.length);
		assertEquals(titles.length, flags.length());
		assertTrue(Arrays.asList(codes).contains(res.getString(R.string.default_startup_language_code)));
		for (int i = 0; i < codes.length; i++)
		{
			// Codes become asset file names, so they must be lowercase and trimmed; a code such as
			// "EN" would fail here.
			assertEquals(codes[i].trim().toLowerCase(), codes[i]);
			// getResourceId gives -1 when entry i is not a resource reference, and getDrawable
			// would then throw.
			assertNotNull(res.getDrawable(flags.getResourceId(i, -1), null));
			Properties messages = new Properties();
			// Each code needs its own file, lngs/<code>.messages.properties, and open throws if
			// that file is missing.
			try (InputStream in = app.getAssets().open("lngs/" + codes[i] + ".messages.properties"))
			{
				messages.load(in);
			}
			assertNotNull(messages.getProperty("menuProfileChangePasswordButtonConfirm"));
		}
		// A TypedArray must be recycled after use.
		flags.recycle();
	}

	@Test
	public void soundAndFontLoad() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		byte[] head = new byte[4];
		try (InputStream in = app.getResources().openRawResource(EnumSounds.SOUND_COMMON.getSoundRawId()))
		{
			// read may return fewer bytes than asked for, so exactly 4 is required before the
			// header is compared.
			assertEquals(4, in.read(head));
		}
		assertEquals("RIFF", new String(head, "US-ASCII"));
		Typeface digital = ResourcesCompat.getFont(app, R.font.digital);
		assertNotNull(digital);
		// The font must differ from the default typeface, which shows that the font resource
		// really resolved.
		assertNotEquals(Typeface.DEFAULT, digital);
	}
}
