/*
 * Loads polygon geometry for one area and data version, preferring a JSON copy in the app's
 * private file storage and falling back to the driver service proxy. The cache file name combines
 * area ID and version, so a new version reads and writes a different file, and older files are
 * left as they are. A downloaded result is serialized with Gson and written back to that file for
 * later runs.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

public class DownloadPolygonsGeometryTask extends AbstractTask<PolygonInfoBean[]>{

	private DriverServiceProxy proxy = null;

	private int dataVersion = 0;
	private int areaID = 0;

	public DownloadPolygonsGeometryTask(
			DriverServiceProxy proxy,
			int dataVersion,
			int areaID,
			ITaskOnComplete<PolygonInfoBean[]> onComplete,
			UUID executorUUID) {
		super(onComplete, executorUUID, 0);

		if (proxy == null){
			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}else{
			this.proxy = proxy;
		}		
		
		this.dataVersion = dataVersion;
		this.areaID = areaID;
	}

	@Override
	protected PolygonInfoBean[] task() {
		PolygonInfoBean data [] = null;

		// Both identifiers must be positive; zero or negative values return null without touching
		// the cache or the network.
		if ((dataVersion <=0) || (areaID <= 0)){
			return null;
		}

		
		//cache:
		String fileName = areaID + "_" + dataVersion + ".plg";
		FileInputStream fis = null;
		
		try{
			// For area 12 and version 3 the file is "12_3.plg". A missing file raises
			// FileNotFoundException, which is logged and leaves data null, so the download path
			// runs.
			fis = TaxiDriverApplication.getInstance().openFileInput(fileName);
			
			Gson s = (new GsonBuilder()).create();

			data = s.fromJson(new InputStreamReader(fis), PolygonInfoBean[].class);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (JsonParseException e) {
			// An unreadable cache file is treated as a miss and is replaced by the download.
			e.printStackTrace();
		} finally {
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}


		// A null from Gson, as for an empty file, also counts as a cache miss.
		if (data == null){
			data = proxy.proxyPolygonsGeometry();

			//write to cache...
			FileOutputStream outputStream = null;
			try {
				outputStream = TaxiDriverApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
				// A null proxy result is written as the JSON literal null, which reads back as
				// null, so the next run downloads again.
				outputStream.write((new GsonBuilder()).create().toJson(data).getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				if (outputStream != null)
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
			
		}
		
		return data;
	}

}
