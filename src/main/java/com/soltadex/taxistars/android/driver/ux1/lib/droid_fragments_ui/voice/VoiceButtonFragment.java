/*
 * Voice button variant that inflates R.layout.voice_button without attaching it to the container;
 * the base fragment then finds voice_button_id in it and drives the pulse and count.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class VoiceButtonFragment extends BaseVoiceButtonFragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.voice_button, container, false);
	}
}
