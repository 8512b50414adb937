/*
 * Collects formatted log entries in memory instead of printing them. flushLog then hands the whole
 * buffer to L as one message and starts a new buffer. Entries come from the inherited
 * buildLogString with an empty thread name and a four-character level, "log " or "warn", so the
 * columns line up. getLogger returns one shared instance, but separate instances can also be
 * created.
 */
package com.soltadex.core.lib.utils;

public class MemoryLoggerHelper extends AbstractLoggerHelper {
	
	private static MemoryLoggerHelper theLogger = new MemoryLoggerHelper();
	public static MemoryLoggerHelper getLogger() {
		return theLogger;
	}

	// ************************************************************************
	// * Fields ***************************************************************
	private StringBuffer logBuffer = new StringBuffer();

	
	// ************************************************************************
	// * Logging **************************************************************
	public void log(String message) {
		log(message, null);
	}
	
	public void log(String message, Throwable t) {
		commonlog("log ", message, t);
	}

	public void warn(String message) {
		warn(message, null);
	}
	
	public void warn(String message, Throwable t) {
		commonlog("warn", message, t);
	}

	public synchronized void commonlog(String level, String message, Throwable t) {
		String threadName = "";
		String logEntry = buildLogString(level, message, threadName, t);
		logBuffer.append(logEntry);
	}
	
	public String getBuffer() {
		return logBuffer.toString();
	}
	
	public void resetBuffer() {
		logBuffer = new StringBuffer();
	}

	public synchronized void flushLog() {
		String buffer = getBuffer();
		resetBuffer();
		// Prefixing newLine and then replacing every newline with newline plus "  [memory] " tags
		// each buffered line. For a buffer of "a\n" the message reads: the start marker, "\n
		// [memory] a\n  [memory] ", a newline, then the end marker.
		L.log("==== memory log start ====" + (newLine + buffer).replaceAll(newLine, newLine + "  [memory] ") + newLine + "==== memory log end ====");
	}

}
