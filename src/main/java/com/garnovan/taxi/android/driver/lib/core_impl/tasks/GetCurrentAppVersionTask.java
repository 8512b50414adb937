package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.google.gson.Gson;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 *
 * Task to parse and get current application version code from S2DM service
 * 
 *
 */
public class GetCurrentAppVersionTask extends AbstractTask<Integer>
{

	/**
	 * Application package
	 */
	private String appPackage = null;
	/**
	 * Configs provider
	 */
	private IConfigProvider configProvider = null;
	/**
	 * Url getter
	 */
	private ICommunicator communicator = null;

	/**
	 * Class constructor
	 * 
	 * @param appPackage
	 *            Application package to get code for
	 * @param configProvider
	 *            Configs provider
	 * @param communicator
	 *            Url getter
	 * @param onComplete
	 *            Task complete callback
	 * @param taskID
	 *            Task id
	 */
	public GetCurrentAppVersionTask(String appPackage, IConfigProvider configProvider, ICommunicator communicator,
			ITaskOnComplete<Integer> onComplete, UUID taskID)
	{
		// Third argument is the task priority; this task uses 1, while most tasks here use 0.
		super(onComplete, taskID, 1);

		// Only the first failing check is reported, and on any failure none of the fields are
		// stored.
		if (configProvider == null)
			onError(new NullPointerException("configProvider is null"));
		else if (communicator == null)
			onError(new NullPointerException("communicator is null"));
		else if (appPackage == null || appPackage.trim().equals(""))
			onError(new NullPointerException("appPackage is null or empty"));
		else
		{
			this.appPackage = appPackage;
			this.configProvider = configProvider;
			this.communicator = communicator;
		}
	}

	/**
	 * Method to get current application version from S2DM
	 */
	@Override
	protected Integer task()
	{
		String confsHost = configProvider.getS2DMServiceHost();
		final String S2DM_APPS_VERSIONS_URL = "http://" + confsHost + "/" + "EasyTaxiSettings/?key=";

		String address;
		// -1 is returned when encoding fails or the response parses to null.
		int version = -1;
		try
		{
			// Encoding keeps reserved characters in the package from splitting the query string.
			address = S2DM_APPS_VERSIONS_URL + URLEncoder.encode(appPackage, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			onError(e);
			return version;
		}
		InputStream rawData = communicator.doGetIS(address);
		try
		{
			// Gson returns null for an empty stream, which leaves version at -1.
			SingleValueBean singleValueBean = new Gson().fromJson(new InputStreamReader(rawData), SingleValueBean.class);
			if(singleValueBean != null)
			{
				// A non-numeric value throws NumberFormatException out of task().
				version = Integer.parseInt(singleValueBean.getValue());
			}
		}
		finally
		{
			closeQuietly(rawData);
		}

		return version;
	}

	private static void closeQuietly(InputStream stream)
	{
		if (stream == null)
			return;
		try
		{
			stream.close();
		}
		catch (IOException ignored)
		{
		}
	}
}
