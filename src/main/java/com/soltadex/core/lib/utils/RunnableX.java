/*
 * Runnable base whose run calls the subclass's runx and logs any Throwable through L.warn, tagged
 * with the given name or "N/A", so the exception does not escape the thread.
 */
package com.soltadex.core.lib.utils;

public abstract class RunnableX implements Runnable {
	
	private String name;
	
	public RunnableX() {
		this("N/A");
	}
	
	public RunnableX(String name) {
		this.name = name;
	}
	
	@Override
	public void run() {
		try {
			runx();
		} catch (Throwable t) {
			L.warn("Throwable in runx [" + name + "]", t);
		}
	}
	
	public abstract void runx();

}
