/*
 * Contract for the application's categorised loggers: one method per message category, plus stop,
 * setting a type mask supplied by the server, and setting a user name.
 */
package com.soltadex.core.lib.android_impl.logger;

/**
 * OMGMLogger, interface that defines the methods used for logging 
 * information about the application.
 *
 */
public interface OMGMLogger {
	/**
	 * Each type is a distinct bit, so types combine with bitwise OR into one mask; for example
	 * LOG_EXCEPTIONS | LOG_ORDER_ACTIONS is 1 + 16 = 17, and a type counts as enabled when mask &
	 * type equals type.
	 */
	public static final int LOG_EXCEPTIONS 							= 0x00000001; //1
	public static final int LOG_COMMUNICATION_FAILS 				= 0x00000002; //2
	public static final int LOG_COMMUNICATION_METERING 				= 0x00000004; //4
	public static final int LOG_EXTERNAL_REVERSE_GEO_RESOLVING 		= 0x00000008; //8
	public static final int LOG_ORDER_ACTIONS 						= 0x00000010; //16
	public static final int LOG_DRIVER_ACTIVITY 					= 0x00000020; //32
	
	
	public abstract void logExceptions(Throwable th);
	public abstract void logExceptions(String actionsMessage, Throwable th);
	
	public abstract void logCommunicationFail(String communicationFailMessage);
	public abstract void logCommunicationFail(String communicationFailMessage, Throwable th);
	
	public abstract void logCommnicationMetering(String communicationMeteringMessage);
	public abstract void logCommnicationMetering(String communicationMeteringMessage, Throwable th);
	
	public abstract void logExternalReverseGeoCoding(String reverseGeoCodingMessage);
	
	public abstract void logOrderActions(String orderActionsMessage);
	
	public abstract void logDriverActivity(String driverActivityMessage);
	
	/**
	 * logSM, logAdvertising and logPosition have no matching flag constant here.
	 */
	public abstract void logSM(String driverActivityMessage);
	
	public abstract void logAdvertising(String advertisingMessage);
	
	public abstract void logPosition(String positionMesssage);

	public abstract void stop();
	

	public abstract void setEnabledLogTypes(Integer logLevelByServer);
	
	public abstract void setUserName(String pUserName);
	
}
