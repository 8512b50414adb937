/*
 * Fetches a plain-text system message for the driver's taxi company: the URL is built from the
 * configured host and the company name, read through ICommunicator into memory and decoded as
 * UTF-8, with null returned when no stream arrives or reading fails.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.system;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class GetSystemMessageTask extends AbstractTask<String>
{
	private static final String MESSAGE_URL_FORMAT = "http://%s/EasyTaxiResources/mapps/messages/%s/message.txt";
	
	private DriverBean 		mDriverBean     = null;
	private IConfigProvider mConfigProvider = null;
	private ICommunicator 	mCommunicator   = null;
	
	public GetSystemMessageTask(
			DriverBean driverBean, 
			IConfigProvider configProvider,
			ICommunicator communicator,
			ITaskOnComplete<String> onComplete, 
			UUID taskUUID)
	{
		super(onComplete, taskUUID, 0);
		
		// Each null argument is reported through onError without stopping construction; the value
		// is stored regardless.
		if (driverBean == null)
			this.onError(new NullPointerException("GetSystemMessageTask driverBean is null"));
		
		if (configProvider == null)
			this.onError(new NullPointerException("GetSystemMessageTask configProvider is null"));
		
		if (communicator == null)
			this.onError(new NullPointerException("GetSystemMessageTask communicator is null"));
		
		this.mDriverBean = driverBean;
		this.mConfigProvider = configProvider;
		this.mCommunicator = communicator;
	}
	
	@Override
	protected String task()
	{		
		String messageURL = String.format(MESSAGE_URL_FORMAT, this.mConfigProvider.getS2DMServiceHost(), this.mDriverBean.getTaxiCompanyName());

		InputStream is = this.mCommunicator.doGetIS(messageURL);
		
		if (is != null)
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			try
			{
				byte[] buffer = new byte[1024];
				
				// Reads up to 1024 bytes per call and appends only the i bytes actually read,
				// until read returns -1 at end of stream.
				for (int i = 0; (i = is.read(buffer)) != -1;)
				{
					baos.write(buffer, 0, i);
				}		
				
				return new String(baos.toByteArray(), "UTF-8");
			}
			catch (IOException e)
			{
				// A read failure is passed to onError, and the method then falls through to return
				// null.
				this.onError(e);
				e.printStackTrace();
			}
			finally
			{
				// Close failures during cleanup are only printed.
				try
				{
					baos.close();
					is.close();
				}
				catch (IOException e)
				{					
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
}
