/*
 * Runs each event through the inherited state machine on the caller's thread and reports the
 * transition to an optional listener. handle records the state before the transition, reports
 * leaving it, lets the parent process the event, then reports the transition end with the before
 * and after states. Failures are printed and reported as a transition end plus an error, with
 * other throwables wrapped in EasyTaxiUnknownException; the entering notification follows in every
 * case.
 */
package com.soltadex.core.lib.statemachine;

import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnknownException;

import java.util.Collection;

import org.apache.mina.statemachine.State;
import org.apache.mina.statemachine.StateMachine;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.event.Event;

public class CopuledThreadStateMachine extends StateMachine implements ObservableStateMachine {

	/**
	 * Null until setListener is called; every notify helper checks it first, so events still run
	 * without one but nothing is reported.
	 */
	StateMachineListener listener;

	public CopuledThreadStateMachine(Collection<State> states, String stateContextAttribute) {
		
		super(states, stateContextAttribute);
	}

	@Override
	public void setListener(StateMachineListener listener) {
		this.listener = listener;
	}



	@Override
	public void handle(Event event) {

		// Stays null if reading the context fails, so error reports can carry a null state.
		State currState = null;

		try {

			currState = event.getContext().getCurrentState();
			notifyOnLeaveState(event.getContext());
			super.handle(event);
			notifyTransitionEnd(currState, event.getContext().getCurrentState());

		} catch (EasyTaxiRuntimeException ete){

			ete.printStackTrace();
			notifyTransitionEnd(currState, event.getContext().getCurrentState());
			notifyOnError(currState, ete);
		
		} catch (Throwable e){

			e.printStackTrace();
			notifyTransitionEnd(currState, event.getContext().getCurrentState());
			notifyOnError(currState, new EasyTaxiUnknownException(e));
		}


		notifyOnEnterState(event.getContext());
	}




	private void notifyOnLeaveState(StateContext context) {

		if(listener!=null && context.getCurrentState() != null )
			listener.onLeavingState(context.getCurrentState());
	}

	private void notifyOnEnterState(StateContext context) {

		if(listener!=null && context.getCurrentState() != null )
			listener.onEnteringState(context.getCurrentState());
	}

	private void notifyOnError(State state,EasyTaxiRuntimeException e) {

		if(listener!=null)
			listener.onTransitionError(state, e);
	}

	private void notifyTransitionEnd(State from, State to) {
		
		if(listener != null)
			listener.onTransitionEnd(from, to);
	}




}
