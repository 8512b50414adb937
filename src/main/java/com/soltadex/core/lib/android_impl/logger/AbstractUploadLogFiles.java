package com.soltadex.core.lib.android_impl.logger;

/**
 * AbstractUploadLogFiles, : upload runnable will extend this class. 
 * Contains static definitions used by the scheduler and runnables
 *
 */
public abstract class AbstractUploadLogFiles implements Runnable {

	/**
	 * LAST_UPLOAD_TIMEOUT, minimum time between uploads
	 */
	protected static final long LAST_UPLOAD_TIMEOUT = 0;// milliseconds
	
	/*shared info*/
	protected static long lastTimeUpload = 0;

}
