/*
 * Holds one queued log entry (logger, level, throwable, message and a log-type code) and writes it
 * with log(), which does nothing unless both logger and level are set.
 */
package com.soltadex.core.lib.android_impl.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * OMGLoggerRecord, Class used to keep information that should be logged.
 * 
 *
 */
public class OMGLoggerRecord {
	private Logger mLogger = null;
	private Level mLevel = null;
	private Throwable mTh = null;
	private String mMessage = null;
	/**
	 * Log-type code such as one of the OMGMLogger flags.
	 */
	private int mOMGType = 0;
	
	public OMGLoggerRecord(Logger logger, Level level,Throwable th, String message, int omgTYpe){
		mLogger = logger;
		mLevel = level;
		mTh = th;
		mMessage = message;
		mOMGType = omgTYpe;
	}
	
	/**
	 * @return the mLogger
	 */
	public Logger getLogger() {
		return mLogger;
	}
	/**
	 * @return the mLevel
	 */
	public Level getLevel() {
		return mLevel;
	}
	/**
	 * @return the mTh
	 */
	public Throwable getTh() {
		return mTh;
	}
	/**
	 * @return the mMessage
	 */
	public String getMessage() {
		return mMessage;
	}
	/**
	 * @return the mOMGType, LOG_EXCEPTIONS, etc...
	 */
	public int getOMGType() {
		return mOMGType;
	}

	public boolean hasLogger(){
		return mLogger != null;
	}
	
	public boolean hasLevel(){
		return mLevel != null;
	}
	
	public boolean hasMessage(){
		// Whitespace-only messages count as absent.
		return mMessage != null && !"".equals(mMessage.trim());
	}
	
	public boolean hasThrowable(){
		return mTh != null;
	}
	
	public void log(){
		if (hasLogger() && hasLevel()){
			// A throwable is logged even without a message, using an empty string; without a
			// throwable, a blank or null message means nothing is written.
			if (hasThrowable()){
				mLogger.log(mLevel, hasMessage() ? mMessage : "", mTh);
			}else if (hasMessage()){
				mLogger.log(mLevel, hasMessage() ? mMessage : "");
			}
		}
	}
	
	@Override
	public String toString() {
		return "OMGLoggerRecord [mLogger=" + mLogger + ", mLevel="
				+ mLevel.getName() + ", mMessage=" + mMessage + ", mOMGType="
				+ mOMGType + "]";
	}
}
