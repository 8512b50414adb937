/*
 * Sends the device's push token to the server in a task. The constructor keeps the token and
 * proxy, and task() passes both the token and the package name from OmgApplication to the proxy.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Uploads the device's FCM token, with the application's package name, so the server can push to
 * this device.
 */
public class UploadFCMTokenTask extends AbstractTask<Void>
{
	private String token = null;

	private DriverServiceProxy proxy = null;

	public UploadFCMTokenTask(String token, DriverServiceProxy proxy, ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 2);

		// With a null proxy, the error goes to onError at construction and neither field is set.
		if (proxy == null)
		{
			onError(new NullPointerException("proxy is null in UploadFCMTokenTask"));
		}
		else
		{
			this.token = token;
			this.proxy = proxy;
		}
	}

	@Override
	protected Void task()
	{
		// The package name is read when the task runs, not when it is built.
		proxy.uploadFCMToken(token, OmgApplication.getInstance().getAppPackageName());
		return null;
	}
}
