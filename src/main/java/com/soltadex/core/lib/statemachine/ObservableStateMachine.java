/*
 * Contract for a state machine that takes a StateMachineListener through a setter.
 */
package com.soltadex.core.lib.statemachine;

public interface ObservableStateMachine {

	public void setListener(StateMachineListener listener);
}
