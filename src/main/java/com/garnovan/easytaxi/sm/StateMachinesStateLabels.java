/*
 * Defines the string labels of state-machine states in three nested groups: driver, customer and
 * server. Interface fields are implicitly public, static and final. The Server group repeats the
 * customer and driver labels under prefixed names and adds the order lifecycle states. Several
 * constants in different groups share one value, so code comparing labels by value treats them as
 * the same state.
 */
package com.garnovan.easytaxi.sm;

public interface StateMachinesStateLabels {

	interface TaxiDriver {

		final static String STATE_ROOT = "DRV_STATE_ROOT";

		final static String STATE_NA = "DRV_STATE_NA";
		final static String STATE_FREE = "DRV_STATE_FREE";
		final static String STATE_BUSY = "DRV_STATE_BUSY";
		final static String STATE_BREAK = "DRV_STATE_BREAK";
		final static String STATE_NOT_IN_SERVICE_AREA = "DRV_STATE_NOT_IN_SERVICE_AREA";
		/**
		 * The driver group's order-phase states carry ORD_ values. Each one equals the Server
		 * order constant with the same value.
		 */
		final static String STATE_DISPATCHING = "ORD_DISPATCHING";
		final static String STATE_DRIVING_TO_CLIENT = "ORD_DRIVING_TO_CLIENT";
		/**
		 * The name differs from its value. It equals Server.ORD_ON_START.
		 */
		final static String STATE_WAIT = "ORD_ON_START";
		final static String STATE_TRAVELING = "ORD_TRAVELING";

	}

	interface Customer {

		final static String STATE_ROOT = "CUST_STATE_ROOT";
		final static String STATE_NA = "CUST_STATE_NA";
		final static String IN_ORDER = "CUST_STATE_IN_ORDER";

	}

	interface Server {

		/**
		 * These three values equal the Customer group's STATE_ROOT, STATE_NA and IN_ORDER.
		 */
		final static String CUST_STATE_ROOT = "CUST_STATE_ROOT";
		final static String CUST_STATE_NA = "CUST_STATE_NA";
		final static String CUST_IN_ORDER = "CUST_STATE_IN_ORDER";

		final static String DRV_STATE_ROOT = "DRV_STATE_ROOT";
		final static String DRV_STATE_NA = "DRV_STATE_NA";
		final static String DRV_NOT_IN_SERVICE = "DRV_STATE_NOT_IN_SERVICE_AREA";
		final static String DRV_FREE = "DRV_STATE_FREE";
		final static String DRV_BUSY = "DRV_STATE_BUSY";
		final static String DRV_BREAK = "DRV_STATE_BREAK";
		/**
		 * No TaxiDriver constant holds this value.
		 */
		final static String DRV_IN_ORDER = "DRV_STATE_IN_ORDER";

		final static String ORD_STATE_ROOT = "ORD_STATE_ROOT";
		final static String ORD_PENDING_DISPATCHING = "ORD_PENDING_DISPATCHING";
		final static String ORD_DISPATCHING = "ORD_DISPATCHING";
		final static String ORD_DISPATCHABLE = "ORD_DISPATCHABLE";
		final static String ORD_MANUAL_DISPATCHING = "ORD_MANUAL_DISPATCHING";
		final static String ORD_MANUAL_DISPATCHABLE = "ORD_MANUAL_DISPATCHABLE";
		final static String ORD_DRIVING_TO_CLIENT = "ORD_DRIVING_TO_CLIENT";
		final static String ORD_ON_START = "ORD_ON_START";
		final static String ORD_TERMINATABLE = "ORD_TERMINATABLE";
		/**
		 * The value is spelled ORD_TRAVELING, so it equals TaxiDriver.STATE_TRAVELING even though
		 * the constant names differ.
		 */
		final static String ORD_TRAVELLING = "ORD_TRAVELING";
		final static String ORD_MARKET = "ORD_MARKET";
		final static String ORD_TERMINATED = "ORD_TERMINATED";
		final static String ORD_PAYMENT_WAITING = "ORD_PAYMENT_WAITING";
		/* waiting for electronic payment confirmation */
		final static String ORD_EL_PAYMENT_CONFIRM_WAITING = "ORD_EL_PAYMENT_CONFIRM_WAITING";

		final static String ORD_TRIP_ENDED = "ORD_TRIP_ENDED";
		final static String ORD_FIINISH_ORDER = "ORD_FIINISH_ORDER";

	}

}
