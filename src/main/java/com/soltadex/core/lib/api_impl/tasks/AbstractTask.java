package com.soltadex.core.lib.api_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITask;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;

import java.util.UUID;

/**
 * Base class for tasks run on the {@link IThreadExecutor}
 * 
 * @param <CompleteType> type of the processing result
 */
public abstract class AbstractTask<CompleteType> implements ITask {
	protected ITaskOnComplete<CompleteType> callback = null; 
	protected UUID uuid = null;
	private int retryCount = 0;
	private int priority = 2;
	
	public AbstractTask(ITaskOnComplete<CompleteType> callback, UUID uuid, int priority) {
		super();
		this.callback = callback;
		this.uuid = uuid;
		this.priority = priority;
	}
	
	@Override
	public void execute() {
		execute(0);
	}


	@Override
	public void execute(int retryCount) {
		this.retryCount = retryCount;
		GuiceIngector.getInstance(IThreadExecutor.class).execute(this);
	}

	@Override
	public int priority() {
		return priority;
	}

	/**
	 * This method is called with result of processing request. WARRING! This method is called in working thread
	 * Override this method and call super if you need react to processing complete without callback 
	 * 
	 * @param results - processing result
	 */
	public void onComplete(CompleteType results) {
		if (callback != null)
			callback.onComplete(results, uuid);
	}

	/**
	 * This method is called when processing task finally fails. WARRING! This method is called in working thread
	 * Override this method and call super if you need react to processing errors without callback 
	 * 
	 * @param e
	 */
	public void onError(Throwable e) {
		if (callback != null)
			callback.onError(e, uuid);
	}
	
	/**
	 * @return task UUID that usually used by View (e.g. Activity) to identify task to be able redirect task results. 
	 * Leave null if no result redirection needed or task UUID not used by View. 
	 */
	public UUID getUuid() {
		return uuid;
	}
	
	/**
	 * This method is the core of processing request
	 * 
	 * @return processing result 
	 */
	protected abstract CompleteType task();

	@Override
	public void run() {
		while (true) {
			try {
				onComplete(task());
				break;
			}catch (Throwable e) {
				retryCount--;
				if (retryCount <= 0) {
					onError(e);
					break;
				}
			}
		}
	}

}
