/*
 * Hands commands to a class-wide fixed thread pool through a FIFO queue drained by a single
 * QueueManager thread. execute creates the pool and restarts the manager when either is missing or
 * finished, then queues the command. stop queues a poison object, shuts the pool down and waits
 * for the manager to exit.
 */
package com.soltadex.core.lib.api_impl.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

@Singleton
public class ThreadExecutor implements IThreadExecutor{
	/**
	 * Marks the end of the queue; QueueManager compares it by identity.
	 */
	private static final Runnable POISON_OBJECT = new Runnable() {@Override public void run() {}};
	
	/**
	 * These fields are static, yet the synchronized methods lock only the instance.
	 */
	private static ExecutorService executor = null;
	private static LinkedBlockingQueue<Runnable> outQueue = new LinkedBlockingQueue<Runnable>(); 
	private static QueueManager queueManager = null; 
	private int threadCount = 5;
	
	@Inject
	public ThreadExecutor(@Named("THREAD_POOL_TASK_EXECUTOR_SIZE") Integer threadCount) {
		super();
		if (threadCount != null && threadCount > 0)
			this.threadCount = threadCount;
	}

	@Override
	public synchronized void execute(Runnable command) {
		try {
			if (command == null)
				return;
			if (executor == null || executor.isShutdown())
				executor = Executors.newFixedThreadPool(threadCount);
			if (queueManager == null || !queueManager.isAlive())
				startManager();
			outQueue.put(command);
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
	}

	private void startManager() {
		queueManager = new QueueManager();
		queueManager.start();
	}

	@Override
	public synchronized void stop() {
		try {
			if (queueManager != null && queueManager.isAlive())
				outQueue.put(POISON_OBJECT);
			// Commands the manager hands over after this are rejected by the pool and logged;
			// commands queued behind the poison stay for the next manager.
			executor.shutdownNow();
			if (queueManager != null)
				queueManager.join();
		} catch (Throwable e) {
			GuiceIngector.getLogger().logExceptions(e);
		}
	}

	class QueueManager extends Thread {

		@Override
		public void run() {
			super.run();
			while (true) {
				try {
					// Blocks until a command arrives; any failure is logged and the loop keeps
					// going.
					Runnable command = outQueue.take();
					if (command == POISON_OBJECT)
						break;
					executor.execute(command);
				} catch (Throwable e) {
					GuiceIngector.getLogger().logExceptions(e);
				}
			}
		}
	}
}
