/*
 * Reports a customer voice message as acknowledged through DriverServiceProxy, as an AbstractTask
 * with no result; the id and proxy are stored at construction and read when task() runs.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class AcknowledgmentVoiceMessage extends AbstractTask<Void> 
{
	private String mMessageID = "";
	private DriverServiceProxy mProxy = null;
	
	public AcknowledgmentVoiceMessage(
			String messageID,
			DriverServiceProxy proxy,
			ITaskOnComplete<Void> onComplete,
			UUID taskUUID)
	{
		super(onComplete, taskUUID, 1);
		
		this.mMessageID = messageID;
		this.mProxy = proxy;
	}
	
	public AcknowledgmentVoiceMessage(String messageID, DriverServiceProxy proxy)
	{
		this(messageID, proxy, null, null);
	}
	
	public AcknowledgmentVoiceMessage(String messageID, DriverServiceProxy proxy, ITaskOnComplete<Void> onComplete)
	{
		this(messageID, proxy, onComplete, null);
	}
	
	@Override
	protected Void task() 
	{
		// A null, empty or blank id, or a missing proxy, skips the call and returns null.
		if (this.mMessageID == null || this.mMessageID.trim().equals("") || this.mProxy == null) return null;
		
		// Failures from the proxy are printed and swallowed, so task() returns null whether or not
		// the call succeeded.
		try
		{
			this.mProxy.proxyCustomerVoiceMessageAcknowledge(this.mMessageID);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
}
