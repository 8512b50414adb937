/*
 * Turns log calls into finished text lines for subclasses. buildLogString stamps the current time,
 * adds an optional thread name and the level, and for a non-null throwable appends its class,
 * message and full stack trace through exceptionToString. The newLine string and the date
 * formatter are static and shared by every subclass instance, so the static synchronized builder
 * runs one formatting at a time across all of them. registerThread is an empty default.
 */
package com.soltadex.core.lib.utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class AbstractLoggerHelper implements LoggerHelper {

	/**
	 * threadName must be non-null because length() is called on it, and an empty name drops the
	 * thread bracket. For example, level "warn", message "x", thread "" and no throwable give
	 * "[<time>] [warn] x" followed by a newline.
	 */
	protected static synchronized String buildLogString(String level, String message, String threadName, Throwable t) {
		String logEntry = "[" + getFormattedDate(null) + "] ";
		if (threadName.length() > 0) {
			logEntry += "[" + threadName + "] ";
		}
		logEntry += "[" + level + "] ";
		logEntry += message;
		if (t != null) {
			logEntry += "  (" + t.getClass().getName() + " / " + t.getMessage() + ")";
			logEntry += newLine;
			logEntry += exceptionToString(t);
		}
		logEntry += newLine;
		return logEntry;
	}
	
	protected static String newLine = "\n";
	
	private static String exceptionToString(Throwable t) {
		StringBuffer sb = new StringBuffer();
		if (t != null) {
			sb.append("  Exception [" + t + "] ");
			sb.append(newLine);
			sb.append("      exception class: [" + t.getClass().getName() +"]");
			sb.append(newLine);
			sb.append("      stacktrace:");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			t.printStackTrace(ps);
			String stackTrace = new String(baos.toByteArray());
			sb.append(newLine);
			sb.append(stackTrace);
			sb.append(newLine);
		}
		return sb.toString();
	}

	/**
	 * SimpleDateFormat keeps mutable state, so it is only reached through getFormattedDate, which
	 * only the synchronized buildLogString calls.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, HH:mm:ss.SSS", Locale.US);

	private static String getFormattedDate(Date date) {
		if (date == null) {
			date = new Date();
		}
		return dateFormat.format(date);
	}

	@Override
	public void registerThread(String name) {
	}
}
