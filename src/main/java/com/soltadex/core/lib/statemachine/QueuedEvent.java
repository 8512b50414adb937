package com.soltadex.core.lib.statemachine;

import java.lang.reflect.Method;

import org.apache.mina.statemachine.annotation.OnlyInEmptyQueue;
import org.apache.mina.statemachine.annotation.SingleInQueue;
import org.apache.mina.statemachine.context.StateContext;
import org.apache.mina.statemachine.event.Event;
import org.apache.mina.statemachine.event.EventFactory;

/**
 * An event that carries the queue rules of the command it was made from: SingleInQueue and
 * OnlyInEmptyQueue on the method of the commands interface. DecopuledThreadStateMachine applies
 * them; a plain Event has neither rule.
 */
public class QueuedEvent extends Event {

	private final boolean singleInQueue;
	private final boolean onlyInEmptyQueue;

	public QueuedEvent(StateContext context, Method method, Object[] arguments) {
		super(method.getName(), context, arguments);
		singleInQueue = method.isAnnotationPresent(SingleInQueue.class);
		onlyInEmptyQueue = method.isAnnotationPresent(OnlyInEmptyQueue.class);
	}

	public static boolean isSingleInQueue(Event event) {
		return event instanceof QueuedEvent && ((QueuedEvent) event).singleInQueue;
	}

	public static boolean isOnlyInEmptyQueue(Event event) {
		return event instanceof QueuedEvent && ((QueuedEvent) event).onlyInEmptyQueue;
	}

	/**
	 * Handed to StateMachineProxyBuilder.setEventFactory, so each call on the proxy becomes a
	 * QueuedEvent named after the method.
	 */
	public static class Factory implements EventFactory {

		@Override
		public Event create(StateContext context, Method method, Object[] arguments) {
			return new QueuedEvent(context, method, arguments);
		}
	}
}
