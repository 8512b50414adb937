/*
 * Gives Android string resource ids constant names, so code can reach its texts through one
 * interface; each constant is an int taken from R.string. The entries cover login status and error
 * messages, placeholders for missing addresses or data, and header/body pairs for each driver
 * state or order event.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public interface ILocalizationKeys
{

	/**
	 * GPS and network connectivity labels, plus the system messages shown when either one or both
	 * are disconnected.
	 */
	int LOGIN_GPS_STATUS_CONNECTED = R.string.loginGpsStatusConnected;
	int LOGIN_GPS_STATUS_DISCONNECTED = R.string.loginGpsStatusDisconnected;
	int LOGIN_NETWORK_STATUS_CONNECTED = R.string.loginNetworkStatusConnected;
	int LOGIN_NETWORK_STATUS_DISCONNECTED = R.string.loginNetworkStatusDisconnected;
	int LOGIN_SYSTEM_MESSAGE_GPS_DISCONNECTED = R.string.loginSystemMessageGpsDisconnected;
	int LOGIN_SYSTEM_MESSAGE_NETWORK_DISCONNECTED = R.string.loginSystemMessageNetworkDisconnected;
	int LOGIN_SYSTEM_MESSAGE_GPS_AND_NETWORK_DISCONNECTED =
			R.string.loginSystemMessageGpsAndNetworkDisconnected;
	/**
	 * Login validation messages for empty fields; the empty-car message sits with the car-number
	 * error near the end.
	 */
	int LOGIN_ERROR_MESSAGE_EMPTY_USERNAME = R.string.loginErrorMessageEmptyUsername;
	int LOGIN_ERROR_MESSAGE_EMPTY_PASSWORD = R.string.loginErrorMessageEmptyPassword;

	/**
	 * Placeholders for an address or data value that is unknown or absent.
	 */
	int STATES_UNKNOWN_CURRENT_ADDRESS = R.string.statesUnknownCurrentAddress;

	int NEW_ORDER_UNKNOWN_ADDRESS = R.string.newOrderUnknownAddress;

	int COMMON_NO_DATA = R.string.commonNoData;

	/**
	 * From here on, each key comes as a HEADER and BODY pair named after a driver state or order
	 * event.
	 */
	int LOGIN_HEADER = R.string.loginHeader;
	int LOGIN_BODY = R.string.loginBody;

	int FREE_HEADER = R.string.freeHeader;
	int FREE_BODY = R.string.freeBody;

	int BREAK_HEADER = R.string.breakHeader;
	int BREAK_BODY = R.string.breakBody;

	int BUSY_HEADER = R.string.busyHeader;
	int BUSY_BODY = R.string.busyBody;

	int NEW_ORDER_RECEIVE_HEADER = R.string.newOrderReceiveHeader;
	int NEW_ORDER_RECEIVE_BODY = R.string.newOrderReceiveBody;

	int ORDER_ACCEPT_TIMEOUT_HEADER = R.string.orderAcceptTimeoutHeader;
	int ORDER_ACCEPT_TIMEOUT_BODY = R.string.orderAcceptTimeoutBody;

	int ORDER_CANCEL_BY_CUSTOMER_HEADER = R.string.orderCancelByCustomerHeader;
	int ORDER_CANCEL_BY_CUSTOMER_BODY = R.string.orderCancelByCustomerBody;

	int NEW_ORDER_ACCEPT_HEADER = R.string.newOrderAcceptHeader;
	int NEW_ORDER_ACCEPT_BODY = R.string.newOrderAcceptBody;

	int NEW_ORDER_REJECT_HEADER = R.string.newOrderRejectHeader;
	int NEW_ORDER_REJECT_BODY = R.string.newOrderRejectBody;

	int ORDER_TERMINATE_BY_DRIVER_HEADER = R.string.orderTerminateByDriverHeader;
	int ORDER_TERMINATE_BY_DRIVER_BODY = R.string.orderTerminateByDriverBody;

	int ORDER_ON_START_HEADER = R.string.orderOnStartHeader;
	int ORDER_ON_START_BODY = R.string.orderOnStartBody;

	int ORDER_SET_NEW_DELAY_HEADER = R.string.orderSetNewDelayHeader;
	int ORDER_SET_NEW_DELAY_BODY = R.string.orderSetNewDelayBody;

	/**
	 * Pairs for waiting on the client: trip start, no client, and pinging the client.
	 */
	int WAIT_CLIENT_START_TRIP_HEADER = R.string.waitClientStartTripHeader;
	int WAIT_CLIENT_START_TRIP_BODY = R.string.waitClientStartTripBody;

	int WAIT_CLIENT_NO_CLIENT_HEADER = R.string.waitClientNoClientHeader;
	int WAIT_CLIENT_NO_CLIENT_BODY = R.string.waitClientNoClientBody;

	int WAIT_CLIENT_PING_CLIENT_HEADER = R.string.waitClientPingClientHeader;
	int WAIT_CLIENT_PING_CLIENT_BODY = R.string.waitClientPingClientBody;

	int END_TRIP_HEADER = R.string.endTripHeader;
	int END_TRIP_BODY = R.string.endTripBody;

	/**
	 * Standalone connection message and car-number validation texts follow the pairs.
	 */
	int CONNECTING_TO_SERVER = R.string.connectingToServer;
	
	int CAR_NUMBER_ERROR = R.string.carNumberError;
	int LOGIN_ERROR_MESSAGE_EMPTY_CAR = R.string.loginErrorMessageEmptyCar;

}
