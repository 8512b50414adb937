/*
 * Stand-in for mina-statemachine's MethodTransition, in place of the copy in the served
 * mina-statemachine 2.2.3 jar (this one comes first on the class path). The tree was written
 * against its own mina (org.apache.mina.statemachine.StateControl and the SingleInQueue and
 * OnlyInEmptyQueue annotations are its files), whose transitions take a null event argument for any
 * parameter that is not primitive: the app's commands pass null on purpose, e.g.
 * syncWithServer(state, null, ...) when the driver has no order, and 2.2.3 fails on it
 * (NullPointerException in match). Only what StateMachineFactory calls: the constructor and doExecute.
 */
package org.apache.mina.statemachine.transition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.mina.statemachine.State;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.event.Event;

/**
 * Calls a method of the handler with, in the order of its parameters, the Event and the
 * StateContext where it asks for them, then the event's arguments that fit.
 */
public class MethodTransition extends AbstractTransition {
	private final Method method;
	private final Object target;

	public MethodTransition(Object eventId, State nextState, Method method, Object target) {
		super(eventId, nextState);
		this.method = method;
		this.target = target;
	}

	@Override
	public boolean doExecute(Event event) {
		Class<?>[] types = method.getParameterTypes();
		Object[] eventArgs = event.getArguments();
		if (types.length > 2 + eventArgs.length)
			return false;
		Object[] args = new Object[types.length];
		int i = 0;
		if (i < args.length && match(types[i], event, Event.class))
			args[i++] = event;
		if (i < args.length && match(types[i], event.getContext(), StateContext.class))
			args[i++] = event.getContext();
		for (int j = 0; i < args.length && j < eventArgs.length; j++) {
			if (match(types[i], eventArgs[j], Object.class))
				args[i++] = eventArgs[j];
		}
		if (args.length > i)
			return false;
		try {
			method.invoke(target, args);
		} catch (InvocationTargetException ite) {
			if (ite.getCause() instanceof RuntimeException)
				throw (RuntimeException) ite.getCause();
			throw new MethodInvocationException(method, ite);
		} catch (IllegalAccessException iae) {
			throw new MethodInvocationException(method, iae);
		}
		return true;
	}

	/** A null argument fits any parameter that is not primitive. */
	private static boolean match(Class<?> paramType, Object arg, Class<?> argType) {
		if (paramType.isPrimitive()) {
			if (arg == null)
				return false;
			Class<?> boxed = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(paramType, 1), 0).getClass();
			return boxed.isInstance(arg);
		}
		return argType.isAssignableFrom(paramType) && (arg == null || paramType.isInstance(arg));
	}
}
