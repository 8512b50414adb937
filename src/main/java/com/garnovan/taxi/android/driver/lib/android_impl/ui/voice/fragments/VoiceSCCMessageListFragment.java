/*
 * Hosts the list of incoming voice messages. Both constructors run init to choose the layout, and
 * once the base fragment has inflated it, onViewInflated finds the list view and registers this
 * fragment as its item-click listener. setAnswerModule keeps a reference to the record-answer
 * fragment supplied by the caller.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class VoiceSCCMessageListFragment extends BaseTSFragment implements AdapterView.OnItemClickListener {
	
	private ListView																																									lstVoiceMessages			= null;
	private VoiceSCCRecordAnswerFragment		      	   															answerFragment				= null;

	public VoiceSCCMessageListFragment() {
		super();
		init();
	}
	
	/**
	 * Injection constructor: hands the preferences, model and state commands to the base fragment,
	 * then init sets the layout id.
	 */
	@Inject
	public VoiceSCCMessageListFragment(IDriverPreferencies   preferencies,
																		 DriverModel                   model,
																		 DriverStatesCommands          commadns) {
		super(preferencies, model, commadns);
		init();
	}
	
	private void init() {
		mLayoutID = R.layout.scc_voice_in_messages_list;
	}	
		
	@Override
	protected void onViewInflated() {
		// Looked up in the root inflated from the layout id chosen in init, so this only works
		// after inflation.
		this.lstVoiceMessages		= (ListView) view.findViewById(R.id.lstVoiceMessages);
		this.lstVoiceMessages.setOnItemClickListener(this);
	}
	
	@Override
	protected void localizeView(View rootView) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void setAnswerModule(VoiceSCCRecordAnswerFragment answerFragment) {
		this.answerFragment = answerFragment;
	}

}
