/*
 * Static helpers for storage housekeeping: free space on external storage, recursive folder size,
 * pruning empty subdirectories and deleting the least recently modified file in a tree. One StatFs
 * instance is shared and refreshed on each free-space call.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageHelpers {

	/**
	 * Created once when the class loads; restat refreshes it before each read.
	 */
	private static final StatFs mExternalStorageStat = new StatFs(Environment.getExternalStorageDirectory().getPath());

	public static long getExternalStorageFreeSpace() {
		long freeSpace = 0;
		try {
			mExternalStorageStat.restat(Environment.getExternalStorageDirectory().getPath());
			long blocksize = mExternalStorageStat.getBlockSize();
			long availableBlocks = mExternalStorageStat.getAvailableBlocks();
			// For example, 1000 available blocks of 4096 bytes give 4,096,000 bytes; any exception
			// gives 0 instead.
			freeSpace = availableBlocks * blocksize;
		} catch (final Exception e) {
			freeSpace = 0;
		}
		return freeSpace;
	}

	/**
	 * Returns 0 for a missing path, a plain file or an unreadable directory; subdirectories are
	 * added recursively.
	 */
	public static long getFolderSize(File f) {
		long size = 0;
		if (f.exists() && f.isDirectory()) {
			File[] files = f.listFiles();
			if (files == null) {
				return size;
			}
			for (File file : files) {
				if (file.isFile()) {
					size += file.length();
				} else {
					size += getFolderSize(file);
				}
			}
		}

		return size;
	}

	/**
	 * Deletes only subdirectories that are empty when checked, so a directory emptied by this same
	 * pass stays until a later call; every exception is swallowed.
	 */
	public static void deleteEmptyDirs(File dir) {
		try {
			if (!(dir.exists() && dir.isDirectory())) {
				return;
			}
			File[] content = dir.listFiles();
			for (File file : content) {
				if (file.isDirectory()) {
					if (file.listFiles().length == 0) {
						file.delete();
					} else {
						deleteEmptyDirs(file);
					}

				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Synchronized on the class, so calls to this method and to getOlderFile do not overlap.
	 */
	public synchronized static void deleteOlderFile(final File dir) {

		File fileToDelete = getOlderFile(dir);
		if (fileToDelete != null) {
			fileToDelete.delete();
		}
	}

	/**
	 * Returns the file with the smallest lastModified anywhere under dir, or null when it holds no
	 * files; the strict comparison keeps the first file found on ties.
	 */
	private synchronized static File getOlderFile(final File dir) {

		File file = null;

		if (dir.exists() && dir.isDirectory()) {
			File[] content = dir.listFiles();
			if (content == null) {
				return file;
			}
			for (File f : content) {
				if (f.isFile()) { // file
					if (file == null || file.lastModified() > f.lastModified()) {
						file = f;
					}

				} else { // dir
					f = getOlderFile(f);
					if (f != null && (file == null || file.lastModified() > f.lastModified())) {
						file = f;
					}
				}
			}
		}

		return file;
	}

}
