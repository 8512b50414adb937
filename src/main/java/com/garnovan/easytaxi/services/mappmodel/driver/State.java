/*
 * Wraps one public state string that is read and written directly, with no accessors.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class State {
	public String state;
	public State() {
	}
	
	public State(String state) {
		super();
		this.state = state;
	}
	
}
