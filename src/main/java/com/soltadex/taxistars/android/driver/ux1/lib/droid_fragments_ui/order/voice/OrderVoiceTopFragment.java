/*
 * Builds the top bar of the voice screen through data binding and binds the driver bean taken from
 * mModel. A tap on the back button is reported to the parent fragment as "EVENT_VOICE_HIDE".
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.VoiceTopFragmentBinding;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class OrderVoiceTopFragment extends BaseTSFragment {
    @Override
    public View onCreateView(final LayoutInflater _inflater
                             , final ViewGroup _parent
                             , final Bundle _savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches a fragment's returned view,
        // not the inflater.
        final VoiceTopFragmentBinding voiceTopFragmentBinding = DataBindingUtil.inflate(_inflater,
                R.layout.voice_top_fragment, _parent, false);

        voiceTopFragmentBinding.setDrvBean(mModel.getDriverBean());

        voiceTopFragmentBinding.voiceBackButtonId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                sendEventToParent("EVENT_VOICE_HIDE");
            }
        });

        return voiceTopFragmentBinding.getRoot();
    }

    @Override
    protected void onViewInflated() {
    }
}
