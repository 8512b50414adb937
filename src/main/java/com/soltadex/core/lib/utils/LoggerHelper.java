/*
 * Contract for log backends: messages and warnings with an optional throwable, plus thread
 * registration.
 */
package com.soltadex.core.lib.utils;

public interface LoggerHelper {

	public void log(String message, Throwable t);

	public void warn(String message, Throwable t);

	public void registerThread(String name);

}
