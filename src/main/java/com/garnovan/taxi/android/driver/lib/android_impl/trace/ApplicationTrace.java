/*
 * Queues log records and writes them on one background thread, and lazily builds a file-backed
 * java.util.logging logger. logMessage starts the static "logger thread" if none is alive, then
 * appends an OMGLoggerRecord to the instance's blocking queue. The thread takes records in arrival
 * order and calls log() on each record whose OMG type is 0, and on other types only while the
 * static enabled flag is set.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.trace;

import android.os.Environment;

import com.soltadex.core.lib.android_impl.logger.OMGLoggerRecord;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class ApplicationTrace 
{
	/**
	 * Static switch shared by all instances; it is read when a record is taken off the queue, not
	 * when it is queued.
	 */
	private static boolean isEnabled = false;
	private static Thread mLogThread = null;
	private static Logger logger = null;
	
	private BlockingQueue<OMGLoggerRecord> mLogQueue = new LinkedBlockingQueue<OMGLoggerRecord>();
	
	public static void enable()
	{
		ApplicationTrace.isEnabled = true;
	}
	
	public static void disable()
	{
		ApplicationTrace.isEnabled = false;
	}
	
	public static boolean isEnabled()
	{
		return isEnabled;
	}
	
	
	private Runnable writeToLog = new Runnable() 
	{
		@Override
		public void run() 
		{
			try {
				while (true) {
					// take() blocks until a record arrives, so the thread waits without polling.
					OMGLoggerRecord record = mLogQueue.take();
					
					if (record.getOMGType() == 0 || ApplicationTrace.isEnabled) {
						record.log();
					}
				}
			} catch (Exception e) {}
		}
	};
	
	protected void logMessage(Logger logger, Level level, int omgType, String msg, Throwable e) 
	{
		// Locking the class keeps two concurrent callers from both starting a thread.
		synchronized (ApplicationTrace.class) {
			if (mLogThread == null || !mLogThread.isAlive()) {
				mLogThread = new Thread(writeToLog);
				
				mLogThread.setName("logger thread");
				mLogThread.start();
			}
		}
		
		OMGLoggerRecord record = new OMGLoggerRecord(logger, level, e, msg, omgType);
		
		mLogQueue.add(record);
	}
	
	
	private static Logger getLogger()
	{
		if (logger == null) {
			logger = Logger.getLogger("trace");
			
		    try 
		    {
		    	// A single file capped at 5 * 1024 * 1024 = 5,242,880 bytes; a count of 1 keeps no
		    	// numbered generations.
		    	FileHandler fileHandler = new FileHandler(Environment.getExternalStorageDirectory() + "/log.txt", 1024 * 1024 * 5, 1);
		    	
		    	fileHandler.setFormatter(new Formatter() 
		    	{
	        		@Override
	        		public String format(LogRecord record) 
	        		{
	        			if (record == null) {
	        				return "";
	        			}
	        			
	        			try {
	        				StringBuilder result = new StringBuilder();
							
							// Each line is the fixed prefix, the formatted date, then the message
							// with no separator; a null message adds nothing.
							result.append("!@#|" + FormatHelper.DATE_FORMAT.format(new Date(record.getMillis()))).append(record.getMessage() == null ? "" : record.getMessage());
							
							if (record.getThrown() != null) {
								result.append(record.getThrown() == null ? "" : ("\n" + thrownToString(record.getThrown())));	
							}
							
							result.append('\n');
							
							return result.toString();
	        			} catch (Throwable e) {
	        				return "";
	    				}
	        		}
	    			
	    			private String thrownToString(Throwable t) 
	    			{
	    				StringWriter sw = new StringWriter();
	    				PrintWriter pw = new PrintWriter(sw);
	    				t.printStackTrace(pw);
	    				return sw.toString();
	    			}
	        	});
			    
		    	logger.addHandler(fileHandler);
		        // Keeps records from also reaching the parent handlers; only INFO and above pass
		        // the level check.
		        logger.setUseParentHandlers(false);
			    logger.setLevel(Level.INFO);
		    }
		    catch(IOException e)
		    {
		        // On failure the logger stays cached without a file handler, so later calls do not
		        // retry.
		        e.printStackTrace();
		    }
		}
		
		return logger;
	}
}
