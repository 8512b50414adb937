/*
 * Provides one shared sound player, built by Guice from the context and handler, whose constructor
 * passes every EnumSounds entry to the inherited loadSound.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.sound;

import android.content.Context;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.android_impl.sound.AbstractPlaySounds;

@Singleton
public class DriverPlaySound extends AbstractPlaySounds{

	@Inject
	public DriverPlaySound(Context context, Handler handler) {
		super(context, handler, true);
		// A new EnumSounds constant is loaded only if it is added to this list; the two constants
		// sharing one raw resource are each loaded by their own call.
		loadSound(EnumSounds.NEW_CUSTOMER_VOICE_MESSAGE);
		loadSound(EnumSounds.SOUND_COMMON);
		loadSound(EnumSounds.SOUND_NEW_VOICE_MESSAGE);
		loadSound(EnumSounds.SOUND_ORDER_CANCEL_BY_USER);
		loadSound(EnumSounds.SOUND_STATE_NEW_MARKET_ORDER);
		loadSound(EnumSounds.SOUND_STATE_PAYMENT_ENTER_SUM);
		loadSound(EnumSounds.SOUND_CHANGE_AREA);
		loadSound(EnumSounds.SOUND_STATE_PAYMENT_SUCCESSFULL);
		loadSound(EnumSounds.SOUND_DISPATCHING);
	}
}
