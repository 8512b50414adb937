/*
 * Sends recorded voice message bytes to the server through DriverServiceProxy as an AbstractTask
 * with no result.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class UploadVoiceMessage extends AbstractTask<Void> 
{	
	private byte[] mMessage = null;
	private DriverServiceProxy mProxy = null;
	
	public UploadVoiceMessage(
			byte[] message, 
			DriverServiceProxy proxy, 			
			ITaskOnComplete<Void> onComplete,
			UUID taskUUID)
	{
		super(onComplete, taskUUID, 0);
		
		this.mMessage = message;
		this.mProxy = proxy;
	}
	
	@Override
	protected Void task() 
	{
		// The bytes go to the proxy unchecked, so both the proxy and the payload must be set
		// before the task runs.
		this.mProxy.sendVoiceMessage(this.mMessage);
		
		return null;
	}
}
