package com.garnovan.taxi.android.driver.lib.android_impl.logger;

import com.soltadex.core.lib.android_impl.logger.LoggerFormatter;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.logging.LogRecord;

/**
 * One line per record: "date|user name|message", followed by the stack trace of a logged
 * throwable.
 */
public class DriverLoggingFormater extends LoggerFormatter {

	@Override
	public String format(LogRecord record) {
		StringBuilder sb = new StringBuilder();
		// SimpleDateFormat is not thread safe, and the shared one is used by other threads too.
		synchronized (FormatHelper.DATE_FORMAT) {
			sb.append(FormatHelper.DATE_FORMAT.format(new Date(record.getMillis())));
		}
		sb.append('|').append(hasUserName() ? getUserName() : "");
		sb.append('|').append(record.getMessage() == null ? "" : record.getMessage()).append('\n');

		if (record.getThrown() != null) {
			StringWriter sw = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(sw));
			sb.append(sw);
		}
		return sb.toString();
	}
}
