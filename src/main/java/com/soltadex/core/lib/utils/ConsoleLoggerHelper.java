/*
 * Fallback logger that prints each message to standard output with a level prefix. When a
 * throwable is given it adds a marker line, and printStackTrace writes the trace to standard
 * error. Thread registration does nothing.
 */
package com.soltadex.core.lib.utils;

class ConsoleLoggerHelper implements LoggerHelper {

	public void log(String message, Throwable t) {
		System.out.println(" *** [logg] " + message);
		if (t != null) {
			System.out.println(" *** [logg] exception follows: ");
			t.printStackTrace();
		}
	}

	public void warn(String message, Throwable t) {
		System.out.println(" *** [warn] " + message);
		if (t != null) {
			System.out.println(" *** [warn] exception follows: ");
			t.printStackTrace();
		}
	}

	public void registerThread(String name) {
	}
	
}
