/*
 * Adds main-thread helpers to the shared utility class. It can tell whether the caller runs on the
 * main looper's thread, and it posts work to the application handler at once, after a delay, or
 * while blocking the caller until the work has finished.
 */
package com.soltadex.taxi.android.customer.ux2.utils;

import android.os.Looper;

import com.soltadex.core.lib.android_impl.OmgApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public class U extends com.soltadex.core.lib.utils.U
{
	public static boolean isMainUIThread()
	{
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
	public static void postToUIThreadDelayed(Runnable runnable, long delayMS)
	{
		OmgApplication.getInstance().getHandler().postDelayed(runnable, delayMS);
	}
	
	public static void postToUIThread(Runnable runnable)
	{
		OmgApplication.getInstance().getHandler().post(runnable);
	}
	
	/**
	 * Being static synchronized, concurrent callers queue one behind another. Calling from the
	 * main thread is refused because the posted runnable could never run while that thread sat
	 * blocked in wait, so the caller would hang.
	 */
	public synchronized static void postToUIThreadAndWait(final Runnable runnable)
	{
		if (isMainUIThread())
			throw new RuntimeException("(isMainUIThread()) in postToUIThreadAndWait");
		
		final AtomicBoolean doneLock = new AtomicBoolean(false);
		
		Runnable waitingRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					runnable.run();
				}
				catch (Throwable t)
				{
					// The flag is set before rethrowing, so the waiting caller is released and
					// returns normally while the throwable propagates on the UI thread.
					synchronized (doneLock)
					{
						doneLock.set(true);
						doneLock.notify();
					}
					// now we can rethrow t since it has notified
					throw t;
				}
				synchronized (doneLock)
				{
					doneLock.set(true);
					doneLock.notify();
				}
			}
		};
		OmgApplication.getInstance().getHandler().post(waitingRunnable);
		
		try
		{
			synchronized (doneLock)
			{
				// The loop covers spurious wakeups and the case where the runnable finished before
				// wait was reached.
				while (!doneLock.get())
				{
					doneLock.wait();
				}
			}
		}
		catch (InterruptedException ie)
		{
			// Keeps waiting until the runnable has finished, then restores the interrupt flag.
			synchronized (doneLock)
			{
				while (!doneLock.get())
				{
					try
					{
						doneLock.wait();
					}
					catch (InterruptedException ignored)
					{
					}
				}
			}
			Thread.currentThread().interrupt();
		}
	}
}
