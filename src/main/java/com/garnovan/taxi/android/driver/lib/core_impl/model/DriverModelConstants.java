/*
 * Shared string keys for the model's key-value store, used by the accessors in AbstractModelNew.
 * Keys are matched by their string values, so each must stay distinct from the others and from the
 * private keys in DriverModel and AbstractModelTimersNew, which write to the same store.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

public class DriverModelConstants {

    //
    // Permanent: 
    public static final String DRIVER_BEAN = "DRIVER_BEAN";
    /**
     * This key stores a MapCenter value, and the getter supplies DRIVER when it is unset.
     */
    public static final String MAP_CENTER = "MAP_CENTER";
    public static final String CAR_POSSITION = "CAR_POSSITION";
    public static final String CAR_ADDRESS = "CAR_ADDRESS";
    public static final String DRIVER_BALANCE_STATUS = "DRIVER_BALANCE_STATUS";
    
    public static final String DRIVER_POLYGON_DATA = "DRIVER_POLYGON_DATA";
    
    // menu order
    public static final String MENU_INCOMING_STATE = "MENU_INCOMING_STATE";
    /**
     * Each incoming-state key holds a state name string under its own key, so the menu, POS
     * payment and break return targets never overwrite one another.
     */
    public static final String POS_PAYMENT_INCOMING_STATE = "POS_PAYMENT_INCOMING_STATE";
    public static final String STATE_IN_BREAK_INCOMING_STATE = "STATE_IN_BREAK_INCOMING_STATE";
    
    // Payment:
    public static final String PAYMENT_SUM = "PAYMENT_SUM";
    /**
     * This key holds a String, while the sum holds a Long and the status a DriverPaymentStatus.
     * The getters read each one with exactly that class.
     */
    public static final String PAYMENT_ELECTRONIC_AUTH_CODE = "PAYMENT_ELECTRONIC_AUTH_CODE";
    public static final String PAYMENT_STATUS_CODE = "PAYMENT_STATUS_CODE";
    
    // Order:
    public static final String ORDER_BEAN = "ORDER_BEAN";
    public static final String ORDER_ETA = "ORDER_ETA";
    public static final String ORDER_REJECT_REASON = "ORDER_REJECT_REASON";
    

    public static final String ORDER_CASH_PAYMENT = "ORDER_CASH_PAYMENT";

    // menu drivers state
        // Menu - Account Balance
        public static final String MENU_ACCOUNT_BALANCE = "MENU_ACCOUNT_BALANCE";
        // Menu - Account Transactions;
        public static final String MENU_ACCOUNT_TRANSACTIONS = "MENU_ACCOUNT_TRANSACTIONS";
        // Menu - Zone data;
        public static final String MENU_ZONE_DATA = "MENU_ZONE_DATA";
        // Menu - Zone details;
        public static final String MENU_ZONE_DATA_DETAILS = "MENU_ZONE_DATA_DETAILS";
        // Menu - Trips -> order history
        public static final String MENU_TRIPS_ORDER_HISTORY = "MENU_TRIPS_ORDER_HISTORY";
        // Menu - Trips loas details
        public static final String MENU_TRIPS_ORDER_HISTORY_DETAILS = "MENU_TRIPS_ORDER_HISTORY_DETAILS";
        // Menu - Trips -> Statistics
        public static final String MENU_TRIPS_STATISTICS_TODAY = "MENU_TRIPS_STATISTICS_TODAY";
        // Menu - Trips -> Statistics
        public static final String MENU_TRIPS_STATISTICS_LAST_7 = "MENU_TRIPS_STATISTICS_TODAY_LAST_7";
}
