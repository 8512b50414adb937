/*
 * Hosts the voice screens in one frame and switches its child fragment by state name: the
 * destination list, the operator list, or the main screen. Child fragments ask for a switch by
 * sending one of the three state names as an event. onEvent passes those names to setState, which
 * leads to onStateChanged. The main state is set each time the view is inflated.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Map;

public class VoiceSCCMainFragment extends BaseTSWithINternalStatesFragment {
	/**
	 * The two list states and the main state; each name is also accepted as an event by onEvent.
	 */
	public static final String VOICE_STATE_SCC_DESTINATION_LIST = "VOICE_STATE_SCC_DESTINATION_LIST";
	public static final String VOICE_STATE_SCC_OPERATOR_LIST = "VOICE_STATE_SCC_OPERATOR_LIST";
	
	public static final String VOICE_STATE_SCC_MAIN = "VOICE_STATE_SCC_MAIN";
	
	
	public VoiceSCCMainFragment() {
		super(VOICE_STATE_SCC_MAIN);
		init();		
	}
	
	@Inject
	public VoiceSCCMainFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mStates) {
		super(mPreferencies, mModel, mStates, VOICE_STATE_SCC_MAIN);
		init();		
	}
	
	
	private void init() {
		// Layout whose single frame, hostSingleFrame, holds the child for the current state.
		mLayoutID = R.layout.single_frame_host;
	}
	
	
	@SuppressWarnings("unused")
	@Override
	protected void onStateChanged(String newState) {
		// Each state places a different child in hostSingleFrame. Any other state, including
		// VOICE_STATE_SCC_MAIN, shows VoiceSCCMainStateFragment. The returned fragments are not
		// kept.
		if (VOICE_STATE_SCC_DESTINATION_LIST.equals(newState)) {
			VoiceSCCDestinationListFragment mVoiceSCCDestinationListFragment = 
					createFragment(VoiceSCCDestinationListFragment.class, R.id.hostSingleFrame);
		} else if (VOICE_STATE_SCC_OPERATOR_LIST.equals(newState)) {
			VoiceSCCListFragment voiceSCCListFragment = 
					createFragment(VoiceSCCListFragment.class, R.id.hostSingleFrame);
		} else {
			VoiceSCCMainStateFragment voiceSCCDestinationListFragment = createFragment(VoiceSCCMainStateFragment.class, R.id.hostSingleFrame);
		}
	}
	
		
	@Override
	protected void onViewInflated() {	
		// Starts on the main screen each time the view is inflated.
		setState(VOICE_STATE_SCC_MAIN);
	}
	
	

	@Override
	public void onEvent(String event, Map<String, Object> data) {
		// Navigation events from children, such as the operator-list request from the destination
		// list, become state changes; all other events go to the base class.
		if (VOICE_STATE_SCC_DESTINATION_LIST.equals(event) || 
			VOICE_STATE_SCC_OPERATOR_LIST.equals(event) ||
			VOICE_STATE_SCC_MAIN.equals(event)) {
			setState(event);
		} else {
			super.onEvent(event, data);
		}
	}
}
