/*
 * Maps driver and order state names to the activity classes that display them, and getClassByState
 * returns the class for one state name. The table is a static HashMap that each constructor call
 * clears and refills, so every instance reads the same shared entries. Several states map to the
 * same activity: four to DriverStatesActivity, eight to OrderActivity and five to PaymentActivity.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import com.google.inject.Singleton;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.DriverStatesActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login.ActivityLoginWithAccounts;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.MenuActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.PaymentActivity;

import java.util.HashMap;

@Singleton
public class MultiUxStatesMap {
	protected static HashMap<String, Class<?>> stateActivitiesUX1;

	static {
		stateActivitiesUX1 = new HashMap<>();
	}

	public MultiUxStatesMap() {
		// Clearing first means building a second instance rebuilds the shared map instead of
		// adding to it.
		stateActivitiesUX1.clear();

		stateActivitiesUX1.put("DRV_STATE_INIT"					, ActivitySplash.class);

		stateActivitiesUX1.put("DRV_STATE_NA"					, ActivityLoginWithAccounts.class);

		stateActivitiesUX1.put("DRV_STATE_NOT_IN_SERVICE_AREA"	, DriverStatesActivity.class);
		stateActivitiesUX1.put("DRV_STATE_FREE"					, DriverStatesActivity.class);
		stateActivitiesUX1.put("DRV_STATE_BUSY"					, DriverStatesActivity.class);
		stateActivitiesUX1.put("DRV_STATE_BREAK"				, DriverStatesActivity.class);

		stateActivitiesUX1.put("ORD_DISPATCHING"						, OrderActivity.class);
		stateActivitiesUX1.put("STATE_VISUAL_ACCEPT_ORDER_SET_ETA"		, OrderActivity.class);
		stateActivitiesUX1.put("ORD_DRIVING_TO_CLIENT"					, OrderActivity.class);
		stateActivitiesUX1.put("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS"	, OrderActivity.class);
		stateActivitiesUX1.put("STATE_VISUAL_WAIT_CLIENT_PING"			, OrderActivity.class);
		stateActivitiesUX1.put("ORD_ON_START"							, OrderActivity.class);
		stateActivitiesUX1.put("ORD_TRAVELING"							, OrderActivity.class);
		stateActivitiesUX1.put("STATE_ORDER_CANCEL_BY_USER"				, OrderActivity.class);

		stateActivitiesUX1.put("DRV_STATE_MENU"					, MenuActivity.class);

		stateActivitiesUX1.put("ORD_PAYMENT_WAITING"				, PaymentActivity.class);
		stateActivitiesUX1.put("ORD_EL_PAYMENT_CONFIRM_WAITING"		, PaymentActivity.class);
		stateActivitiesUX1.put("STATE_PAYMENT_RECEIPT"				, PaymentActivity.class);
		stateActivitiesUX1.put("STATE_POS_PAYMENT"					, PaymentActivity.class);
		stateActivitiesUX1.put("STATE_VAUCHER_PAYMENT"				, PaymentActivity.class);
	}

	public Class<?> getClassByState(int orderType, String state) {
		// orderType is not read. A null or blank state returns null. The lookup uses the untrimmed
		// string, so " DRV_STATE_FREE" passes the blank check but finds no entry; any unmapped
		// name also returns null.
		if (null != state && !"".equals(state.trim()))
			return stateActivitiesUX1.get(state);
		return null;
	}
}
