/*
 * Downloads a text configuration file from the S2DM service host and hands its contents to the
 * config manager. task() builds the URL from the provider's host and opens a stream through the
 * communicator. It reads the whole response into memory, decodes it as UTF-8 and passes the string
 * to loadConfig. If the communicator returns no stream, nothing is loaded and no error is
 * reported.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.messaging.system.config;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.config.DriverS2DMConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class GetS2dmConfigTask extends AbstractTask<Void> {

	/**
	 * The %s is filled with getS2DMServiceHost(); the rest of the path is fixed, so only the host
	 * varies.
	 */
	private static final String MESSAGE_URL_FORMAT = "http://%s/EasyTaxiResources/mapps/config/s2dmconfig.txt";

	private IConfigProvider			mConfigProvider	= null;
	private ICommunicator			mCommunicator	= null;

	private DriverS2DMConfigManager	mConfigManager	= null;

	public GetS2dmConfigTask(IConfigProvider configProvider,
			ICommunicator communicator, DriverS2DMConfigManager configManager,
			ITaskOnComplete<Void> onComplete, UUID id) {
		super(onComplete, id, 0);

		// Null dependencies are reported through onError, but construction continues and the
		// fields are still assigned.
		if (configProvider == null) {
			onError(new NullPointerException(
					"GetS2dmConfigTask configProvider is null"));
		}
		if (communicator == null) {
			onError(new NullPointerException(
					"GetS2dmConfigTask communicator is null"));
		}

		this.mConfigProvider = configProvider;
		this.mCommunicator = communicator;
		this.mConfigManager = configManager;

	}

	@Override
	protected Void task() {

		String url = String.format(MESSAGE_URL_FORMAT,
				mConfigProvider.getS2DMServiceHost());

		InputStream is = mCommunicator.doGetIS(url);

		if (is != null) {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			try {

				// Copies in 1 KB chunks until read returns -1; a 2500-byte file is read as 1024,
				// 1024 and 452 bytes.
				final byte[] buffer = new byte[1024];
				int read = 0;
				while ((read = is.read(buffer)) != -1) {
					bos.write(buffer, 0, read);
				}

				// The bytes are always decoded as UTF-8, whatever charset the server used.
				String strXml = new String(bos.toByteArray(), "UTF-8");

				mConfigManager.loadConfig(strXml);

			} catch (IOException e) {
				// A read or decode failure goes to onError, and loadConfig is not called.
				onError(e);
				e.printStackTrace();
			} finally {
				// Both streams are closed in one try, so if closing bos threw, is would stay open.
				try {
					bos.close();
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		return null;
	}

}
