/*
 * Callback contract that receives a throwable along with the thread it escaped from.
 */
package com.soltadex.core.lib.statemachine;

public interface IDriverStateMachineExceptionHandler {
	
	 void driverStateMachineExceptionHandler(Thread thread, Throwable throwable);

}
