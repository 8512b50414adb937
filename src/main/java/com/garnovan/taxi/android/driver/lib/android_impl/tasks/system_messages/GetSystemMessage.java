/*
 * Base for tasks that fetch a per-company text resource from the S2DM host. Subclasses supply a
 * URL pattern with two placeholders, which are filled with the service host and the driver's taxi
 * company id. They call download() from their task to get the body as a UTF-8 string. The
 * inactive-states set is stored for subclasses.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.SystemSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Base task that downloads a company specific system message as text.
 */
abstract class GetSystemMessage extends AbstractTask<SystemSettings>{
	protected String urlPattern = "";
	protected DriverModel mModel = null;
	protected ICommunicator mCommunicator = null;
	protected IConfigProvider mConfigProvider = null;

	protected Set<String> mInactiveStates = new HashSet<String>();

	public GetSystemMessage(String url, DriverModel model, ICommunicator communicator, IConfigProvider configProvider, Set<String> inactiveStates){
		super(null, null, 2);
		this.urlPattern = url;
		this.mModel = model;
		this.mCommunicator = communicator;
		this.mConfigProvider = configProvider;
		this.mInactiveStates = inactiveStates;
	}

	/**
	 * Downloads the message for the driver's taxi company.
	 * @return the downloaded text, or null if nothing could be downloaded
	 */
	protected String download(){
		DriverBeanWraper driverBean = this.mModel.getDriverBean();
		Integer companyId = DriverDataHelper.getDriverTaxiCompanyId();
		// Without a driver bean or a company id, no request is made and null is returned.
		if(driverBean != null && companyId != null){
			String url = String.format(this.urlPattern, this.mConfigProvider.getS2DMServiceHost(), companyId);
			System.out.println("url: "+url);
			try {
				// Any exception from the request or the read is swallowed, and a null stream is
				// handled the same way; both end in the null return below.
				InputStream stream = this.mCommunicator.doGetIS(url);
				if(stream != null){
					ByteArrayOutputStream buffer = new ByteArrayOutputStream();
					try{
						int nRead;
						byte[] data = new byte[1024];
						// The whole body is buffered in 1 KB reads before decoding, so a
						// multi-byte UTF-8 character split across two reads still decodes intact.
						while ((nRead = stream.read(data)) != -1) {
						  buffer.write(data, 0, nRead);
						}
						buffer.flush();
						byte[] byteArray = buffer.toByteArray();

						return new String(byteArray, "UTF-8");
					}finally{
						try {
							buffer.close();
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				/*nothing to do*/
			}
		}

		return null;
	}
}
