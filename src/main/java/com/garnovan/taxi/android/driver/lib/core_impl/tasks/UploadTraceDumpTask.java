/*
 * Wraps a single proxy call in a task. The constructor keeps the dump bean and proxy, and task()
 * hands the bean to the proxy unchanged.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Uploads the stack dump of the last crash to the server.
 */
public class UploadTraceDumpTask extends AbstractTask<Void>
{
	private SingleValueBean dump = null;

	private DriverServiceProxy proxy = null;

	public UploadTraceDumpTask(SingleValueBean dump, DriverServiceProxy proxy, ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		// With a null proxy, the error is reported through onError and the dump is not kept
		// either.
		if (proxy == null)
		{
			onError(new NullPointerException("proxy is null in UploadTraceDumpTask"));
		}
		else
		{
			this.dump = dump;
			this.proxy = proxy;
		}
	}

	@Override
	protected Void task()
	{
		// The task has no result, so it returns null after the upload call.
		proxy.proxyUploadTraceDump(dump);
		return null;
	}
}
