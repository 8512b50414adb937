/*
 * Lists the driver app's sounds, each pairing a raw audio resource id with a sound id that stays
 * -1 until setSoundId stores one through the ISoundEntity accessors.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.sound;

import com.soltadex.core.lib.api.sound.ISoundEntity;
import com.garnovan.taxi.android.driver.lib.R;

public enum EnumSounds implements ISoundEntity {

	SOUND_DISPATCHING(R.raw.sound_dispatching),
	/**
	 * This constant and SOUND_STATE_PAYMENT_ENTER_SUM point to the same raw file, so they play
	 * alike but each keeps its own sound id.
	 */
	SOUND_ORDER_CANCEL_BY_USER(R.raw.sound_cancel_and_payment),
	SOUND_STATE_PAYMENT_ENTER_SUM(R.raw.sound_cancel_and_payment),
	SOUND_STATE_PAYMENT_SUCCESSFULL(R.raw.sound_payment_successfull),
	SOUND_STATE_NEW_MARKET_ORDER(R.raw.sound_new_market_order),
	SOUND_COMMON(R.raw.sound_common),
	SOUND_NEW_VOICE_MESSAGE(R.raw.new_voice_msg_notify),
	SOUND_CHANGE_AREA(R.raw.sound_change_area),
	NEW_CUSTOMER_VOICE_MESSAGE(R.raw.new_customer_voice_message);

	private int rawId = -1;
	/**
	 * Mutable state on an enum constant, so one stored value is seen by every user of that
	 * constant in the process.
	 */
	private int soundId = -1;

	private EnumSounds(int rawId) {
		this.rawId = rawId;
	}

	@Override
	public void setSoundId(int id) {
		this.soundId = id;
	}

	@Override
	public int getSoundId() {
		return soundId;
	}

	@Override
	public int getSoundRawId() {
		return this.rawId;
	}

}
