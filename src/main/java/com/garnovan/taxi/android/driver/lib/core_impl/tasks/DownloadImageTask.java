/*
 * Downloads an image from the configured image host through an image communicator and returns
 * whatever object the communicator produces. The constructor validates its inputs and builds the
 * absolute URL, and the task body only issues the download.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;

import java.util.UUID;

public class DownloadImageTask extends AbstractTask<Object> {
	private String url = null;
	private IImageCommunicator imageCommunicator = null;
	
	public DownloadImageTask(String url, IConfigProvider configProvider, IImageCommunicator imageCommunicator, ITaskOnComplete<Object> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 2);
		
		// Each invalid input is reported through onError and leaves the fields null. The checks
		// run in the order communicator, URL, config, so only the first problem found is reported.
		if (imageCommunicator == null){
			onError(new NullPointerException("imageCommunicator is null in DownloadImageTask()"));
			
		}else{

			if (url == null || url.trim().equals("")){
				onError(new IllegalStateException("invalid url in DownloadImageTask()"));
			}else{
				if (configProvider == null){
					onError(new IllegalStateException("invalid config in DownloadImageTask()"));
				}else{
					// Exactly one slash is inserted only when the path lacks a leading one: with
					// base H, the paths "/a.png" and "a.png" both give "H/a.png".
					if (url.startsWith("/"))
						this.url = configProvider.getImageHostBaseAddres() + url;
					else
						this.url = configProvider.getImageHostBaseAddres() + "/" + url;
					this.imageCommunicator = imageCommunicator;
				}
			}
		}
	}
	
	/**
	 * Delegates with a null executor UUID.
	 */
	public DownloadImageTask(String url, IConfigProvider configProvider, IImageCommunicator imageCommunicator, ITaskOnComplete<Object> onComplete) {
		this(url, configProvider, imageCommunicator, onComplete, null);
	}
	
	@Override
	protected Object task() {
		return imageCommunicator.downloadImage(url);
	}
}
