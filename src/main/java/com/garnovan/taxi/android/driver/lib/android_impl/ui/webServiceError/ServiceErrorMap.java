/*
 * Translates a failed service request into a user-facing message. A static table maps each pair of
 * request name and response code to a string resource id. The lookup methods turn that id into a
 * localized string through the injected preferences, or into HTML-parsed text. Pairs without an
 * entry give -1, then an empty string, then null, so callers test the result instead of catching
 * errors. The table is filled once in the static initializer and afterwards only read.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError;

import android.text.Html;
import android.text.Spanned;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ServiceErrorMap {

	/**
	 * The key is the request name and response code joined by a tilde: ("DRIVER_ARRIVE", 410)
	 * becomes "DRIVER_ARRIVE~410". Every put and get must build keys with this same format.
	 */
	private static final String																				COMPOSITE_KEY_FORMAT           	= "%s~%d";

	/**
	 * Static, so all instances share it. The synchronized wrapper routes each get through the
	 * map's single lock.
	 */
	private static final Map<String, Integer>									map                             = Collections.synchronizedMap(new HashMap<String, Integer>());

	static {
		// Most requests map 500 to the generic failure text and 410 to the invalid-order text.
		// Manual accept and electronic payment requests add codes of their own.
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REJECT_ORDER"					  , 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REJECT_ORDER"					  , 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_ACCEPT_ORDER"					  , 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_ACCEPT_ORDER"					  , 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_MANUAL_ORDER_ACCEPT"			, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_MANUAL_ORDER_ACCEPT"			, 400), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_MANUAL_ORDER_ACCEPT"			, 406), R.string.serviceErrorInsufficientFunds);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_MANUAL_ORDER_ACCEPT"			, 409), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_MANUAL_ORDER_ACCEPT"			, 412), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ORDER"						, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ORDER"						, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_DELAY"									, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_DELAY"									, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_ARRIVE"									, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_ARRIVE"									, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_PING"										, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_PING"										, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_NO_CLIENT"							, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_NO_CLIENT"							, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ORDER"						, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ORDER"						, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_START_TRIP"							, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_START_TRIP"							, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_END_TRIP"								, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_END_TRIP"								, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CASH_PAYMENT"						, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CASH_PAYMENT"						, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REQUEST_ELECTRONIC_PAYMENT"	, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REQUEST_ELECTRONIC_PAYMENT"	, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REQUEST_ELECTRONIC_PAYMENT"	, 404), R.string.serviceErrorPaymentCustomerDisconected);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REQUEST_ELECTRONIC_PAYMENT"	, 406), R.string.serviceErrorPaymentUnsuccessfulOperation);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_REQUEST_ELECTRONIC_PAYMENT"	, 412), R.string.serviceErrorPaymentCustomerHaventEPaymentAccount);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ELECTRONIC_PAYMENT"	, 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CANCEL_ELECTRONIC_PAYMENT"	, 410), R.string.serviceErrorInvalidOrder);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CONFIRM_ELECTRONIC_PAYMENT", 500), R.string.serviceErrorFail);
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_CONFIRM_ELECTRONIC_PAYMENT", 410), R.string.serviceErrorInvalidOrder);
		// Unlike the other 500 entries, this request's 500 maps to the invalid-order text.
		map.put(String.format(COMPOSITE_KEY_FORMAT, "DRIVER_GET_ORDER_BY_ID"            , 500), R.string.serviceErrorInvalidOrder);
	}

	@Inject
	protected	IDriverPreferencies                                                    preferencies                    = null;

	public Integer getStringName(final String request, final int responseCode) {
		// ("DRIVER_MANUAL_ORDER_ACCEPT", 406) looks up "DRIVER_MANUAL_ORDER_ACCEPT~406" and
		// returns serviceErrorInsufficientFunds. An unlisted pair such as ("DRIVER_ARRIVE", 404)
		// ends up as -1, so this method never returns null.
		Integer messageResourceId = map.get(String.format(COMPOSITE_KEY_FORMAT, request, responseCode));
		if(messageResourceId==null){
			messageResourceId=-1; //no defined error for this combination
		}
		return messageResourceId;
	}

	public String getLocalizedString(final String request, final int responseCode) {
		Integer resourceID = getStringName(request, responseCode);
		// The -1 sentinel becomes an empty string without touching the preferences, so an unmapped
		// pair produces no text.
		if(resourceID == null || resourceID == -1) {
			return "";
		} else {
			return preferencies.getString(resourceID);
		}
	}
	public Spanned getStringNameParsedHTML(final String request, final int responseCode) {
		String localizedString = getLocalizedString(request, responseCode);
		// Empty or whitespace-only text gives null rather than an empty Spanned, so callers must
		// null-check the result.
		if(localizedString != null && ! "".equals(localizedString.trim())) {
			return Html.fromHtml(localizedString);
		}
		return null;
	}
	public Integer getStringName(final EasyTaxiServiceRequestFailed exception) {
		// A null exception, a null or blank service name, or a negative code gives -1 before any
		// key is built, the same result as a missing entry.
		if(   exception == null
			 || exception.getRequestedService() == null
			 || "".equals(exception.getRequestedService().trim())
			 || exception.getResponseCode() < 0
			 ) {
			return -1;
		}
		return getStringName(exception.getRequestedService(), exception.getResponseCode());
	}
	public String getLocalizedString(final int stringID) {
		// Direct resource lookup through the preferences, used for messages outside the table,
		// such as the network error.
		return preferencies.getString(stringID);
	}
}
