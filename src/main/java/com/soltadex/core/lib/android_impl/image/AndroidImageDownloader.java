/*
 * Turns a URL or a byte array into a decoded Android Bitmap, returned as Object. The URL path
 * streams the response through the injected ICommunicator into BitmapFactory; any exception is
 * logged and gives a null result.
 */
package com.soltadex.core.lib.android_impl.image;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;

@Singleton
public class AndroidImageDownloader implements IImageCommunicator{

	private ICommunicator comm = null;
	
	@Inject
	public AndroidImageDownloader(ICommunicator comm) {
		this.comm = comm;
	}

	@Override
	public Object downloadImage(String imageUrl) {
		InputStream is = null;
		try
		{
			is = comm.doGetIS(imageUrl);
			return BitmapFactory.decodeStream(is);
		}
		catch(Exception e)
		{
			GuiceIngector.getLogger().logExceptions(e);
		}
		finally
		{
			// The stream is closed on both success and failure, and close errors are ignored so
			// they cannot replace the decoded result.
			if( is != null )
			{
				try
				{
					is.close();
				}
				catch(IOException ignored)
				{
				}
			}
		}
		
		return null;
	}
	
	@Override
	public Object imageByteArrayToBitmap(byte[] image)
	{
		if( image != null && image.length > 0 )
		{
			return BitmapFactory.decodeByteArray(image, 0, image.length);
		}
		
		return null;
	}

}
