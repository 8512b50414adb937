/*
 * Sends an acknowledgment for one customer voice message through the driver service proxy as a
 * background task that yields no value. The message ID and proxy are fixed at construction, and
 * the shorter constructors pass null for the completion callback and executor UUID.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class AcknowledgmentDownloadCustomerVoiceMessage extends AbstractTask<Void>{

	private String mMessageID = "";
	private DriverServiceProxy mProxy = null;

	public AcknowledgmentDownloadCustomerVoiceMessage(String messageID, DriverServiceProxy proxy, ITaskOnComplete<Void> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 1);
		mMessageID = messageID;
		mProxy = proxy;
	}
	
	public AcknowledgmentDownloadCustomerVoiceMessage(String messageID, DriverServiceProxy proxy, ITaskOnComplete<Void> onComplete) {
		this(messageID, proxy, onComplete, null);
	}	
	
	public AcknowledgmentDownloadCustomerVoiceMessage(String messageID, DriverServiceProxy proxy) {
		this(messageID, proxy, null, null);
	}	
	
	@Override
	protected Void task() {
		// A null, empty or whitespace-only ID, or a missing proxy, ends the task without any call
		// to the proxy.
		if (mMessageID == null || mMessageID.trim().equals("")){
			return null;
		}

		if (mProxy == null){
			return null;
		}
		
		// Any failure of the acknowledgment is printed and swallowed, so task() still returns null
		// instead of throwing.
		try{
			mProxy.proxyCustomerVoiceMessageAcknowledge(mMessageID);
		}catch(Throwable t){
			t.printStackTrace();
		}
		
		return null;
	}

}
