/*
 * Contract for running Runnables in the background and stopping execution.
 */
package com.soltadex.core.lib.api_impl.tasks;

public interface IThreadExecutor {
	void execute(Runnable command);
	public void stop();
}
