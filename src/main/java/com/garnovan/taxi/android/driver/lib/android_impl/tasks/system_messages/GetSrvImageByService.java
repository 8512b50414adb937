/*
 * Resolves a relative image path to a bitmap in three steps: a process-wide in-memory LRU cache,
 * then a file under ts_images in external storage, then a download from the S2DM host into that
 * file. A bitmap found on disk or downloaded is put into the memory cache under the path as given.
 * An empty path, or one that resolves outside the cache directory, yields null without reading or
 * downloading anything.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.system_messages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.collection.LruCache;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Loads a service image, looking in the memory cache, then in the file cache,
 * and finally downloading it from the server.
 */
public class GetSrvImageByService extends AbstractTask<Bitmap> {
	private final static String URL_PATTERN = "http://%s/EasyTaxiResources/mapps/srv/droid";
	protected static final String CASHE_DIR = Environment.getExternalStorageDirectory()
			+ File.separator + "ts_images";
	
	private String filePath = null;
	protected DriverModel mModel = null;
	protected ICommunicator mCommunicator = null;
	protected IConfigProvider mConfigProvider = null;	
	/**
	 * Capacity and sizeOf are both in kilobytes. With a 256 MB heap limit the cache holds
	 * 268435456 / 1024 / 8 = 32768 KB, which is one eighth of the heap.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount() / 1024;
		}
	};

	@Inject
	public GetSrvImageByService(DriverModel model, ICommunicator communicator, IConfigProvider configProvider){
		super(null, null, 1);
		this.mModel = model;
		this.mCommunicator = communicator;
		this.mConfigProvider = configProvider;
	}
	 
	// ========================================================================
	// must be called to start execution
	// ========================================================================
	public void execute(String filePath, ITaskOnComplete<Bitmap> callback, UUID uuid) {
		this.uuid = uuid;
		this.callback = callback;
		this.filePath = filePath;
		this.execute(3);
	}
	
	@Override
	protected Bitmap task() {
		Bitmap result = null;
		if(!AppUtils.isEmptyString(filePath)){
			result = memoryCache.get(filePath);
			if (result != null) {
				return result;
			}
			
			File cashedFile = new File(buildCacheFilePath(filePath));
			// Canonical paths are compared, so a path that uses ".." or a symlink to leave
			// ts_images is rejected before any read or write.
			if (!isInsideCacheDir(cashedFile)) {
				return result;
			}
			// A cached file that fails to decode or throws is not fatal, because control falls
			// through to a fresh download that overwrites it.
			if (cashedFile.isFile() && cashedFile.exists()) {
				try {
					result = BitmapFactory.decodeFile(cashedFile.getAbsolutePath());
					if (result != null) {
						memoryCache.put(filePath, result);
						return result;
					}
				} catch (Exception e) {
				}
			}
			
			String url = buildServerFilePath(String.format(URL_PATTERN, this.mConfigProvider.getS2DMServiceHost()), filePath);
			// Errors from opening the download stream are not caught here and leave the task
			// method.
			InputStream fileIS = this.mCommunicator.doGetIS(url);
			try {
				this.copyISToFile(fileIS, cashedFile);
				// If the downloaded file was empty, copyISToFile has deleted it, so decoding
				// yields null and the method returns null.
				result = BitmapFactory.decodeFile(cashedFile.getAbsolutePath());
				if (result != null) {
					memoryCache.put(filePath, result);
					return result;
				}
			} catch (Exception error) {
				error.printStackTrace();
			}
		}
		
		return result;
	}

	private String buildCacheFilePath(String filePath){
		// Both forms yield exactly one separator: "icons/a.png" and "/icons/a.png" both map to
		// CASHE_DIR + "/icons/a.png". buildServerFilePath follows the same rule with "/".
		if(filePath.startsWith("/"))
			return CASHE_DIR + (filePath) ;
		
		return CASHE_DIR + File.separator + (filePath) ;
	}
	
	private boolean isInsideCacheDir(File file){
		try {
			String base = new File(CASHE_DIR).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	private String buildServerFilePath(String url, String filePath){
		if(filePath.startsWith("/"))
			return url + (filePath) ;
		
		return url + "/" + (filePath) ;
	}

	/**
	 * Writes the stream into the file and closes the stream.
	 * @return false if the resulting file is empty
	 * @throws IOException
	 */
	private boolean copyISToFile(InputStream fis, File file) throws IOException {
		/* clear the destination file */
		try {
			// A failed delete is ignored, since opening the FileOutputStream below truncates any
			// existing content anyway.
			file.delete();
		} catch (Exception e) {/* nothing to do */
		}

		/* create the destination folder */
		file.getParentFile().mkdirs();

		/* write the file */

		try {
			OutputStream fos = new FileOutputStream(file);
			try {
				byte buffer[] = new byte[8 * 1024];
				int readed = 0;
				while (true) {
					readed = fis.read(buffer);
					if (readed == -1 /* EOF */)
						break;

					/* write to the file */
					fos.write(buffer, 0, readed);
				}
			} finally {
				/* close streams */
				fos.close();
			}
		} finally {
			// The input stream is closed even if opening or writing the file fails, so callers
			// must not reuse it.
			fis.close();
		}

		// Removing a zero-length file keeps a later run from finding an empty cache entry.
		if (file.exists() && file.isFile() && file.length() == 0) {
			/* file is created but no data present */
			file.delete();
			return false;
		}

		return true;
	}

}
