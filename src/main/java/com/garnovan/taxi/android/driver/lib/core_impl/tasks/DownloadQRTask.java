/*
 * Downloads the driver's QR code image from the image host and returns it only if the communicator
 * produced a Bitmap. The constructor validates the communicator and the config, reporting the
 * first problem through onError. It builds the URL from the host base, a fixed path and an
 * optional matrix size.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import android.graphics.Bitmap;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;

import java.util.UUID;

public class DownloadQRTask extends AbstractTask<Bitmap> {
	private static final String QR_PATH = "/api/driver/info/qrcode";
	private String url = null;
	private IImageCommunicator imageCommunicator = null;
	
	public DownloadQRTask(IConfigProvider configProvider, IImageCommunicator imageCommunicator, ITaskOnComplete<Bitmap> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 2);
		
		if (imageCommunicator == null){
			onError(new NullPointerException("imageCommunicator is null in DownloadQRTask()"));
			
		}else{

			if (configProvider == null){
				onError(new IllegalStateException("invalid config in DownloadQRTask()"));
			}else{
				this.url = configProvider.getImageHostBaseAddres() + QR_PATH;
				
				// The size parameter is added only for a positive value: with 300 the URL ends in
				// "/api/driver/info/qrcode?matrix_size=300", and zero or less leaves it without a
				// query.
				int m = TaxiDriverApplication.getQRMatrixSize();
				if (m > 0)
					this.url += "?matrix_size=" + m; 
				
				this.imageCommunicator = imageCommunicator;
			}
		}
	}
	
	public DownloadQRTask(IConfigProvider configProvider, IImageCommunicator imageCommunicator, ITaskOnComplete<Bitmap> onComplete) {
		this(configProvider, imageCommunicator, onComplete, null);
	}
	
	@Override
	protected Bitmap task() {
		Object o = imageCommunicator.downloadImage(url); 
		
		// Any other object type, or null, becomes null rather than a cast error.
		if (o != null && o instanceof Bitmap)
			return (Bitmap) o; 
		else
			return null;
	}
}
