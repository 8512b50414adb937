/*
 * Fetches the latest voice messages from DriverServiceProxy as an AbstractTask whose result is the
 * returned MessageInfoBean array.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.MessageInfoBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class DownloadLastNVoiceMessage extends AbstractTask<MessageInfoBean[]> 
{
	private DriverServiceProxy mProxy = null;
	
	public DownloadLastNVoiceMessage(DriverServiceProxy proxy, ITaskOnComplete<MessageInfoBean[]> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);
		this.mProxy = proxy;
	}
	
	@Override
	protected MessageInfoBean[] task() 
	{
		// The proxy's array is returned as is; there is no null guard, so the proxy must be set at
		// construction.
		return this.mProxy.getLast10Messages();
	}
}
