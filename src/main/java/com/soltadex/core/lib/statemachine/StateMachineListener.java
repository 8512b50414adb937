/*
 * Callbacks for a state machine's progress: entering and leaving a state, a finished transition
 * with its next state, and a failed transition with its EasyTaxiRuntimeException.
 */
package com.soltadex.core.lib.statemachine;

import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;

import org.apache.mina.statemachine.State;

public interface StateMachineListener {

	public void onEnteringState(State state);

	public void onLeavingState(State state);

	public void onTransitionEnd(State state, State nextState);

	public void onTransitionError(State state, EasyTaxiRuntimeException transitionException);
}
