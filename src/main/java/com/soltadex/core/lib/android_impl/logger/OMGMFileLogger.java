package com.soltadex.core.lib.android_impl.logger;

import com.soltadex.core.lib.api.net.ICommunicator;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * OMGMFileLogger, Abstract class that handles the log files upload.
 * 
 *
 */
public abstract class OMGMFileLogger implements OnLogFileRotate, OMGMLogger{	
	/**
	 * No type bit is on by default. Until the server sends types, only exceptions logged while no
	 * user name is set pass isLogTypeEnabled.
	 */
	private static final int defaultEnabledLogTypes = 0;
	
	private static final Lock LOG_DIR_UPLOAD_LOCK = new ReentrantLock();
	
	/**
	 * These statics are shared by every instance; each constructor overwrites the formatter and
	 * directory for all of them.
	 */
	protected static LogManager mLogManager = LogManager.getLogManager();
	protected static LoggerFormatter mLogFormater = null;
	protected static File loggingDirPath = null;
	
	private static Integer logLevelByServer = null;
	
	/**
	 * Sentinel that ends the logger thread. It is matched by identity, and its null logger and
	 * level make its log() write nothing.
	 */
	private static final OMGLoggerRecord LOG_POISON = new OMGLoggerRecord(null,null,null,null,0);
	
	
	/*injected*/
	protected ScheduledExecutorService mScheduler = null;
	protected ICommunicator mCommunicator = null;
	
	/*derived*/
	private Logger mLogger = null;
	private Thread mLogThread = null;
	private BlockingQueue<OMGLoggerRecord> mLogQueue = new LinkedBlockingQueue<OMGLoggerRecord>();
	
	private FileHandler mLoggerFileHandler;
	

	public OMGMFileLogger(File logsDir
						, LoggerFormatter pFormatter
						, ICommunicator pCommunicator
						, ScheduledExecutorService pExecutorService){
		
		mCommunicator = pCommunicator;
		mScheduler = pExecutorService;
		
		// A null logsDir makes the handler creation below throw. The handler then stays null and
		// every message is dropped.
		if (logsDir != null){
    		loggingDirPath = logsDir;
    		loggingDirPath.mkdirs();
    		
    	} else{
    		
    		loggingDirPath = null;
    	}
		
		mLogFormater = pFormatter;
		
		try{
		
    		//files of about 50k, 2 files, in append mode
    		mLoggerFileHandler = new FileHandler(loggingDirPath.getAbsolutePath()+"/drv_log.txt", 51200, 2, true);
    		mLoggerFileHandler.setFormatter(mLogFormater);
    		mLoggerFileHandler.setRotateListener(this);
    		
    	}catch (Throwable e){
    		e.printStackTrace(System.out);
    		mLoggerFileHandler = null;
    	}
    	
		if (mLoggerFileHandler != null){
			// The first forced rotation runs at once, then again 12 minutes after each run ends.
			mScheduler.scheduleWithFixedDelay(new ForceRotateLogFilesScheduler(mLoggerFileHandler), 0, 12, TimeUnit.MINUTES);
		}
		
	}
	
	/**
	 * setEnabledLogTypes set by server
	 * 
	 * @param pLogLevelByServer
	 */
	public synchronized void setEnabledLogTypes(Integer pLogLevelByServer){
		logLevelByServer = pLogLevelByServer;
	}
	
	/**
	 * setUserName, sets the user name on the log formatter.
	 * 
	 * @param pUserName String
	 */
	public synchronized void setUserName(String pUserName){
		if (mLogFormater != null){
			mLogFormater.setUserName(pUserName);
		}
	}
	
	
	@Override
	public void logCommunicationFail(String communicationMessage) {
		logMessage(OMGMLogger.LOG_COMMUNICATION_FAILS, communicationMessage);
	}

	@Override
	public void logCommnicationMetering(String communicationMeteringMessage) {
		logMessage(OMGMLogger.LOG_COMMUNICATION_METERING,communicationMeteringMessage);
	}

	@Override
	public void logExceptions(String exceptionMessage, Throwable th) {
		logMessage(OMGMLogger.LOG_EXCEPTIONS,exceptionMessage, th);
	}

	@Override
	public void logExceptions(Throwable th) {
		logMessage(OMGMLogger.LOG_EXCEPTIONS,"", th);
	}

	@Override
	public void logCommunicationFail(String communicationMessage,Throwable th) {
		
		logMessage(OMGMLogger.LOG_COMMUNICATION_FAILS,communicationMessage,th);
	}

	@Override
	public void logCommnicationMetering(String communicationMeteringMessage,Throwable th) {
		logMessage(OMGMLogger.LOG_COMMUNICATION_METERING,communicationMeteringMessage, th);
	}

	@Override
	public void logExternalReverseGeoCoding(String reverseGeoCodingMessage) {
		logMessage(OMGMLogger.LOG_EXTERNAL_REVERSE_GEO_RESOLVING,reverseGeoCodingMessage);
	}

	@Override
	public void logOrderActions(String orderActionsMessage) {
		logMessage(OMGMLogger.LOG_ORDER_ACTIONS,orderActionsMessage);
	}

	@Override
	public void logDriverActivity(String driverActivityMessage) {
		logMessage(OMGMLogger.LOG_DRIVER_ACTIVITY,driverActivityMessage);
	}
	
	protected void logMessage(int omgType, String messgate){
		logMessage(omgType, messgate, null);
	}
	
	/* (non-Javadoc)
	 * @see com.soltadex.core.lib.android_impl.logger.OMGMLogger#stop()
	 */
	@Override
	public synchronized void stop() {
		if (mLogThread != null && 
				mLogThread.isAlive()){
			// Pending records are dropped before the sentinel ends the loop. A later logMessage()
			// starts a new thread once this one has ended.
			mLogQueue.clear();
			mLogQueue.add(LOG_POISON);
		}
	}





	/**
	 * logMessage, addapt the provided information to be sent to the OMGLogger
	 * 
	 * @param pOMGType int LOG_EXCEPTIONS, LOG_ORDER_ACTIONS, etc...
	 * @param omgMessage String to be logged
	 * @param pTh Throwable to be logged, may be null
	 */
	private void logMessage(int pOMGType, String omgMessage, Throwable pTh){
		final Logger logger = getLogger();
		
		if (logger != null){
			// Everything is written at WARNING and prefixed with its type, e.g. an order action
			// becomes "16|text".
			logMessage(logger,Level.WARNING, pOMGType, pOMGType+"|"+omgMessage, pTh);
		}
	}
	
	/**
	 * logMessage, queues the record for the logger thread, starting the thread if it is not running.
	 * 
	 * @param omgMessage String to be logged
	 * @param pTh Throwable to be logged, may be null
	 */
	protected synchronized void logMessage(Logger logger, Level level, int pOMGType, String omgMessage, Throwable pTh){
		
		// A new thread starts when none exists or the previous one ended after the sentinel or an
		// exception.
		if (mLogThread == null ||
				(mLogThread != null && !mLogThread.isAlive())){
			
			mLogThread = new Thread(writeToLog);
			mLogThread.setName("logger thread");
			mLogThread.start();
		}
		
		OMGLoggerRecord record = new OMGLoggerRecord(logger, level, pTh, omgMessage, pOMGType);
		
		mLogQueue.add(record);
	}

	
	/**
	 * Writes the provided content to the logger. Executed on the specific LOG thread
	 */
	private Runnable writeToLog = new Runnable() {
		@Override
		public void run() {
			try{
				
				do {
					
					OMGLoggerRecord entry = mLogQueue.take();

					if(entry == LOG_POISON ) {
						break;
					}
					
					if (entry.getOMGType() == 0 || 
						(entry.getOMGType() != 0 && isLogTypeEnabled(entry.getOMGType()))){
						entry.log();
					}
					
				}while(true);
				
			}
			catch(Exception e)
			{
				// The loop has ended. This record is only queued, because this thread is still
				// alive, and it waits until the next logMessage() starts a new thread.
				logExceptions(e);
			}
		}
	};
	
	/**
	 * getLogger return the file logger object
	 * 
	 * @return
	 */
	private Logger getLogger() {
		// The logger is cached after the first lookup; with no file handler, messages are dropped.
		if (mLogger != null){
			return mLogger;
		}else if (mLoggerFileHandler == null){
			return null;
		}
	
		try{
			
			// An "omgm" logger that is already registered is reused as is, without the handler and
			// level set below.
			mLogger = mLogManager.getLogger("omgm");
			if (mLogger == null){
	    		mLogger = Logger.getLogger("omgm");
	    		mLogger.setUseParentHandlers(false);
	    		mLogger.addHandler(mLoggerFileHandler);
	    		mLogger.setLevel(Level.WARNING);  
	    		mLogManager.addLogger(mLogger);
	    	}
			return mLogger;
		}catch (Throwable e){
			return null;
		}
	}
	
	/**
	 * onLogFileRotate called when files are rotated
	 * Runs the upload
	 * Called on the calling thread
	 */
	@Override
	public void onLogFileRotate() {
		 // Each rotation starts its own thread. The shared static lock makes an overlapping upload
		 // skip rather than wait. Failures to start are ignored.
		 try {
			new Thread(new UploadLogFilesRunnable(mCommunicator
						,loggingDirPath
						,getUploadFileExtension()
						,LOG_DIR_UPLOAD_LOCK)).start();
		 }catch(Throwable e )
		 {
		 }
	}

	protected abstract String getUploadFileExtension();

	
	
	/**
	 * isLogTypeEnabled, verifies if logging is enabled for this type of 
	 * information
	 * 
	 * @param pOMGType LOG_EXCEPTIONS, LOG_ORDER_ACTIONS, etc...
	 * @return
	 */
	protected boolean isLogTypeEnabled(int pOMGType){

		if (pOMGType == OMGMLogger.LOG_EXCEPTIONS && 
				mLogFormater != null && 
				!mLogFormater.hasUserName()){
			//exceptions are always logged while no user name is set
			return true;
		}
		

		if (logLevelByServer != null){
			if ((logLevelByServer & LOG_ORDER_ACTIONS) == LOG_ORDER_ACTIONS && (pOMGType == LOG_EXCEPTIONS ||
				pOMGType == LOG_COMMUNICATION_FAILS)){
				//order actions enabled: exceptions and communication fails are logged too
				return true;
			}else{
				// E.g. server value 0x14 (16|4): metering 4 gives 4 and is enabled; driver
				// activity 32 gives 0 and is not.
				return ((logLevelByServer & pOMGType) == pOMGType);
			}
		}else{
			return ((defaultEnabledLogTypes & pOMGType) == pOMGType) ? true : false;
		}
		
		
	}


}
