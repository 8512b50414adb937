/*
 * Downloads one voice message's bytes by id through DriverServiceProxy, as an AbstractTask whose
 * result is that byte array.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class DownloadVoiceMessage extends AbstractTask<byte[]> 
{
	private String mMessageID = "";
	private DriverServiceProxy mProxy = null;
	
	public DownloadVoiceMessage(
			String messageID,
			DriverServiceProxy proxy,
			ITaskOnComplete<byte[]> onComplete,
			UUID taskUUID)
	{
		super(onComplete, taskUUID, 0);
		
		this.mMessageID = messageID;
		this.mProxy = proxy;
	}
	
	@Override
	protected byte[] task() 
	{
		// A null, empty or blank id, or a missing proxy, gives a null result without contacting
		// the proxy.
		if (this.mMessageID == null || this.mMessageID.trim().equals("") || this.mProxy == null) return null;
		
		return this.mProxy.downloadVoiceMessage(this.mMessageID);
	}
}
