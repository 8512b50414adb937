package com.soltadex.core.lib.statemachine;

import org.apache.mina.statemachine.context.AbstractStateContext;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.context.StateContextFactory;

/**
 * The state machine's context, whose attributes the model (ModelStateContext) can wipe at once.
 */
public class ClearableStateContext extends AbstractStateContext {

	public void clearAllAttributes() {
		getAttributes().clear();
	}

	/**
	 * Handed to SingletonStateContextLookup, so the machine runs on a ClearableStateContext.
	 */
	public static class Factory implements StateContextFactory {

		@Override
		public StateContext create() {
			return new ClearableStateContext();
		}
	}
}
