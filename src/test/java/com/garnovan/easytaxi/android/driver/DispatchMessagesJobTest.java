package com.garnovan.easytaxi.android.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garnovan.easytaxi.spx.BaseSound;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Dispatch sends the free driver a voice message (S2D_NEW_MESSAGE): the dashboard top bar's voice
 * button counts it and opens the voice screen, where the driver plays it and records his answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowGooglePlayServicesUtilLight.class}, instrumentedPackages = "com.google.android.gms.common", qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DispatchMessagesJobTest {
	@Test
	public void voiceMessageFromDispatchIsPlayedAndAnswered() throws Exception {
		StartRunner runner = new StartRunner();
		runner.play(MarketOrderJobTest.freeThen("server S2D_NEW_MESSAGE", "wait 3", "see ( 1 )", "shot message-new",
				"click voice_button_id", "wait 1", "pick 1 sec", "wait 1", "click imgBtnPlayStop", "wait 2",
				// the driver's answer (the device's microphone gives its 15 seconds at once) goes to
				// dispatch, which passes it on with its next message
				"click imgbtnSend", "wait 2", "server S2D_NEW_MESSAGE", "wait 3", "see 15 sec", "shot message-answer",
				// driving to the client, the order top bar's voice button opens the voice screen
				"back", "wait 1", "server S2D_DRV_NEW_ORDER", "wait 3", "click orderAcceptButton", "wait 2", "click btnBack", "wait 2",
				"click voice_button_id", "wait 2", "see Voice messages", "shot message-order"));
		List<InMessageHolder> in = GuiceIngector.getInstance(MessagesManager.class).getInMessages();
		// the first went through the player to its end
		assertFalse(in.get(1).isWaitForAutoPlaying());
		// the second carries the driver's recording, as the server took it from his message
		assertEquals(15 * 50 * BaseSound.SPEEX_FRAME_SIZE, in.get(0).getVoiceData().length);
	}
}
