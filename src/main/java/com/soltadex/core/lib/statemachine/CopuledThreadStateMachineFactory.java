/*
 * Lets the parent StateMachineFactory collect the states and transitions from the handlers, then
 * rewraps those states with the start state id in a CopuledThreadStateMachine. Entry and exit
 * handlers come from OnEntry and OnExit.
 */
package com.soltadex.core.lib.statemachine;

import java.lang.annotation.Annotation;

import org.apache.mina.statemachine.StateMachine;
import org.apache.mina.statemachine.StateMachineFactory;
import org.apache.mina.statemachine.annotation.OnEntry;
import org.apache.mina.statemachine.annotation.OnExit;
import org.apache.mina.statemachine.annotation.TransitionAnnotation;

/**
 * Builds a CopuledThreadStateMachine from the @State fields and transition annotations of the
 * handlers, the way StateMachineFactory builds a plain StateMachine.
 */
public class CopuledThreadStateMachineFactory extends StateMachineFactory {

	protected CopuledThreadStateMachineFactory(Class<? extends Annotation> transitionAnnotation) {
		// The transition annotation must carry @TransitionAnnotation, whose value names the event
		// id type; without it getAnnotation gives null and the constructor throws.
		super(transitionAnnotation, transitionAnnotation.getAnnotation(TransitionAnnotation.class).value(), OnEntry.class, OnExit.class);
	}

	public static CopuledThreadStateMachineFactory getInstance(Class<? extends Annotation> transitionAnnotation) {
		return new CopuledThreadStateMachineFactory(transitionAnnotation);
	}

	@Override
	public StateMachine create(String start, Object handler, Object... handlers) {
		return new CopuledThreadStateMachine(super.create(start, handler, handlers).getStates(), start);
	}
}
