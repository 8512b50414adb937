/*
 * Appends one push message to its receiver's JSON file in app-private storage. It reads the
 * messages already saved through ReadPushMessageTask, adds the new one last, and rewrites the
 * whole file as a Gson array.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 
 * Task to add a push message to its receiver's message file, the one ReadPushMessageTask reads
 * 
 */
public class SavePushMessageTask extends AbstractTask<Void>
{
	private PushMessageBean message = null;

	public SavePushMessageTask(PushMessageBean message, ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		this.message = message;
	}

	@Override
	protected Void task()
	{
		// Nothing is saved for a message without a receiver.
		if (message == null || message.getEmail() == null || "".equals(message.getEmail().trim()))
		{
			return null;
		}

		final List<PushMessageBean> list = new ArrayList<>();

		// The messages already saved for this receiver come first.
		final PushMessageBean[] saved = new ReadPushMessageTask(message.getEmail(), null, null).task();
		// When the read gives null, the file ends up holding the new message only.
		if (saved != null)
		{
			list.addAll(Arrays.asList(saved));
		}
		list.add(message);

		final String filename = message.getEmail() + ".pmsg";
		FileOutputStream fos = null;
		try
		{
			// MODE_PRIVATE replaces the file's content, which is why the earlier messages must be
			// in the list before this point.
			fos = TaxiDriverApplication.getInstance().openFileOutput(filename, Context.MODE_PRIVATE);
			final OutputStreamWriter writer = new OutputStreamWriter(fos);
			new GsonBuilder().create().toJson(list.toArray(new PushMessageBean[list.size()]), writer);
			// The writer buffers its output and only fos is closed below, so without this flush
			// the JSON could be lost.
			writer.flush();
		}
		catch (IOException e)
		{
			// A failed write ends the task with an unchecked exception rather than a quiet return.
			throw new RuntimeException(e);
		}
		finally
		{
			if (fos != null)
			{
				try
				{
					fos.close();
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
