/*
 * Runs commands on a class-wide ThreadPoolExecutor whose work queue orders ITask instances by
 * priority(), lowest value first. The pool is built under the class lock on the first execute, or
 * again after stop has shut it down. Errors are logged, not thrown.
 */
package com.soltadex.core.lib.api_impl.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api.tasks.ITask;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Singleton
public class PriorityThreadExecutor implements IThreadExecutor{
	/**
	 * Static, so the threadCount of whichever instance first builds the pool wins.
	 */
	private static ExecutorService executor = null;
	private int threadCount = 5;
	
	@Inject
	public PriorityThreadExecutor(@Named("THREAD_POOL_TASK_EXECUTOR_SIZE") Integer threadCount) {
		super();
		if (threadCount != null && threadCount > 0)
			this.threadCount = threadCount;
	}

	@Override
	public void execute(Runnable command) {
		try {
			if (command == null)
				return;
			synchronized (PriorityThreadExecutor.class) {
			if (executor == null || executor.isShutdown()) {
				PriorityBlockingQueue<Runnable> outQueue = new PriorityBlockingQueue<Runnable>(1000, new Comparator<Runnable>() {
					@Override
					public int compare(Runnable lhs, Runnable rhs) {
						// Pairs that are not both ITask compare as equal, so they get no relative
						// order; priority 1 runs before the default 2.
						if (lhs instanceof ITask && rhs instanceof ITask) {
							ITask lhsTask = (ITask)lhs;
							ITask rhsTask = (ITask)rhs;
							if (lhsTask.priority() < rhsTask.priority())
								return -1;
							else if (lhsTask.priority() > rhsTask.priority())
								return 1;
						}
						return 0;
					}
				});
				// The queue grows without bound, so the pool stays at threadCount threads. Only
				// tasks that arrive once every core thread is busy wait in the queue and get
				// sorted.
				executor = new ThreadPoolExecutor(threadCount, threadCount + 2, 10000, TimeUnit.MILLISECONDS, outQueue);
			}
			}
			executor.execute(command);
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
	}

	@Override
	public void stop() {
		try {
			// Drops queued tasks and interrupts running ones; the next execute builds a new pool.
			executor.shutdownNow();
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
	}
}
