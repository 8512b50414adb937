/*
 * Lays out the main voice screen as two child fragments: the record/answer panel and the
 * incoming-messages list. Both are created once the view is inflated.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.view.View;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class VoiceSCCMainStateFragment extends BaseTSFragment {

	private VoiceSCCRecordAnswerFragment mVoiceSCCRecordAnswerFragment = null;
	private VoiceSCCMessageExpListFragment mVoiceSCCInMessageListFragment = null;
	
	public VoiceSCCMainStateFragment() {
		super();
		init();
	}
	
	@Inject
	public VoiceSCCMainStateFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mStates) {
		super(mPreferencies, mModel, mStates);
		init();
	}
	
	private void init() {
		// Layout that provides the recordMessageHost and inMessagesHost frames.
		mLayoutID = R.layout.scc_voice_fragment_general;
	}	
	
	@Override
	protected void onViewInflated() {
		// The record/answer panel goes into one host and the incoming-message list into the other.
		mVoiceSCCRecordAnswerFragment = createFragment(VoiceSCCRecordAnswerFragment.class, R.id.recordMessageHost);
		mVoiceSCCInMessageListFragment = createFragment(VoiceSCCMessageExpListFragment.class, R.id.inMessagesHost);
	}	
	
	@Override
	protected void localizeView(View view) {
	}
}
