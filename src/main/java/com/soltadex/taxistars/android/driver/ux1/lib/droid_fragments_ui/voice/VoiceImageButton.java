/*
 * Image variant of the voice button that inflates R.layout.voice_image_button. If that layout's
 * button is not a TextView, the base skips the count text and shows only the color pulse.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class VoiceImageButton extends BaseVoiceButtonFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.voice_image_button, container, false);
    }
}
