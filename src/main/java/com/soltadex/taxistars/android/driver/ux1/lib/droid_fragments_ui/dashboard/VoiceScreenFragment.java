/*
 * Builds the voice screen from a data-bound layout, binds the driver bean from the inherited
 * model, and wires the back button in the nested top section to send "EVENT_VOICE_HIDE" to the
 * parent. Back presses go first to the child fragment in frmSCCVoiceFragment when it is a
 * BaseTSFragment, and otherwise fall to the superclass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.VoiceScreenFragmentBinding;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public class VoiceScreenFragment extends BaseTSFragment
{
    /**
     * Null until onCreateView runs and then holds the inflated layout's binding.
     */
    private VoiceScreenFragmentBinding binding = null;

    public VoiceScreenFragment()
    {
        super();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate( inflater, R.layout.voice_screen_fragment, container, false );
        binding.setDrvBean( mModel.getDriverBean() );

        // The back button lives in the included top layout, so it is reached through the
        // voiceTopFragment binding.
        binding.voiceTopFragment.voiceBackButtonId.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                sendEventToParent( "EVENT_VOICE_HIDE" );
            }
        });

        return binding.getRoot();
    }

    @Override
    protected void onViewInflated()
    {
    }

    @Override
    public boolean onBackPressed()
    {
        Fragment fgm = getChildFragmentManager().findFragmentById( R.id.frmSCCVoiceFragment );
        // A missing child also fails this check, since instanceof is false for null.
        if ( fgm instanceof BaseTSFragment )
        {
            // The child's answer is returned as it is, even when false, and the superclass is not
            // asked in that case.
            return ((BaseTSFragment) fgm).onBackPressed();
        }

        return super.onBackPressed();
    }
}
