/*
 * Shows incoming voice messages in an expandable list whose adapter tracks the message to play.
 * The click handler and the new-message handler both keep at most one group expanded, and that
 * group matches the adapter's to-play message. When MessagesManager reports new messages while
 * idle, the list is reloaded and the previously selected message is re-expanded if it is still
 * present. Manager state changes go straight to the adapter. The fragment listens only between
 * onResume and onPause.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.inject.Inject;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.IMessageManagerChangeListener;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.InMessageHolder;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessageManagerStates;
import com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager.MessagesManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class VoiceSCCMessageExpListFragment extends BaseTSFragment implements ExpandableListView.OnGroupClickListener, IMessageManagerChangeListener {
	
	private ExpandableListView lstVoiceMessages = null;
	
	@Inject
	private VoiceMessagesExpListAdapter mAdapter = null;
	
	@Inject
	private MessagesManager mMessageManager = null;
	
	public VoiceSCCMessageExpListFragment() {
		super();
		init();
	}
	
	@Inject
	public VoiceSCCMessageExpListFragment(IDriverPreferencies mPreferencies, DriverModel mModel, DriverStatesCommands mStates) {
		super(mPreferencies, mModel, mStates);
		init();
	}
	
	private void init() {
		mLayoutID = R.layout.scc_voice_in_messages_exp_list;
	}	
	
	@Override
	protected void onViewInflated() {
		lstVoiceMessages = (ExpandableListView)view.findViewById(R.id.lstVoiceMessages);
		
		lstVoiceMessages.setAdapter(mAdapter);
		
		lstVoiceMessages.setOnGroupClickListener(this);
		
		// The header is visible only when the is_tablet boolean resource is true.
		if (getResources().getBoolean(R.bool.is_tablet)) {
			view.findViewById(R.id.inMessagesHeader).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.inMessagesHeader).setVisibility(View.GONE);
		}
		
		// Loads the manager's current incoming messages into the adapter.
		mAdapter.setInMessages(mMessageManager.getInMessages());
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		mMessageManager.removeChangeListeners(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mMessageManager.addChangeListeners(this);
		// Redraws the list from the adapter's current data after the listener is re-added.
		mAdapter.notifyDataSetChanged();
	}
	
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (parent.isGroupExpanded(groupPosition)) {
			mAdapter.setToPlay(null);
			parent.collapseGroup(groupPosition);
		} else {
			InMessageHolder newMessage = mAdapter.getGroup(groupPosition);
			if (newMessage != null) {
				mAdapter.setToPlay(null);
				int groupCount = mAdapter.getGroupCount();

				for (int i = 0; i < groupCount; i++) {
					if (i == groupPosition) {
						if (!parent.isGroupExpanded(i)) {
							mAdapter.setToPlay(newMessage);
							parent.expandGroup(i);
						}
					} else {
						if (parent.isGroupExpanded(i)) {
							parent.collapseGroup(i);
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public void onMessangeManagerNewMessage() {
		runOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				// Only acts while the manager is IDLE; while recording, sending or playing, this
				// call changes nothing.
				if (mMessageManager.getState() == MessageManagerStates.IDLE) {
					// Keeps the to-play message before reloading, then finds it again by identity.
					// For example, a message at group 0 that ends up third after the reload is
					// found at 2, and only group 2 is expanded. If the message is gone, -1
					// collapses every group.
					InMessageHolder holderToExpand = mAdapter.getToPlay();
					mAdapter.setInMessages(mMessageManager.getInMessages());
					int userPosition = getPositionByMessage(holderToExpand);
					if (userPosition < 0) {
						proccessGroup(-1);
					} else {
						proccessGroup(userPosition);
						mAdapter.setToPlay(mAdapter.getGroup(userPosition));												
					}					
				}
			}
		});
	}

	@Override
	public void onStateChanged(MessageManagerStates whatChanged) {
		// State changes are only forwarded to the adapter; no views are changed here.
		mAdapter.onStateChanged(whatChanged);
	}
	
	/**
	 * Linear search by reference equality (==); returns -1 for null or when the message is not
	 * found.
	 */
	private int getPositionByMessage(InMessageHolder toExpand) {
		int result = -1;
		if (toExpand != null) {
			int groupCount = mAdapter.getGroupCount();
			for (int i=0; i<groupCount; i++) {
				if (toExpand == mAdapter.getGroup(i)) {
					result = i;
					break;
				}
			}
		}
		return result;
	}
	
	// Expands only the group at the given position and collapses all others
	private void proccessGroup(int position) {
		int groupCount = mAdapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			if (i == position) {
				if (!lstVoiceMessages.isGroupExpanded(i)) {
					lstVoiceMessages.expandGroup(i);
				}
			} else {
				if (lstVoiceMessages.isGroupExpanded(i)) {
					lstVoiceMessages.collapseGroup(i);
				}
			}
		}
	}
	
	
	
}
