package com.soltadex.core.lib.android_impl.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Writes log records to pattern.0 and rotates like java.util.logging.FileHandler: once the file
 * reaches the size limit, or on forceRotate, pattern.i becomes pattern.i+1 (up to count files)
 * and a fresh pattern.0 is opened. The rotate listener is told after each rotation.
 */
public class FileHandler extends StreamHandler {

	private final String pattern;
	private final int limit;
	private final int count;
	private OnLogFileRotate rotateListener = null;

	public FileHandler(String pattern, int limit, int count, boolean append) throws IOException {
		this.pattern = pattern;
		this.limit = limit;
		this.count = Math.max(count, 1);
		setOutputStream(new FileOutputStream(file(0), append));
	}

	public void setRotateListener(OnLogFileRotate rotateListener) {
		this.rotateListener = rotateListener;
	}

	@Override
	public synchronized void publish(LogRecord record) {
		super.publish(record);
		flush();
		if (limit > 0 && file(0).length() >= limit) {
			rotate();
		}
	}

	/**
	 * Rotates now unless the current file is still empty.
	 */
	public synchronized void forceRotate() {
		if (file(0).length() > 0) {
			rotate();
		}
	}

	private File file(int generation) {
		return new File(pattern + "." + generation);
	}

	private void rotate() {
		close();
		file(count - 1).delete();
		for (int i = count - 1; i > 0; i--) {
			file(i - 1).renameTo(file(i));
		}
		try {
			setOutputStream(new FileOutputStream(file(0), false));
		} catch (IOException e) {
			reportError(null, e, ErrorManager.GENERIC_FAILURE);
			return;
		}
		if (rotateListener != null) {
			rotateListener.onLogFileRotate();
		}
	}
}
