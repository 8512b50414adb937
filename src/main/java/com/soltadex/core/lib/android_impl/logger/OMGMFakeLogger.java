/*
 * Implements every OMGMLogger method with an empty body, so it can stand in wherever a logger is
 * required while all messages, exceptions, settings and stop calls are ignored.
 */
package com.soltadex.core.lib.android_impl.logger;

/**
 * OMGMFakeLogger, logger that discards everything
 *
 */
public class OMGMFakeLogger implements OMGMLogger {

	@Override
	public void logCommunicationFail(String message) {
	}

	@Override
	public void logCommnicationMetering(String message) {
	}

	@Override
	public void logExceptions(String message, Throwable th) {
	}

	@Override
	public void logExceptions(Throwable th) {
	}

	@Override
	public void logCommunicationFail(String message, Throwable th) {
	}

	@Override
	public void logCommnicationMetering(String message, Throwable th) {
	}

	@Override
	public void logExternalReverseGeoCoding(String message) {
	}

	@Override
	public void logOrderActions(String message) {
	}

	@Override
	public void logDriverActivity(String message) {
	}

	@Override
	public void logSM(String message) {
	}

	@Override
	public void logAdvertising(String message) {
	}

	@Override
	public void logPosition(String message) {
	}
	
	@Override
	public void stop() {
	}

	/**
	 * The server-supplied type mask is ignored too, so no setting can enable any type here.
	 */
	@Override
	public void setEnabledLogTypes(Integer logLevelByServer) {
	}

	/**
	 * User names are dropped without being stored.
	 */
	@Override
	public void setUserName(String pUserName) {
	}
}
