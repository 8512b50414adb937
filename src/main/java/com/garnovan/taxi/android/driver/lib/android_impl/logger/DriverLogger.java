package com.garnovan.taxi.android.driver.lib.android_impl.logger;

import com.soltadex.core.lib.android_impl.logger.FileHandler;
import com.soltadex.core.lib.android_impl.logger.ForceRotateLogFilesScheduler;
import com.soltadex.core.lib.android_impl.logger.LoggerFormatter;
import com.soltadex.core.lib.android_impl.logger.OMGMFileLogger;
import com.soltadex.core.lib.android_impl.logger.OnLogFileRotate;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The driver app's logger: the typed log of OMGMFileLogger, plus the position log, kept in its own
 * directory and uploaded by UploadPositionLogFilesRunnable after each rotation. Uploaded files are
 * named after the last logged-in user.
 */
public class DriverLogger extends OMGMFileLogger {

	private static final String POSITION_LOG_DIR = "position";

	private IDriverPreferencies mPreferencies = null;

	private File mPositionLogDir = null;

	private Logger mPositionLogger = null;

	public DriverLogger(File logsDir, LoggerFormatter pFormatter, ICommunicator pCommunicator,
			ScheduledExecutorService pExecutorService, IDriverPreferencies preferencies) {
		super(logsDir, pFormatter, pCommunicator, pExecutorService);
		mPreferencies = preferencies;

		if (logsDir == null) {
			return;
		}
		try {
			mPositionLogDir = new File(logsDir, POSITION_LOG_DIR);
			mPositionLogDir.mkdirs();

			FileHandler handler = new FileHandler(mPositionLogDir.getAbsolutePath() + "/pos_log.txt", 51200, 2, true);
			handler.setFormatter(pFormatter);
			handler.setRotateListener(new OnLogFileRotate() {
				@Override
				public void onLogFileRotate() {
					new Thread(new UploadPositionLogFilesRunnable(mCommunicator, mPositionLogDir,
							getUploadFileExtension())).start();
				}
			});

			mPositionLogger = Logger.getAnonymousLogger();
			mPositionLogger.setUseParentHandlers(false);
			mPositionLogger.addHandler(handler);
			mPositionLogger.setLevel(Level.INFO);

			mScheduler.scheduleWithFixedDelay(new ForceRotateLogFilesScheduler(handler), 12, 12, TimeUnit.MINUTES);
		} catch (Throwable e) {
			e.printStackTrace(System.out);
			mPositionLogger = null;
		}
	}

	/**
	 * State machine messages count as driver activity.
	 */
	@Override
	public void logSM(String driverActivityMessage) {
		logMessage(LOG_DRIVER_ACTIVITY, driverActivityMessage);
	}

	/**
	 * Advertising records have no type of their own and are always written.
	 */
	@Override
	public void logAdvertising(String advertisingMessage) {
		logMessage(0, advertisingMessage);
	}

	@Override
	public void logPosition(String positionMesssage) {
		if (mPositionLogger != null) {
			logMessage(mPositionLogger, Level.INFO, 0, positionMesssage, null);
		}
	}

	@Override
	protected String getUploadFileExtension() {
		String user = mPreferencies != null ? mPreferencies.getLastLoginUser() : null;
		return user != null ? user.trim() : "";
	}
}
