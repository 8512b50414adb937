/*
 * Single callback with no arguments and no result; implementers define what it does.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public interface IVoiceBack {
	void onVoiceBack();
}
