/*
 * Voice messaging screen split into a top and a bottom host: once the view is inflated it creates
 * the top panel and the voice main fragment, and it passes each refresh on to both.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.BaseDualHostFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments.VoiceSCCMainFragment;

/**
 * Окно общения с диспетчером посредством голосовых сообщений
 */

public class VoiceFragment extends BaseDualHostFragment
{
	@Override
	protected void onViewInflated() 
	{
		createTopFragment(VoiceTopFragment.class);
		createBottomFragment(VoiceSCCMainFragment.class);
	}
	
	@Override
	public void refresh()
	{
		super.refresh();
		refreshTopFragment();
		refreshBottomFragment();
	}
}
