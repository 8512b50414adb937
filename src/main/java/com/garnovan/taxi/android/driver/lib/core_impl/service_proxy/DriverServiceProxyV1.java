/*
 * Builds the driver app's server requests as relative path-and-query strings and hands them to the
 * inherited executeGet or execute helpers, which take the path, the expected result type (null
 * when nothing is parsed) and an upper-case tag naming the operation. Most methods are one
 * request: they join parameters into the query, call the helper and return the parsed bean or
 * array, or return the state string of a State response. The communicator and config provider held
 * by AbstractServiceProxy are the only shared state, and the login method writes the driver's
 * credentials into that communicator before its request. The voice-message methods bypass the
 * helpers and move raw bytes through the communicator directly.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.MSolrBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.FutureOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBeanList;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.easytaxi.services.mappmodel.driver.MessageInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsPendingTransactionsBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.State;
import com.garnovan.easytaxi.services.mappmodel.driver.TripStatisticsReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.easytaxi.spx.BaseSound;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Abstract, so it is used through a subclass; it adds no fields of its own and reaches the server
 * only through the superclass helpers and the protected communicator.
 */
abstract class DriverServiceProxyV1 extends AbstractServiceProxy{

	public DriverServiceProxyV1(ICommunicator communicator, IConfigProvider configProvider) {
		super(communicator, configProvider);
	}

	/**
	 * The three identifying values and pkg are always sent URL-encoded, and
	 * suportVersionControl=true is always appended; username and password never appear in the
	 * query and go to the communicator as credentials instead.
	 */
	public DriverBean proxyLogin(String username, String password, String registrationNumber, String versionName, String versionCode, String capabilities, String pkg, String deviceData, String lang) throws EasyTaxiServiceRequestFailed {
		String requestParams = "driver/info/state/login?" +
		           "carRegistrationNumber=" + URLEncoder.encode(registrationNumber)+                   
		           "&versionName=" + URLEncoder.encode(versionName)+
		           "&versionCode=" + URLEncoder.encode(versionCode)+ 
		           "&pkg=" + URLEncoder.encode(pkg)+
		           "&suportVersionControl=true";
		// Capabilities are appended only when they contain something other than whitespace, so
		// null, "" and "  " all leave the parameter out.
		if(capabilities != null && !capabilities.trim().equals("")){
			requestParams +="&capabilities=" + URLEncoder.encode(capabilities);
		}
		if(deviceData != null && !"".equals(deviceData.trim())){
			requestParams +="&deviceData=" + URLEncoder.encode(deviceData);
			// Nested inside the deviceData check, so lang is sent only when deviceData is also
			// non-blank; a login with a language but no device data sends no lang parameter.
			requestParams += lang!=null && !"".equals(lang.trim())?("&lang=" + URLEncoder.encode(lang)): "";
		}
		// These two calls must come before executeGet, because the login request is sent through
		// the same communicator and needs the network flag and the new credentials already set.
		communicator.setNetAvailable(true);
		communicator.setCredentials(username, password);
		return executeGet(requestParams, DriverBean.class, "DRIVER_LOGIN");
	}

	public DriverBean proxyGetDriverData(String lang) {
		String param = "driver/info";
		// Blank or null lang gives the bare path driver/info; otherwise the encoded value is added
		// as the only query parameter.
		param += (lang!=null && !"".equals(lang.trim()))?("?lang=" + URLEncoder.encode(lang)): "";
		return executeGet(param, DriverBean.class, "DRIVER_DATA_BEAN");
	}
	
	public void proxyLogout() throws EasyTaxiServiceRequestFailed {
		executeGet("driver/info/state/logout", State.class, "DRIVER_LOGOUT");
	}

	public String proxyToBusy() throws EasyTaxiServiceRequestFailed {
		State state = executeGet("driver/info/state/busy", State.class, "DRIVER_TO_BUSY");
		// Each state-change call returns only the state string from the server's State response,
		// not the whole bean.
		return state.state;
	}

	public String proxyToFree() throws EasyTaxiServiceRequestFailed {
		State state = executeGet("driver/info/state/free", State.class, "DRIVER_TO_FREE");
		return state.state;
	}

	public String proxyToBreak() throws EasyTaxiServiceRequestFailed {
		// The break length is fixed in the path, so every call asks for a 12-minute break whatever
		// the caller wants.
		State state = executeGet("driver/info/state/break?minutes=12", State.class, "DRIVER_TO_BREAK"); 
		return state.state;
	}

	public String proxyGetState() throws EasyTaxiServiceRequestFailed {
		State state = executeGet("driver/info/state", State.class, "DRIVER_GET_STATE");
		return state.state;
	}
	
	public DriverOrderBean proxyGetOrder() throws EasyTaxiServiceRequestFailed {
		return executeGet("driver/order", DriverOrderBean.class, "DRIVER_GET_ORDER");
	}

	public void proxyRejectOrder() throws EasyTaxiServiceRequestFailed {
		// Passing null as the result type means no body is returned to the caller; only a failure
		// reported by executeGet reaches it.
		executeGet("driver/order/reject", null, "DRIVER_REJECT_ORDER");
	}

	public DriverOrderBean proxyAcceptOrder(final int eta) throws EasyTaxiServiceRequestFailed {
		DriverOrderBean driverOrderBean =
			executeGet("driver/order/accept?eta="+eta,
					DriverOrderBean.class,
					"DRIVER_ACCEPT_ORDER");
		return driverOrderBean;
	}

	public void proxyCancel(int reason) throws EasyTaxiServiceRequestFailed {
		executeGet("driver/order/cancel?reason=" + reason, null, "DRIVER_CANCEL_ORDER");
	}

	public void proxyTerminateOrder() throws EasyTaxiServiceRequestFailed {
		executeGet("driver/order/terminate", null, "DRIVER_TERMINATE_ORDER");
	}

	public DriverOrderBean proxyDelay(int minutes) throws EasyTaxiServiceRequestFailed {
		return executeGet("driver/order/delay?delay=" + minutes, DriverOrderBean.class, "DRIVER_DELAY");
	}

	public DriverOrderBean proxyArrive() throws EasyTaxiServiceRequestFailed {
		DriverOrderBean driverOrderBean = executeGet("driver/order/arrive",
				DriverOrderBean.class, "DRIVER_ARRIVE");
		return driverOrderBean;
	}

	public DriverOrderBean proxyPing() throws EasyTaxiServiceRequestFailed {
		return executeGet("driver/order/ping", DriverOrderBean.class, "DRIVER_PING");
	}

	public void proxyNoClient() throws EasyTaxiServiceRequestFailed {
		executeGet("driver/order/noclient", null, "DRIVER_NO_CLIENT");
	}

	public DriverOrderBean proxyStartTrip() throws EasyTaxiServiceRequestFailed {
		return executeGet("driver/order/starttrip", DriverOrderBean.class, "DRIVER_START_TRIP");
	}

	/**
	 * The three doubles are appended through string concatenation, which uses Double.toString, so
	 * a latitude of 42.6977 goes out as latitude=42.6977.
	 */
	public DriverOrderBean proxyEndTrip(double longitude, double latitude, double distance) throws EasyTaxiServiceRequestFailed {
		String requestParams = "driver/order/endtrip?" +
				"longitude=" + longitude +
				"&latitude=" + latitude +
				"&distance=" + distance;
		DriverOrderBean driverOrderBean = 
			executeGet(requestParams, DriverOrderBean.class, "DRIVER_END_TRIP");
		return driverOrderBean;
	}

	/**
	 * The wantTip argument is sent as the price query parameter, and the reply's single string
	 * value is turned into a DriverPaymentStatus.
	 */
	public DriverPaymentStatus proxyRequestElectronicPayment(long wantTip)
			throws EasyTaxiServiceRequestFailed {
		DriverPaymentStatus result = null;
		SingleValueBean value =
				executeGet("driver/order/requestElectronicPayment?price=" + wantTip,
						   SingleValueBean.class, "DRIVER_REQUEST_ELECTRONIC_PAYMENT");
		// DriverPaymentStatus.valueOf receives the raw text from the SingleValueBean, so the
		// server's value has to match a DriverPaymentStatus name exactly.
		result = DriverPaymentStatus.valueOf(value.getValue());
		return result;
	}

	public SingleValueBean proxyCancelElectronicPayment() throws EasyTaxiServiceRequestFailed {
		SingleValueBean value =
				executeGet("driver/order/cancelElectronicPayment",
						   SingleValueBean.class, "DRIVER_CANCEL_ELECTRONIC_PAYMENT");
		return value;
	}

	public PaymentDetailBean proxyConfirmElectronicPayment(String clientPaymentCode)
			throws EasyTaxiServiceRequestFailed {
		PaymentDetailBean paymentDetail =
				executeGet("driver/order/confirmElectronicPayment?clientPaymentCode="
						                                      + clientPaymentCode,
						   PaymentDetailBean.class, "DRIVER_CONFIRM_ELECTRONIC_PAYMENT");
		return paymentDetail;
	}

	public SingleValueBean proxyCashPayment(long wantTip) throws EasyTaxiServiceRequestFailed {
		SingleValueBean value =
		executeGet("driver/order/cashPayment?price=" + wantTip,
				   SingleValueBean.class, "DRIVER_CASH_PAYMENT");
		return value;
	}

	/**
	 * Reads the public longitude and latitude fields of the location; a null location throws
	 * NullPointerException before any request is made.
	 */
	public ZoneLoadBean[] proxyMenuZoneGetData(SimpleLocation location) throws EasyTaxiServiceRequestFailed {
		String requestParams = "driver/load?" +
							   "longitude=" + location.longitude +
				               "&latitude=" + location.latitude;
		ZoneLoadBean[] zoneLoadBean =
			executeGet(requestParams, ZoneLoadBean[].class, "DRIVER_MENU_ZONE_GET_DATA");
		return zoneLoadBean;
	}

	public OrderHistoryReportBean[] proxyMenuTripsOrderHistory()
			throws EasyTaxiServiceRequestFailed {
		// The history request always asks for the last 20 entries; there is no paging parameter.
		String requestParams = "driver/history?" +
		                       "count=20";
		OrderHistoryReportBean[] orderHistoryReport =
			executeGet(requestParams, OrderHistoryReportBean[].class, 
					   "DRIVER_MENU_TRIPS_ORDER_HISTORY");
		return orderHistoryReport;
	}

	public TripStatisticsReportBean proxyMenuTripsStatisticsToday()
			throws EasyTaxiServiceRequestFailed {
		TripStatisticsReportBean tripStatistics =
			executeGet("driver/history/today",
					   TripStatisticsReportBean.class,
					   "DRIVER_MENU_TRIPS_STATISTICS_TODAY");
		return tripStatistics;
	}

	public TripStatisticsReportBean proxyMenuTripsStatisticsLast7(
		Long fromDate, Long toDate) throws EasyTaxiServiceRequestFailed {
		// toString is called on both Long values, so fromDate and toDate must be non-null; they go
		// out as plain decimal numbers such as fromDate=1700000000000.
		String requestParams = "driver/history/period?" +
				"fromDate=" + fromDate.toString() +
				"&toDate=" + toDate.toString();
		TripStatisticsReportBean tripStatistics =
			executeGet(requestParams, TripStatisticsReportBean.class,
					   "DRIVER_MENU_TRIPS_STATISTICS_LAST7");
		return tripStatistics;
	}

	public BalanceBean proxyMenuAccountBalance() throws EasyTaxiServiceRequestFailed {
		BalanceBean balance = executeGet("driver/financial/balance",
				                         BalanceBean.class,
				                         "DRIVER_MENU_ACCOUNT_BALANCE");
		return balance;
	}

	public PaymentTransactionBean[] proxyMenuAccountTransactionList()
			throws EasyTaxiServiceRequestFailed {
		PaymentTransactionBean[] paymentTransactions =
				executeGet("driver/financial/transactions",
				           PaymentTransactionBean[].class,
				           "DRIVER_MENU_ACCOUNT_TRANSACTION_LIST");
		return paymentTransactions;
	}

	/**
	 * Uses execute with PUT so the bean travels as the request body rather than in the query; the
	 * null result type means nothing is read back.
	 */
	public void proxyUploadTraceDump(SingleValueBean dump) {
		execute("mappcommon/error", RequestMethod.PUT,
				dump, null, "DRIVER_UPLOAD_TRACE_DUMP");
	}

	public void proxyChangePassword(SingleValueBean newPassword) {
		execute("driver/info/profile/credentials", RequestMethod.PUT,
				newPassword, null, "DRIVER_CHANGE_PASSWORD");
	}

	/**
	 * Unlike the other methods, the polygon name is encoded with an explicit UTF-8 charset, which
	 * is why this method declares UnsupportedEncodingException.
	 */
	public ZoneLoadDriversBean[] proxyGetZoneLoadDrivers(ZoneLoadBean zoneLoadBean)
	       throws UnsupportedEncodingException{
		String requsetParams = "driver/load/drivers?" +
				"serviceAreaID=" + zoneLoadBean.getServiceAreaID() +
				"&polygonName=" + URLEncoder.encode(zoneLoadBean.getPolygonName(), "UTF-8");
		ZoneLoadDriversBean[] zoneLoadDrivers =
			executeGet(requsetParams, ZoneLoadDriversBean[].class,
					   "DRIVER_GET_ZONE_LOAD_DRIVERS");
		return zoneLoadDrivers;		
	}

	public void proxyRateCustomer(Integer orderId, double value) {
		// A rating is sent only for a non-null order ID and a value from 0 to 5 inclusive; for
		// example 4.5 is sent, while 5.5 or -1 returns without any request and without an error.
		if (orderId != null && !(value < 0) && !(value > 5)) {
			String requestParams = "driver/order/rate?ratingValue=" + value +
				               "&orderID=" + orderId;
			executeGet(requestParams, null, "DRIVER_RATE_CUSTOMER");
		}
	}

	public ManDispOrderIDListBean proxyGetManualOrderIDs() {
		ManDispOrderIDListBean idList = executeGet("driver/info/manualorder/ids",
												   ManDispOrderIDListBean.class,
												   "DRIVER_GET_MANUAL_ORDER_IDS");
    	return idList;
	}

	/**
	 * Sends the requested ID list, such as the one proxyGetManualOrderIDs returns, as a PUT body
	 * with filter=1 in the query, and parses the reply as a ManDispOrderBeanList.
	 */
	public ManDispOrderBeanList proxyGetManualOrders(final ManDispOrderIDListBean requestedIDs) {
		ManDispOrderBeanList orders = execute("driver/info/manualorder/orders?filter=1",
				                              RequestMethod.PUT, requestedIDs,
				                              ManDispOrderBeanList.class,
				                              "DRIVER_GET_MANUAL_ORDERS");
		return orders;
	}

	public DriverOrderBean[] proxyGetPendingOrders() {
		DriverOrderBean[] pendingOrders =
			executeGet("driver/info/pendingorders",
					   DriverOrderBean[].class, "DRIVER_GET_PENDING_ORDERS");
		return pendingOrders;
	}

	/**
	 * Integer parameters are concatenated directly, so a null orderId or eta appears in the query
	 * as the text null rather than being rejected.
	 */
	public void proxyManualOrderAccept(Integer orderId, Integer eta)
			throws EasyTaxiServiceRequestFailed {
		String params = "driver/order/manualorder/accept?" +
						"orderID=" + orderId + "&eta=" + eta;
		executeGet(params, null, "DRIVER_MANUAL_ORDER_ACCEPT");
	}
	
	public PaymentMethodsBean[] proxyGetPaymentMethods() throws EasyTaxiServiceRequestFailed {
		PaymentMethodsBean[] paymentDiscovery =
			executeGet("payment/topup/discovery/driver",
					   PaymentMethodsBean[].class, "DRIVER_GET_PAYMENT_METHODS");
		return paymentDiscovery;
	}

	public SingleValueBean proxyPaymentMethodsTopupEasyPay(int id,
			                                               int amount)
			throws EasyTaxiServiceRequestFailed {
		String params = "payment/topup/easypaybg?" +
				"paymentInstanceID=" + id +
				"&amount=" + amount;
		SingleValueBean singleValue =
			executeGet(params, SingleValueBean.class,
					   "DRIVER_PAYMENT_METHODS_TOPUP_EASYPAY");
		return singleValue;
	}

	public PaymentMethodsPendingTransactionsBean[]
	       proxyGetPaymentEasypaybgPendingTransactions(int id)
	       		throws EasyTaxiServiceRequestFailed {
		String params = "payment/topup/easypaybg/pending?" +
		                "paymentInstanceID=" + id;
		PaymentMethodsPendingTransactionsBean[] paymentTransactionsPending =
			executeGet(params, PaymentMethodsPendingTransactionsBean[].class,
					   "DRIVER_GET_PAYMENT_EASYPAYBG_PENDING_TRANSACTIONS");
		return paymentTransactionsPending;
	}

	public SingleValueBean proxyGetBalanceStatus() {
		SingleValueBean balanceStatus = executeGet("driver/payment/balance/limits",
												   SingleValueBean.class,
												   "DRIVER_GET_BALANCE_STATUS");
		return balanceStatus;
	}
	
	public void proxyCustomerVoiceMessageAcknowledge(String msgID) {
		String param = "driver/message/ackVoice?" +
				"msgID=" + msgID;
		executeGet(param, SingleValueBean.class,
					 "DRIVER_CUSTOMER_VOICE_MESSAGE_ACKNOWLEDGE");
	}

	/**
	 * The search text and locale are appended exactly as given, so callers must pass values that
	 * are already valid in a query string; max and fill are rendered with toString.
	 */
	public MSolrBean[] proxyGeocoding(String search, Integer max, String locale, boolean fill) {
		String params = "solr/driver/geocoding?" + "search=" + search + "&max=" + max + "&locale="
				+ locale + "&fill=" + fill;
		return executeGet(params, MSolrBean[].class, "DRIVER_GEOCODING");
	}

	public MSolrBean proxyReverseGeocoding(Double latitude, Double longitude, String locale,
			boolean fill) {
		String params = "solr/driver/revgeocoding?" + "latitude=" + latitude + "&longitude="
				+ longitude + "&locale=" + locale + "&fill=" + fill;

		return executeGet(params, MSolrBean.class, "DRIVER_REVERSE_GEOCODING");
	}

	/**
	 * The reply Reader is only closed so the connection can be released; its content is ignored,
	 * and a failure while closing is swallowed.
	 */
	public void sendVoiceMessage(byte[] message) {
		Reader response = communicator.doPostSound("driver/message/sendVoice", message);
		if (response != null) {
			try {
				response.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Reads the whole voice message into memory and returns exactly the bytes received, or throws
	 * EasyTaxiServiceRequestFailed with code -1 if the read fails.
	 */
	public byte[] downloadVoiceMessage(final String messageID) {
		try {		
			String param = "driver/message/getVoice?msgID=" + messageID;
			// The stream comes from the communicator's base GET call, and the inner finally below
			// closes it whether the copy succeeds or throws.
			InputStream is = communicator.doGetISBase(param);
			try {
			// fixed-size buffer filled in 1024-byte chunks, then trimmed to the bytes actually read
			byte[] data = new byte[BaseSound.SPEEX_FRAME_SIZE*750];
			int totallyRead = 0;
			int bytesRead = 0;
			// Reading stops at end of stream or when the buffer is full; for example a 3000-byte
			// message is read as 1024, 1024 and 952 bytes, after which read returns -1 and
			// totallyRead is 3000, while a longer message is cut at the buffer's capacity.
			while (totallyRead < data.length
					&& (bytesRead = is.read(data, totallyRead, Math.min(1024, data.length - totallyRead))) != -1) {
				totallyRead += bytesRead;
			}
			// Copies the filled part into an array of exact length, so callers see no trailing
			// zero bytes from the unused part of the buffer.
			byte[] bytderData = new byte[totallyRead];
			System.arraycopy(data, 0, bytderData, 0, totallyRead);
			return bytderData;
			} finally {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		} catch (IOException e) {
			// The IOException is only printed here; control then falls through to the throw below,
			// so the caller still gets a failure instead of null.
			e.printStackTrace();
		}
		// This method has no throws clause, so EasyTaxiServiceRequestFailed must be unchecked; the
		// same exception is what the other methods declare.
		throw new EasyTaxiServiceRequestFailed(-1, "DRIVER_DOWNLOAD_VOICE_MESSAGE");
	}

	public MessageInfoBean[] getLast10Messages() {
		return executeGet("solr/driver/message/check", MessageInfoBean[].class, "DRIVER_GET_LAST_10_MESSAGE_IDS");
	}

	public void proxyUploadPOSTransaction(POSPaymentTransactionBean posPaymentTransactionBean) {
		execute("payment/terminal/transaction", RequestMethod.POST , posPaymentTransactionBean, null, "DRIVER_POS_TRANSACTION_UPLOAD");
	}

	public DriverOrderBean proxySelfPlaceOrder(int areaServiceId, SimpleLocation location) {
		
		// The %s conversions write the plain toString text of the int and the two coordinates, so
		// no locale-specific formatting enters the URL.
		final String url = String.format("driver/order/placeOrder?areaServiceID=%s&longitude=%s&latitude=%s",
				areaServiceId, location.getLongitude(), location.getLatitude());
		return executeGet(url, DriverOrderBean.class, "DRIVER_SELF_PLACE_ORDER");
	}

	public SingleValueBean proxyEasyPayCachout(int amount, int paymentInstanceId) {
		// The amount and payment instance ID are formatted as plain integers and the reply is
		// returned unchanged as a SingleValueBean.
		final String url = String.format("payment/cashout/easypaybg?amount=%s&paymentInstanceID=%s", amount, paymentInstanceId);
		return executeGet(url, SingleValueBean.class, "DRIVER_PAYMENT_EASYPAY_CACHOUT");
	}

	public PolygonInfoBean[] proxyPolygonsGeometry() {
		return executeGet("driver/load/polygons", PolygonInfoBean[].class, "DRIVER_POLYGONS_GEOMETRY");
	}

	public PolygonLoadBean[] proxyPolygonsLoad(){
	    return executeGet("driver/load/polygon/load", PolygonLoadBean[].class, "DRIVER_POLYGONS_LOAD");			
	}

	public FutureOrderBean[] proxyGetFutureOrders() {
		return executeGet("driver/info/futureorders", FutureOrderBean[].class, "DRIVER_FUTURE_ORDERS");
	}

	/**
	 * Reserve and cancelReservation take the same orderID parameter and parse no result, so the
	 * caller learns of a failure only through the request helper.
	 */
	public void proxyReserveFutureOrder(final int orderId) {
		final String url = String.format("driver/order/futureorder/reserve?orderID=%s",orderId);
		executeGet(url, null, "DRIVER_RESERVE_FUTURE_ORDER");		
	}

	public void proxyCancelFutureOrder(int orderId) {
		final String url = String.format("driver/order/futureorder/cancelReservation?orderID=%s",orderId);
		executeGet(url, null, "DRIVER_CANCEL_FUTURE_ORDER");		
	}

	public PaymentDetailBean proxyCardAllowancePayment(String price,
			String cardId) {
		// price and cardId are concatenated unencoded as price and allowanceCardNumber, so they
		// must already be valid query text.
		String url = "driver/order/cardAllowancePayment?price=" + price + "&allowanceCardNumber=" + cardId;
		 return executeGet(url, PaymentDetailBean.class, "DRIVER_CARD_ALLOWANCE_PAYMENT");
	}
}
