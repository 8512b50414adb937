package com.soltadex.core.lib.android_impl.logger;

/**
 * ForceRotateLogFilesScheduler, used for scheduling the log rotation
 * 
 *
 */
public class ForceRotateLogFilesScheduler extends AbstractUploadLogFiles {

	/**
	 * FileHandler object used identifies the logfiles
	 */
	private FileHandler mFileHandler = null;
	
	/**
	 * Constructor for storing the FileHandler.
	 * 
	 * @param pFileHandler FileHandler
	 */
	public ForceRotateLogFilesScheduler(FileHandler pFileHandler){
		mFileHandler = pFileHandler;
	}
	
	/**
	 * Runs the force rotate when the upload timeout since the last upload has passed.
	 * 
	 */
	@Override
	public void run() {
		
		// With LAST_UPLOAD_TIMEOUT at 0, this holds whenever the clock has moved past
		// lastTimeUpload, so in practice each scheduled run forces a rotation.
		if (mFileHandler != null && lastTimeUpload + LAST_UPLOAD_TIMEOUT < System.currentTimeMillis()){
			mFileHandler.forceRotate();
		}
		
	}

}
