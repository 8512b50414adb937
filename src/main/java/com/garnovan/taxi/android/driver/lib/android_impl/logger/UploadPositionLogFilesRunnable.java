/*
 * Moves finished log files in a directory into an upload queue, gzips the oldest queued file below
 * 1MB and posts it through the communicator, then deletes it and trims the queue. Files join the
 * queue by being renamed to end in ".toupload". getDataToUpload picks one and records it in
 * filesListToUpload, which deleteUploadedFiles later reads. The static lock lets only one run
 * proceed at a time across all instances, and a run that cannot take it returns at once. Queue
 * trimming follows every locked run, whether the upload worked or failed.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.logger;

import com.soltadex.core.lib.android_impl.logger.AbstractUploadLogFiles;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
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
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPOutputStream;

public class UploadPositionLogFilesRunnable extends AbstractUploadLogFiles {

	private static final String LOG_UPLOAD_RELATIVE_PATH = "mappcommon/drvlog/";
	/**
	 * A queued file is picked only if it is strictly smaller than this many bytes (1048576).
	 */
	private static final long MAX_SIZE_TO_UPLOAD = 1 * 1024 * 1024; // 1MB
	/**
	 * Byte budget (5242880) for the queued files that checkLogStogage keeps.
	 */
	private static final long MAX_LOG_STORAGE_SIZE = 5 * 1024 * 1024; // 5MB

	/**
	 * Static, so the tryLock in run keeps out concurrent runs of every instance, not just this
	 * one.
	 */
	private static final Lock RUNNING_LOG_UPLOAD_LOCK = new ReentrantLock();

	private File loggingDirPath = null;
	private ICommunicator mCommunicator = null;
	private String fileExtension = "";

	/**
	 * Orders files oldest first by modification time, returning -1, 0 or 1 from explicit
	 * comparisons instead of subtracting two long times, whose difference may not fit an int.
	 */
	private Comparator<File> fileComparator = new Comparator<File>() {
		public int compare(File file1, File file2) {
			if (file1.lastModified() < file2.lastModified()) {
				return -1;
			} else if (file1.lastModified() > file2.lastModified()) {
				return 1;
			} else {
				return 0;
			}
		}
	};

	/**
	 * Accepts only existing regular files whose name ends with ".toupload", the queue that
	 * prepareFilesToUpload creates.
	 */
	private FileFilter fileFilter = new FileFilter() {

		public boolean accept(File file) {
			if (file.exists() && file.isFile()
					&& file.getName().endsWith(".toupload")) {
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * Set by getDataToUpload and read by deleteUploadedFiles, so it names the files sent by the
	 * current post.
	 */
	private List<File> filesListToUpload = null;

	public UploadPositionLogFilesRunnable(ICommunicator communicator,
			File loggingDirPath, String deviceToken) {
		super();
		// The fields stay null and the extension stays empty unless the directory exists, is a
		// directory and a communicator is given.
		if (loggingDirPath != null && loggingDirPath.exists()
				&& loggingDirPath.isDirectory() && communicator != null) {

			if (deviceToken != null && !"".equals(deviceToken.trim())) {
				try {
					// The URL-encoded token becomes a prefix in the upload path; for example, the
					// token "a b" encodes to "a+b".
					fileExtension = URLEncoder.encode(deviceToken, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					fileExtension = "";
					e.printStackTrace(System.out);
				}
			} else {
				fileExtension = "";
			}

			this.loggingDirPath = loggingDirPath;
			this.mCommunicator = communicator;
		}
	}

	@Override
	public void run() {
		if (RUNNING_LOG_UPLOAD_LOCK.tryLock()) {
			try {
				prepareFilesToUpload();

				// gzip log data and send
				byte[] data = getDataToUpload();
				if (data != null && data.length > 0) {
					lastTimeUpload = System.currentTimeMillis();
					// The path becomes "mappcommon/drvlog/a+b.gzip" for the encoded token "a+b",
					// or "mappcommon/drvlog/gzip" when no token was given.
					String fileNameGzip = "gzip";
					if (fileExtension != null && !"".equals(fileExtension.trim())) {
						fileNameGzip = fileExtension + '.' + fileNameGzip;
					}
					Reader response = mCommunicator.doPostByteArray(LOG_UPLOAD_RELATIVE_PATH
							+ fileNameGzip, data);
					// Files are deleted only after the post returns; if it throws, they stay
					// queued for a later run, except on a 404 below.
					deleteUploadedFiles();
					if (response != null) {
						response.close();
					}
				}
				System.out.println("no file to upload");
			} catch (Throwable e) {
				// Any failure clears lastTimeUpload to 0.
				lastTimeUpload = 0;
				e.printStackTrace(System.out);
				if (e instanceof EasyTaxiServiceRequestFailed) {
					// A 404 response still deletes the chosen files, so those files are not sent
					// again.
					if (((EasyTaxiServiceRequestFailed) e).getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
						deleteUploadedFiles();
					}
				}
				e.printStackTrace(System.out);
			} finally {
				try {
					// The inner finally unlocks even if trimming throws, so later runs are not
					// shut out.
					checkLogStogage();
				} finally {
					RUNNING_LOG_UPLOAD_LOCK.unlock();
				}
			}
		}
	}

	private void prepareFilesToUpload() {
		FileFilter filter = new FileFilter() {
			public boolean accept(File file) {

				if (file.isDirectory()) {
					return false;
				}

				// Files ending in ".0" or ".lck" stay in place, and files already queued or ending
				// in ".gzip" are not renamed again.
				if (file.exists() && file.isFile() && !file.getName().endsWith(".0")
						&& !file.getName().endsWith(".lck")
						&& !file.getName().endsWith(".toupload")
						&& !file.getName().endsWith(".gzip")) {
					return true;
				} else {
					return false;
				}
			}
		};

		File[] files = loggingDirPath.listFiles(filter);
		for (int file = 0; file < files.length; file++) {
			// Appends a dot, the current milliseconds and ".toupload" to the full path, so the
			// queue filter picks the file up from now on.
			File fileToUpload = new File(files[file].getAbsoluteFile() + "."
					+ System.currentTimeMillis() + ".toupload");
			files[file].renameTo(fileToUpload);
		}
	}

	/**
	 * Returns the gzipped contents of at most one queued file, or null when there is nothing to
	 * send.
	 */
	private byte[] getDataToUpload() {
		try {
			File[] files = loggingDirPath.listFiles(fileFilter);
			if (files == null || files.length == 0) {
				return null;
			}
			
			long curFileSize = 0;
			List<File> filesList = new ArrayList<File>(Arrays.asList(files));
			Collections.sort(filesList, fileComparator);
			filesListToUpload = new ArrayList<File>();
			// At most one file is picked: the oldest whose size stays below
			// MAX_SIZE_TO_UPLOAD. With 2MB then 300KB the 300KB file is picked.
			for (File file : filesList) {
				curFileSize = file.length();
				if (curFileSize < MAX_SIZE_TO_UPLOAD) {
					filesListToUpload.add(file);
					break;
				}
			}

			Collections.sort(filesListToUpload, fileComparator);

			// Each chosen file gets its own stream, and SequenceInputStream reads them end to end;
			// a file that vanished meanwhile is skipped.
			Vector<FileInputStream> v = new Vector<FileInputStream>();
			for (File file : filesListToUpload) {
				try {
					v.add(new FileInputStream(file));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}

			Enumeration<FileInputStream> e = v.elements();
			SequenceInputStream input = new SequenceInputStream(e);

			// Text is read in the platform default charset and rejoined with '\n', so every line,
			// including the last, ends with a newline.
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuilder gzipUploadString = new StringBuilder();
			String tmp = null;
			while ((tmp = in.readLine()) != null) {
				gzipUploadString.append(tmp).append('\n');
			}

			// With no chosen file, or only empty ones, the method returns null, so run posts
			// nothing.
			if (gzipUploadString.toString().isEmpty()) {
				in.close();
				return null;
			}
			
			ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
			// The text is re-encoded as UTF-8 and compressed in memory; toByteArray is taken after
			// out.close, which writes the gzip trailer.
			GZIPOutputStream out = new GZIPOutputStream(bytesOut);
			try {
				out.write(gzipUploadString.toString().getBytes("UTF-8"));
			} finally {
				out.close();
				bytesOut.close();
				in.close();
				input.close();
			}

			return bytesOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void deleteUploadedFiles() {
		// Deletes only the files picked by the latest getDataToUpload, not the whole queue.
		if (filesListToUpload != null) {
			for (File file : filesListToUpload) {
				file.delete();
			}
		}
	}

	private void checkLogStogage() {
		File[] files = loggingDirPath.listFiles(fileFilter);
		if (files == null || files.length == 0) {
			return;
		}

		// Sums sizes oldest first and deletes each file once the running total passes 5MB, so
		// older files are kept up to the budget; the total still counts deleted files. Example:
		// three 3MB files give totals of 3, 6 and 9MB, so the second and third are deleted.
		long curFileSize = 0;
		List<File> filesList = new ArrayList<File>(Arrays.asList(files));
		Collections.sort(filesList, fileComparator);
		for (File file : filesList) {
			curFileSize += file.length();
			if (curFileSize > MAX_LOG_STORAGE_SIZE) {
				file.delete();
			}
		}
	}
}
