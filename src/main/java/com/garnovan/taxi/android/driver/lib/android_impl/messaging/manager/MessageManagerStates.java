package com.garnovan.taxi.android.driver.lib.android_impl.messaging.manager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Enum which transition states between different
 * states of Message Manager using method
 * isStateTransitionAllowed(MessageManagerStates nextState)
 * which is defining the graph transition state 
 * e. g. Is allowed transition from IDLE to SENDING
 *
 */
public enum MessageManagerStates {
	/**
	 * Each constant lists the names of the states it may move to. The names must match the
	 * constant names exactly, since checks compare name().
	 */
	IDLE("RECORDING", "SENDING", "PLAYING"),
	RECORDING("SENDING"),
	SENDING("SENDING_ERROR" , "IDLE"),
	SENDING_ERROR("IDLE", "SENDING"),
	PLAYING("IDLE", "SENDING", "SENDING_ERROR"),
	AUTO_PLAY_NEW_IN_MESSAGES("IDLE");


	private Set<String> mNextAllowedStates = new HashSet<String>();

	/**
	 * One state is shared by the whole process and guarded by MUTEX.
	 */
	private static MessageManagerStates mState = IDLE;

	private static final Object MUTEX = new Object();

	//Takes the names of the states this state may move to
	MessageManagerStates(final String ... nextStatesName) {
		if ( nextStatesName != null ) {
			Collections.addAll(mNextAllowedStates, nextStatesName);
		}
	}


	/**
	 * Moving to the current state is always allowed, whatever the list says.
	 */
	boolean isStateTransitionAllowed(final MessageManagerStates nextState) {
		return mNextAllowedStates.contains(nextState.name()) || mState == nextState;
	}

	static boolean changeState(final MessageManagerStates nextState) {
		synchronized (MUTEX ) {
			// A null target is refused and returns false.
			if ( nextState != null && mState.isStateTransitionAllowed(nextState) ) {
				mState = nextState;
				return true;
			}

			return false;
		}
	}

	static MessageManagerStates getState() {
		synchronized(MUTEX) {
			return mState;
		}
	}
	
	static void initState() {
		synchronized (MUTEX) {
			mState = IDLE;
		}
	}
	
	/**
	 * Bypasses the transition graph. A null state is ignored.
	 */
	static void forceToState(final MessageManagerStates state) {
		synchronized (MUTEX) {
			if ( state != null ) {
				mState = state;
			}
		}
	}


	/**
	 * Returns false when states is null or empty.
	 */
	static boolean isStateIn(final MessageManagerStates ... states) {
		synchronized (MUTEX) {
			if (states != null) {
				for (int i = 0; i < states.length; i++) {
					if (mState == states[i]) {
						return true;
					}
				}

				return false;
			} else {
				return false;
			}
		}
	}
};
