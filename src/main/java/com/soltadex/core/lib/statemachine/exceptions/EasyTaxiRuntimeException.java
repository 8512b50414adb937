/*
 * Abstract base for this package's exceptions: the message doubles as a lookup key, the cause is
 * held in its own field, and the state machine Event can be attached after construction.
 */
package com.soltadex.core.lib.statemachine.exceptions;

import org.apache.mina.statemachine.event.Event;

public abstract class EasyTaxiRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	protected String exeptionKey = null;

	protected Throwable cause = null;
	
	protected Event event= null;

	/**
	 * Leaves the key, message and cause null.
	 */
	protected EasyTaxiRuntimeException() {
	}

	protected EasyTaxiRuntimeException(String key) {
		super(key);
		this.exeptionKey = key;
	}

	protected EasyTaxiRuntimeException(String key, Throwable t) {
		super(key);
		this.exeptionKey = key;
		this.cause = t;
	}

	/**
	 * The cause is never passed to RuntimeException, so this override is what makes the stored
	 * cause visible.
	 */
	@Override
	public Throwable getCause() {
		return cause;
	}

	public String getExceptionKey() {

		return exeptionKey;
	}

	public Event getEvent() {

		return event;
	}

	public void setEvent(Event event) {

		this.event = event;
	}

}
