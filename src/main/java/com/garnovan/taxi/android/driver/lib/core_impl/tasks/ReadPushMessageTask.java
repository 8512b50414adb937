/*
 * Loads the push messages saved for a user. task() opens the app-private file named after the
 * email, parses it with Gson as a JSON array of PushMessageBean and returns that array. It returns
 * null when the email is null or blank, or when the file does not exist.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.google.gson.GsonBuilder;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * 
 * Task to read push message array from file
 * 
 */
public class ReadPushMessageTask extends AbstractTask<PushMessageBean[]>
{
	/**
	 * Logged user email
	 */
	private String email = null;

	/**
	 * Task constructor
	 * 
	 * @param email
	 *            User email
	 * @param onComplete
	 *            OnComplete callback
	 * @param taskID
	 *            Task id
	 */
	public ReadPushMessageTask(String email, ITaskOnComplete<PushMessageBean[]> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		this.email = email;
	}

	/**
	 * Method to get push messages array list
	 */
	@Override
	protected PushMessageBean[] task()
	{
		PushMessageBean[] loadedList = null;

		if (email != null && !"".equals(email.trim()))
		{
			// There is one file per user: an email of "driver1" reads "driver1.pmsg".
			String filename = email + ".pmsg";
			FileInputStream fis = null;
			try
			{
				fis = TaxiDriverApplication.getInstance().openFileInput(filename);
				loadedList = new GsonBuilder().create().fromJson(new InputStreamReader(fis), PushMessageBean[].class);
			}
			catch (FileNotFoundException e)
			{
				// A missing file is only logged, and the result stays null.
				e.printStackTrace();
			}
			finally
			{
				// The stream is closed whether or not parsing succeeds, and a failure while
				// closing is only logged.
				if (fis != null)
				{
					try
					{
						fis.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return loadedList;
	}

}
