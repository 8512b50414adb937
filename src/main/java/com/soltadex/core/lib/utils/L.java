/*
 * Static logging front end that forwards every call to one replaceable LoggerHelper. It starts as
 * the console helper until installHelper swaps it. The one-argument forms pass a null throwable,
 * and installing null would make later calls throw.
 */
package com.soltadex.core.lib.utils;

public class L {

	private static LoggerHelper helper = new ConsoleLoggerHelper(); 
	
	public static void log(String message) {
		helper.log(message, null);
	}
	
	public static void log(String message, Throwable t) {
		helper.log(message, t);
	}

	public static void warn(String message) {
		helper.warn(message, null);
	}
	
	public static void warn(String message, Throwable t) {
		helper.warn(message, t);
	}

	public static void installHelper(LoggerHelper aHelper) {
		helper = aHelper;
	}

	
	public static void registerThread(String name) {
		helper.registerThread(name);
	}
}
