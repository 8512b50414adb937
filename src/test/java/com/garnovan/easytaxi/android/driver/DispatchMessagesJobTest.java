package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;

import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.easytaxi.spx.BaseSound;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Dispatch sends the free driver a voice message (S2D_NEW_MESSAGE): the dashboard's voice button counts it and opens the messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DispatchMessagesJobTest {
	@Test
	public void voiceMessageFromDispatchIsShown() throws Exception {
		StartRunner runner = new StartRunner();
		runner.play(MarketOrderJobTest.freeThen("server S2D_NEW_MESSAGE", "wait 3", "see ( 1 )", "shot message-new", "click voice_button_id",
				"wait 1", "see 1 sec", "shot message-list"));
		// from the driver's call centre, a second of Speex frames as the player takes them
		List<InMessageHolder> in = GuiceIngector.getInstance(MessagesManager.class).getInMessages();
		assertEquals(1, in.size());
		assertEquals("cc@citytaxi.example", in.get(0).getSender());
		assertEquals(50 * BaseSound.SPEEX_FRAME_SIZE, in.get(0).getVoiceData().length);
	}
}
