/*
 * Builds relative request paths for a driver's payment reports, advertising, zone load, order
 * lookup and device registration, and hands each one to the inherited executeGet along with the
 * class to parse the result into and a request tag. Most list reports come in two forms: a
 * no-argument call and a period call that adds fromDate and toDate query parameters and uses a tag
 * ending in _PERIOD_V2. Query values are joined into the path by string concatenation. Only the
 * advertising and zone-load calls encode them first. No state is kept here, so calls can be made
 * in any order.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadOrdersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.AssetInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ProfitBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ZoneLoadBeanExt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Guice creates one shared instance per injector. The class declares no fields, so any shared
 * state belongs to the superclass.
 */
@Singleton
public class DriverServiceProxy extends DriverServiceProxyV1 {

	/**
	 * Guice supplies the communicator and config provider, and the constructor hands both straight
	 * to the superclass.
	 */
	@Inject
	public DriverServiceProxy(ICommunicator communicator,
			IConfigProvider configProvider) {
		super(communicator, configProvider);
	}

	// V2 ---------------------------------------------------------------------------------

	// Reports

    
	public BalanceBean getBalanceV2() {
		// Uses the full balance endpoint with no filters. getBalanceOnlyV2 reuses the same request
		// tag.
		return executeGet(
				"driver/payment/reports/v2/balance",
				BalanceBean.class,
				"DRIVER_GET_BALANCE_V2");
	}

	public BalanceBean getBalanceOnlyV2() {
		// Seven flags are set to false so that only the bare balance comes back. The response
		// still parses into BalanceBean, so the excluded parts are whatever the bean holds when
		// the server leaves them out.
		return executeGet(
				"driver/payment/reports/v2/balance?previousBalance=false&topup=false&cashout=false&allConsumption=false&todayTurnover=false&limits=false&lastTransactionAndElPayment=false",
				BalanceBean.class,
				"DRIVER_GET_BALANCE_V2");
	}

	
	/**
	 * Limits come back as a single value rather than a full balance bean.
	 */
	public SingleValueBean getBalanceLimitsV2() {
		return executeGet(
				"driver/payment/reports/v2/balance/limits",
				SingleValueBean.class,
				"DRIVER_GET_BALANCE_LIMITS_V2");
	}

	
	public TransactionReportBean[] getCahoutV2() {
		return executeGet(
				"driver/payment/reports/v2/cashout",
				TransactionReportBean[].class,
				"DRIVER_GET_CAHOUT_V2");
	}
	
	
	/**
	 * Boxed Long bounds are concatenated as-is. For example, fromDate=100 and toDate=200 give
	 * "...cashout/period?fromDate=100&toDate=200", and a null bound appears in the query as the
	 * text null.
	 */
	public TransactionReportBean[] getCahoutV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/cashout/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_CAHOUT_PERIOD_V2");
	}

	
	public TransactionReportBean[] getTopupV2() {
		return executeGet(
				"driver/payment/reports/v2/topup",
				TransactionReportBean[].class,
				"DRIVER_GET_TOPUP_V2");
	}

	
	public TransactionReportBean[] getTopupV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/topup/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_TOPUP_PERIOD_V2");
	}

	
	/**
	 * Unlike the period overloads, this takes a primitive long, so the day value can never be
	 * null. A value of 5 yields "...consumption/day?day=5".
	 */
	public TransactionReportBean[] getConsumptionV2(long todayDate) {
		return executeGet(
				"driver/payment/reports/v2/consumption/day?day=" + todayDate,
				TransactionReportBean[].class,
				"DRIVER_GET_CONSUMPTION_V2");
	}
	
	
	public TransactionReportBean[] getConsumptionV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/consumption/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_CONSUMPTION_PERIOD_V2");
	}

	/**
	 * The asset ID becomes the last path segment. A null Integer produces ".../asset/null".
	 */
	public AssetInfoBean getAssetV2(Integer assetId) {
		return executeGet(
				"driver/payment/reports/v2/consumption/asset/" + assetId,
				AssetInfoBean.class,
				"DRIVER_GET_ASSET_V2");
	}

	/**
	 * The trip ID string is appended to the path as given, without any encoding.
	 */
	public OrderHistoryReportBean getTripV2(String tripId) {
		return executeGet(
				"driver/payment/reports/v2/consumption/trip/" + tripId,
				OrderHistoryReportBean.class,
				"DRIVER_GET_TRIP_V2");
	}

	public ProfitBean getProfitV2() {
		return executeGet(
				"driver/payment/reports/v2/profit",
				ProfitBean.class,
				"DRIVER_GET_PROFIT_V2");
	}
	
	public ProfitBean getProfitV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/profit/period?fromDate=" + fromDate + "&toDate=" + toDate,
				ProfitBean.class,
				"DRIVER_GET_PROFIT_PERIOD_V2");
	}

	public TripStatisticsReportBean  getTripStatisticsV2() {
		return executeGet("driver/payment/reports/v2/tripstatistics",
				TripStatisticsReportBean.class,
				"DRIVER_GET_TRIPSTATISTICS_V2");
	}

	/**
	 * Follows the same period pattern as the other reports but parses a single statistics bean
	 * instead of an array.
	 */
	public TripStatisticsReportBean getTripStatisticsV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/tripstatistics/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TripStatisticsReportBean.class,
				"DRIVER_GET_TRIPSTATISTICS_PERIOD_V2");
	}


	public TransactionReportBean[] getServiceTransactionsV2() {
		return executeGet(
				"driver/payment/reports/v2/taxiservice",
				TransactionReportBean[].class,
				"DRIVER_GET_SERVICE_TRANSACTIONS_V2");
	}

	public TransactionReportBean[] getServiceTransactionsV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/taxiservice/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_SERVICE_TRANSACTIONS_PERIOD_V2");
	}

	public TransactionReportBean[] getCashTransactionsV2() {
		return executeGet(
				"driver/payment/reports/v2/cash",
				TransactionReportBean[].class,
				"DRIVER_GET_CASH_TRANSACTIONS_V2");
	}

	public TransactionReportBean[] getCashTransactionsV2(Long fromDate,	Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/cash/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_CASH_TRANSACTIONS_PERIOD_V2");
	}

	public TransactionReportBean[] getEpaymentTransactionsV2() {
		return executeGet(
				"driver/payment/reports/v2/epayment",
				TransactionReportBean[].class,
				"DRIVER_GET_EPAYMENT_TRANSACTIONS_V2");
	}

	public TransactionReportBean[] getEpaymentTransactionsV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/epayment/period?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_EPAYMENT_TRANSACTIONS_PERIOD_V2");
	}
	public TransactionReportBean[] getFeesV2() {
		return executeGet(
				"driver/payment/reports/v2/fees",
				TransactionReportBean[].class,
				"DRIVER_GET_FEES_V2");
	}
		
	public TransactionReportBean[] getFeesV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/fees/fees?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_FEES_PERIOD_V2");
	}

	/**
	 * The no-argument bonuses call has its own tag, separate from the period variant below.
	 */
	public TransactionReportBean[] getBonusesV2() {
		return executeGet("driver/payment/reports/v2/bonuses",
				TransactionReportBean[].class,
				"DRIVER_GET_BONUSES_V2");
	}
	
	public TransactionReportBean[] getBonusesV2(Long fromDate, Long toDate) {
		return executeGet(
				"driver/payment/reports/v2/fees/bonuses?fromDate=" + fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_BONUSES_PERIOD_V2");
	}

	// Advertising ---------------------------------------------------------------------------------

	public AdvertisingBean getAdvertisingConfiguration() {
		return executeGet(
				"driver/advertising/configuration",
				AdvertisingBean.class,
				"DRIVER_GET_ADVERTISING_CONFIGURATION");
	}

	/**
	 * Sends a low-space notice and ignores any reply. Each parameter is added only when it has
	 * non-blank text, with deviceData first and user second. If both are set, the path becomes
	 * "driver/advertising/lowspace?&deviceData=...&user=...".
	 */
	public void lowAdvertisingSpace(String advertisingID, String deviceData) {
		String url = "driver/advertising/lowspace?";
		
		// Blank or whitespace-only device data is dropped entirely rather than sent empty. This
		// one-argument URLEncoder.encode uses the platform's default charset.
		if (deviceData != null && !"".equals(deviceData.trim())) {
			url += "&deviceData=" + URLEncoder.encode(deviceData);
		}
		
		// The advertising ID goes into the user parameter under the same non-blank rule. Otherwise
		// nothing is appended.
		url += (advertisingID != null && !"".equals(advertisingID.trim())) 
				? "&user=" + URLEncoder.encode(advertisingID) 
				: "";
				
		// A null result class is passed and the return value is not used, so this call is made
		// only for its effect.
		executeGet(
				url,
				null,
				"DRIVER_ADVERTISING_LOW_SPACE");
	}

	// Zone Load  ---------------------------------------------------------------------------------

	public ZoneLoadBeanExt getZoneLoadV2(SimpleLocation location) throws EasyTaxiServiceRequestFailed {
		
		// Longitude comes before latitude in the query. A null location throws
		// NullPointerException before any request is sent.
		return executeGet(
				"driver/load/v2?longitude=" + location.longitude + "&latitude=" + location.latitude,
				ZoneLoadBeanExt.class,
				"DRIVER_MENU_ZONE_GET_DATA_V2");
	}

	/**
	 * Only the polygon name is encoded, as UTF-8; the service area ID is concatenated raw. For
	 * example, the polygon "North Zone" becomes "polygonName=North+Zone". Declaring
	 * UnsupportedEncodingException is required by the two-argument encode.
	 */
	public ZoneLoadDriversBean[] getZoneLoadDriversV2(ZoneLoadBean zoneInfo) throws UnsupportedEncodingException {
		String url = 
			"driver/load/v2/drivers?serviceAreaID=" + zoneInfo.getServiceAreaID() + "&polygonName=";
		return executeGet(
				url + URLEncoder.encode(zoneInfo.getPolygonName(), "UTF-8"), 
				ZoneLoadDriversBean[].class,
				"DRIVER_GET_ZONE_LOAD_DRIVERS_V2");
	}

	/**
	 * Builds the path the same way as getZoneLoadDriversV2 but hits the orders endpoint and parses
	 * an orders array.
	 */
	public ZoneLoadOrdersBean[] getZoneLoadOrdersV2(ZoneLoadBean zoneInfo) throws UnsupportedEncodingException {
		String url = 
			"driver/load/v2/orders?serviceAreaID=" + zoneInfo.getServiceAreaID() + "&polygonName=";
		return executeGet(
				url + URLEncoder.encode(zoneInfo.getPolygonName(), "UTF-8"), 
				ZoneLoadOrdersBean[].class,
				"DRIVER_GET_ZONE_LOAD_ORDERS_V2");
	}

	public TransactionReportBean[] getTransactionsV2() {
		return executeGet("driver/payment/reports/v2/transactions",
				TransactionReportBean[].class,
				"DRIVER_GET_TRANSACTION_V2");
	}
	
	/**
	 * Period transaction report. Null bounds appear as the text null, as in the other period
	 * calls.
	 */
	public TransactionReportBean[] getTransactionsV2(Long fromDate, Long toDate) {
		return executeGet("driver/payment/reports/v2/transactions/period?fromDate=" 
					+ fromDate + "&toDate=" + toDate,
				TransactionReportBean[].class,
				"DRIVER_GET_TRANSACTION_PERIOD_V2");
	}

	/**
	 * The order ID is placed directly in the path. A null Integer yields "driver/order/null".
	 */
	public DriverOrderBean getOrderByID(Integer orderID) {
		return executeGet("driver/order/" + orderID,
				DriverOrderBean.class,
				"DRIVER_GET_ORDER_BY_ID");
	}

	/**
	 * Fetches a payment token from a path that sits outside the driver/ prefix used by the other
	 * calls.
	 */
	public SumUpTokenBean getSumUpToken() {
		return executeGet("payment/sumup/driver/token",
				SumUpTokenBean.class,
				"DRIVER_OBTAIN_SUMUP_TOKEN");
	}
	
	/**
	 * The device token and application ID are appended unencoded, in that order. The result class
	 * is null and nothing is returned, so this call is made only to register the device.
	 */
	public void uploadFCMToken(String deviceToken, String appID) {
		executeGet("driver/info/device?deviceToken=" + deviceToken + "&applicationID=" + appID,
				null,
				"DRIVER_UPLOAD_FCM");
	}

}
