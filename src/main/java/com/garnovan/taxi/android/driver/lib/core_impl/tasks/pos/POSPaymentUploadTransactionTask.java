/*
 * Uploads stored POS payment transactions kept as .pos JSON files in the app's files directory.
 * Each run lists the matching files, parses each one with Gson into a POSPaymentTransactionBean,
 * sends it through the proxy and then deletes the file. A file that fails to read, parse or upload
 * stays in place. If there is no proxy or no usable directory, the task returns without an error.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.pos;

import com.google.gson.Gson;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.UUID;

public class POSPaymentUploadTransactionTask extends AbstractTask<Void> {

	/**
	 * Matched case-sensitively against the end of each file name.
	 */
	public static final String	POS_FILE_TYPE	= ".pos";

	public POSPaymentUploadTransactionTask(ITaskOnComplete<Void> onComplete, UUID id) {
		super(onComplete, id, 0);
	}

	@Override
	protected Void task() {

		final DriverServiceProxy proxy = GuiceIngector.getInstance(DriverServiceProxy.class);

		if (proxy == null) {
			return null;
		}

		final File filesDir = OmgApplication.getInstance().getFilesDir();

		// A missing directory ends the run quietly, with no onError call.
		if (filesDir == null || !filesDir.isDirectory() || !filesDir.exists()) {
			return null;
		}

		final File[] files = filesDir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File file, String s) {
				return s != null && s.endsWith(POS_FILE_TYPE);
			}
		});

		if (files != null) {
			for (int i = 0; i < files.length; i++) {

				Reader reader = null;
				try {
					// No charset is given, so the file is read with the platform default encoding.
					reader = new InputStreamReader(new FileInputStream(files[i]));

					Gson gson = new Gson();

					POSPaymentTransactionBean transactionBean = gson.fromJson(reader, POSPaymentTransactionBean.class);

					proxy.proxyUploadPOSTransaction(transactionBean);

					// Deletion happens only after the upload returns without an exception. Its
					// result is ignored, so a file that is not deleted is picked up again on the
					// next run.
					files[i].delete();

				} catch (Exception ex) {
					// the file is kept and retried on the next run
				} finally {
					// The reader is null if opening the file failed, and errors while closing it
					// are ignored.
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
						}
					}
				}

			}
		}

		return null;

	}

}
