/*
 * Runs an arbitrary Runnable as a task, rerunning it after a thrown error until the retry count
 * given to execute is used up.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;

import java.util.UUID;

public class GenericTask extends AbstractTask<Void> {

	private Runnable mRunnable;
	private int retryCount = 0;

	public GenericTask(Runnable r) {
		super(null, null, 2);
		mRunnable = r;
	}
	
	public GenericTask(Runnable r, ITaskOnComplete<Void> onComplete, UUID onCompleteExecutoruuid) {
		super(onComplete, onCompleteExecutoruuid, 2);
		mRunnable = r;
	}

	@Override
	protected Void task() {
		return null;
	}
	
	@Override
	public void execute() {
		// Plain execute resets the count, so a first failure is reported without a rerun.
		retryCount = 0;
		super.execute();
	}

	@Override
	public void execute(int retryCount) {
		this.retryCount = retryCount < 0 ? 0 : retryCount;
		super.execute(retryCount);
	}
	
	@Override
	public void run() {

		while (true) {
			try{
				if (mRunnable != null)
					mRunnable.run();
				else
					onError(new NullPointerException("runnable is null"));
				break;
			}catch(Throwable t){
				// With retryCount 3, failures one and two rerun the Runnable and the third goes to
				// onError. With 0 or 1, the first failure is reported.
				if (--retryCount <= 0){
					onError(t);
					break;
				}				
			}
	
		}
	}
}
