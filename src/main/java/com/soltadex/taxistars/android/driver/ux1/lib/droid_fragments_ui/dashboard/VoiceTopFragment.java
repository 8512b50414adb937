/*
 * Inflates the top bar of the voice screen, binds the driver bean from the inherited model, and
 * makes its back button send "EVENT_VOICE_HIDE" to the parent.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.VoiceTopFragmentBinding;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class VoiceTopFragment extends BaseTSFragment
{
    public VoiceTopFragment()
    {
        super();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The binding stays local because nothing uses it after the view is built.
        VoiceTopFragmentBinding binding = DataBindingUtil.inflate( inflater, R.layout.voice_top_fragment, container, false );
        binding.setDrvBean( mModel.getDriverBean() );

        binding.voiceBackButtonId.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                sendEventToParent( "EVENT_VOICE_HIDE" );
            }
        });

        return binding.getRoot();
    }

    /**
     * Nothing to do here, because all setup happens in onCreateView.
     */
    @Override
    protected void onViewInflated()
    {

    }
}
