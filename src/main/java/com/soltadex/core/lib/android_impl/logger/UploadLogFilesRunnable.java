/*
 * Gathers rotated log files, uploads them in one gzip-compressed POST, and trims what is left on
 * disk. run takes a shared lock with tryLock, so a concurrent run simply returns. It renames
 * rotated files to *.<millis>.toupload, reads the oldest pending files up to 1 MB, joins their
 * lines, gzips them and posts the bytes under mappcommon/drvlog/ through the ICommunicator. Sent
 * files are deleted after the post returns or after a 404 failure, and the pending set is then
 * trimmed to 5 MB. The static lastTimeUpload is set on each attempt and reset to 0 on failure.
 */
package com.soltadex.core.lib.android_impl.logger;

import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.zip.GZIPOutputStream;

/**
 * UploadLogFilesRunnable will upload the *.toupload log files, gzip compressed.
 *  
 *
 */
public class UploadLogFilesRunnable extends AbstractUploadLogFiles {
	
	private static final long MAX_LOG_STORAGE_SIZE = 5242880; //5MB
	/**
	 * Cumulative size at which selection stops; the file whose size reaches it is not sent in this
	 * run.
	 */
	private static final long MAX_SIZE_TO_UPLOAD = 1024*1024;//1MB
	private static final String LOG_UPLOAD_RELATIVE_PATH = "mappcommon/drvlog/";

	private Lock mLock = null;
	private File loggingDirPath = null;
	private ICommunicator mCommunicator = null;
	private String fileExtension = "";
	
	/**
	 * Sorts files oldest first by last-modified time, so uploading and storage trimming both start
	 * from the oldest entries.
	 */
	private Comparator<File> fileComparator = new Comparator<File>(){

		@Override
		public int compare(File f1, File f2) {
			if (f1.lastModified() < f2.lastModified()){
				return -1;
			}else if (f1.lastModified() > f2.lastModified()){
				return 1;
			}
			
			return 0;
		}
		
	};
	
	private FileFilter fileFilter  = new FileFilter(){

		@Override
		public boolean accept(File pathname) {
			return pathname.exists() && 
					pathname.isFile() && 
					pathname.getName().endsWith(".toupload");
		}
		
	};
	/**
	 * Files picked by getDataToUpload in this run; deleteUploadedFiles deletes exactly these, so
	 * it must run after getDataToUpload.
	 */
	private List<File> filesListToUpload = null;
	
	
	public UploadLogFilesRunnable(ICommunicator pCommunicator
							,File pLoggingFilesDir
							,String pFileExtension
							,Lock pLock){	
		mLock = pLock;
		// If the directory is missing or not a directory, or the communicator is null,
		// loggingDirPath and mCommunicator stay null and fileExtension stays empty.
		if (	pLoggingFilesDir != null 
				&& pLoggingFilesDir.exists()
				&& pLoggingFilesDir.isDirectory() 
				&& pCommunicator != null){
			
			if (pFileExtension == null || "".equals(pFileExtension.trim())){
				fileExtension = "";
			}else{
				try {
					// The extension is URL-encoded because it becomes part of the upload path; for
					// example "ab c" becomes "ab+c".
					fileExtension = URLEncoder.encode(pFileExtension, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					fileExtension = "";
					e.printStackTrace(System.out);
				}
			}
					
			loggingDirPath = pLoggingFilesDir;
			mCommunicator = pCommunicator;
		}	
	}
	
	@Override
	public void run() {
		// tryLock does not wait: when another upload holds the shared lock, this run does nothing
		// at all.
		if (mLock != null && mLock.tryLock()){
			try{
				prepareFilesToUpload();
				byte[] dataToUpload =  getDataToUpload();
				if (dataToUpload != null && dataToUpload.length > 0){
					// Recorded before the POST, so the timestamp marks the attempt; a failure
					// resets it to 0 below.
					lastTimeUpload = System.currentTimeMillis();
					String fileName = "";
					// With extension "txt" the path is mappcommon/drvlog/txt.gzip; with none it is
					// mappcommon/drvlog/gzip.
					if (fileExtension != null && !"".equals(fileExtension.trim())){
						fileName = fileExtension+".gzip";
					}else{
						fileName = "gzip";
					}
					Reader response = mCommunicator.doPostByteArray(LOG_UPLOAD_RELATIVE_PATH+fileName, dataToUpload);
					
					// Deletion happens only after doPostByteArray returns, so a thrown failure
					// keeps the files for a later attempt, except in the 404 case below.
					deleteUploadedFiles();
					if (response != null)
						response.close();
				}
			}catch(Throwable e){
				lastTimeUpload = 0;
				e.printStackTrace(System.out);
				if (e instanceof EasyTaxiServiceRequestFailed){
					// A 404 response drops the pending batch instead of keeping it for a retry.
					if (((EasyTaxiServiceRequestFailed)e).getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND){
						//delete log files
						deleteUploadedFiles();
						
					}
				}
				
				e.printStackTrace(System.out);
			}finally{
				//anyway make sure that the directory doesn't contain more files then needed.
				try{
					// Runs on every locked path, success or failure, and the nested finally
					// releases the lock even if trimming throws.
					checkLogStogage();
				}finally{
					mLock.unlock();
				}
			}
		}
	}
	
	/**
	 * prepareFilesToUpload, rename the current log files, adding .toupload, so they are picked up for upload
	 * 
	 */
	private void prepareFilesToUpload(){
		File[] uploadFilesArray = loggingDirPath.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File pathname) {
				
				if (pathname.isDirectory()){
					return false;
				}
				// Names ending in .0, .lck, .toupload or .gzip are skipped, so only files outside
				// those suffixes are renamed.
				return pathname.exists() && pathname.isFile() && 
						!pathname.getName().endsWith(".0") && 
						!pathname.getName().endsWith(".lck") &&
						!pathname.getName().endsWith(".toupload") &&
						!pathname.getName().endsWith(".gzip");
			}
		});
		
		for (int index = 0; index < uploadFilesArray.length; index++){
			// Adds the current millis and .toupload, so drv_log.txt.1 becomes
			// drv_log.txt.1.<millis>.toupload and fileFilter then picks it up.
			File toUpload = new File(uploadFilesArray[index].getAbsoluteFile()+"."+System.currentTimeMillis()+".toupload");
			uploadFilesArray[index].renameTo(toUpload);
		}
	}
	
	/**
	 * getDataToUpload, local method, verifies the log files and returns content related information
	 * to be uploaded
	 * 
	 * @return byte[] content compressed that will be uploaded
	 */
	private byte[] getDataToUpload(){
		
		BufferedReader reader = null;
		InputStream concatInputStreams = null;
		try{
			
			List<File> fileslisttoupload = null;
			
			File[] toUploadFilesArray = loggingDirPath.listFiles(fileFilter);
							
			// No pending files means there is nothing to send, and run skips the upload.
			if (toUploadFilesArray == null || 
					toUploadFilesArray.length == 0) return null;
			
			//ordered list of log items
			fileslisttoupload = new ArrayList<File>(Arrays.asList(toUploadFilesArray));
			Collections.sort(fileslisttoupload, fileComparator);
			filesListToUpload = new ArrayList<File>(); 
			
			
			// Sizes accumulate oldest first. With pending files of 400 KB, 500 KB and 300 KB, the
			// sum reaches 1200 KB on the third, so only the first two are taken. A first file of 1
			// MB or more means none is taken.
			long uploadSize = 0;
			for(File item : fileslisttoupload){
			
				uploadSize += item.length();
				if (uploadSize >= MAX_SIZE_TO_UPLOAD){
					break;
				}
				filesListToUpload.add(item);
			}
			
			Collections.sort(filesListToUpload, fileComparator);
			
			InputStream inputStream = null;
			
			Vector<FileInputStream> inputStreamList = new Vector<FileInputStream>();
			for(File item : filesListToUpload){
				
				try 
				{
					inputStream = new FileInputStream(item);
					inputStreamList.add((FileInputStream) inputStream);
					
				} 
				catch (FileNotFoundException e) 
				{
					// A file that vanished since listing is not read but stays in
					// filesListToUpload, so its later delete simply has nothing to remove.
					e.printStackTrace();
				}
			}
			
			Enumeration<FileInputStream> inputStreamElements = inputStreamList.elements();
			concatInputStreams = new SequenceInputStream(inputStreamElements);

			reader = new BufferedReader(new InputStreamReader(concatInputStreams));
			
			StringBuilder buildToUpload = new StringBuilder();
			String line = null;
			// Line endings are normalised to \n; the text is decoded with the platform default
			// charset and re-encoded as UTF-8 below.
			while ((line = reader.readLine()) != null) {
			    buildToUpload.append(line).append( '\n');
			  
			}

			// Empty text yields null, so run neither posts nor deletes the selected files.
			if (buildToUpload.toString().isEmpty()){
				return null;
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gzipStream = new GZIPOutputStream(baos);
			try{
				gzipStream.write(buildToUpload.toString().getBytes("UTF-8"));
			}finally{
				// The gzip stream must be closed before toByteArray so its trailer is written into
				// baos.
				gzipStream.close();
				baos.close();
				reader.close();
				concatInputStreams.close();
			}
			return baos.toByteArray();
		
		}catch(IOException e){
			// Read errors are printed and give null, which run treats as nothing to upload.
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * deleteUploadedFiles delete files that were uploaded successfully
	 * 
	 */
	private void deleteUploadedFiles(){
		
		if (filesListToUpload != null){
			
			for (File item : filesListToUpload){
				item.delete();
			}
			
		}
	}
	
	/**
	 * checkLogStogage deletes empty pending files and the pending files beyond
	 * the maximum log storage size
	 */
	private void checkLogStogage(){
		File[] toUploadFilesArray = loggingDirPath.listFiles(fileFilter);
		
		if (toUploadFilesArray == null || 
				toUploadFilesArray.length == 0) return;
		
		//ordered list of log items
		List<File> fileslisttoupload = new ArrayList<File>(Arrays.asList(toUploadFilesArray));
		Collections.sort(fileslisttoupload, fileComparator);
		
		long dirSize = 0;
		// Working oldest first, empty files are deleted without being counted, then sizes
		// accumulate. Once the total passes 5 MB, that file and every newer one are deleted. For
		// example, with 3 MB, 2 MB and 1 MB files the total is exactly 5 MB after the second,
		// which is not above the limit; the third pushes it to 6 MB and is deleted.
		for (File item : fileslisttoupload){
			
			if (item.isFile() && item.exists()){
				
				if (item.length() == 0){
					item.delete();
					continue;
				}
				
				dirSize += item.length();
				if (dirSize > MAX_LOG_STORAGE_SIZE){
					item.delete();
				}
				
				
			}
			
		}
	}
}
