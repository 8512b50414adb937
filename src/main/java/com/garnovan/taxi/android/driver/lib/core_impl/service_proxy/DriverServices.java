/*
 * Defines string keys that name driver service calls. Each key is a public static final String
 * whose value is its own field name. The class holds no other state and no methods.
 * TestWebServiceConditions.errorCode compares a requested name against its TestConditionItem
 * entries using exact, case-sensitive String.equals. Those entries are written as string literals,
 * so a key only gets injected test failures while its value here stays identical to the literal
 * there.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy;

/**
 * Every value equals its field name, and Java forbids duplicate field names, so no two keys share
 * a value and a lookup by value can never match two keys.
 */
public class DriverServices {
    public static final String DRIVER_POLYGONS_LOAD                                 = "DRIVER_POLYGONS_LOAD";
    public static final String DRIVER_POLYGONS_GEOMETRY                             = "DRIVER_POLYGONS_GEOMETRY";
    /**
     * DRIVER_START_TRIP and DRIVER_END_TRIP are in the random test table with success probability
     * 0.2 and codes 500 and 410. errorCode returns -200 when the uniform draw is at most 0.2;
     * otherwise discrete picks 500 when its draw is up to 0.5 and 410 above that.
     */
    public static final String DRIVER_START_TRIP                                    = "DRIVER_START_TRIP";
    public static final String DRIVER_END_TRIP                                      = "DRIVER_END_TRIP";

    public static final String DRIVER_CHANGE_PASSWORD                               = "DRIVER_CHANGE_PASSWORD";
    public static final String DRIVER_GET_BALANCE_STATUS                            = "DRIVER_GET_BALANCE_STATUS";
    public static final String DRIVER_GET_BALANCE_V2                                = "DRIVER_GET_BALANCE_V2";
    public static final String DRIVER_GET_LAST_10_MESSAGE_IDS                       = "DRIVER_GET_LAST_10_MESSAGE_IDS";
    public static final String DRIVER_DOWNLOAD_VOICE_MESSAGE                        = "DRIVER_DOWNLOAD_VOICE_MESSAGE";
    public static final String DRIVER_CUSTOMER_VOICE_MESSAGE_ACKNOWLEDGE            = "DRIVER_CUSTOMER_VOICE_MESSAGE_ACKNOWLEDGE";
    public static final String DRIVER_GET_ASSET_V2                                  = "DRIVER_GET_ASSET_V2";
    public static final String DRIVER_GET_TOPUP_V2                                  = "DRIVER_GET_TOPUP_V2";
    public static final String DRIVER_GET_CONSUMPTION_V2                            = "DRIVER_GET_CONSUMPTION_V2";
    public static final String DRIVER_GET_FEES_V2                                   = "DRIVER_GET_FEES_V2";
    public static final String DRIVER_GET_TRIPSTATISTICS_V2                         = "DRIVER_GET_TRIPSTATISTICS_V2";
    public static final String DRIVER_GET_BALANCE_LIMITS_V2                         = "DRIVER_GET_BALANCE_LIMITS_V2";
    public static final String DRIVER_GET_PENDING_ORDERS                            = "DRIVER_GET_PENDING_ORDERS";
    public static final String DRIVER_GET_ZONE_LOAD_DRIVERS_V2                      = "DRIVER_GET_ZONE_LOAD_DRIVERS_V2";
    public static final String DRIVER_GET_STATE                                     = "DRIVER_GET_STATE";
    /**
     * DRIVER_GET_ORDER is in the test table but DRIVER_GET_ORDER_BY_ID is not. Matching is
     * whole-string equality, not a prefix test, so errorCode("DRIVER_GET_ORDER_BY_ID") returns
     * -200.
     */
    public static final String DRIVER_GET_ORDER                                     = "DRIVER_GET_ORDER";
    public static final String DRIVER_GET_ORDER_BY_ID                               = "DRIVER_GET_ORDER_BY_ID";
    public static final String DRIVER_GET_PAYMENT_METHODS                           = "DRIVER_GET_PAYMENT_METHODS";
    public static final String DRIVER_DATA_BEAN                                     = "DRIVER_DATA_BEAN";
    public static final String DRIVER_MENU_TRIPS_STATISTICS_TODAY                   = "DRIVER_MENU_TRIPS_STATISTICS_TODAY";
    public static final String DRIVER_MENU_TRIPS_STATISTICS_LAST7                   = "DRIVER_MENU_TRIPS_STATISTICS_LAST7";
    public static final String DRIVER_MENU_TRIPS_ORDER_HISTORY                      = "DRIVER_MENU_TRIPS_ORDER_HISTORY";
    public static final String DRIVER_MENU_ZONE_GET_DATA                            = "DRIVER_MENU_ZONE_GET_DATA";
    public static final String DRIVER_MENU_ZONE_GET_DATA_V2                         = "DRIVER_MENU_ZONE_GET_DATA_V2";
    public static final String DRIVER_MENU_ACCOUNT_BALANCE                          = "DRIVER_MENU_ACCOUNT_BALANCE";
    public static final String DRIVER_MENU_ACCOUNT_TRANSACTION_LIST                 = "DRIVER_MENU_ACCOUNT_TRANSACTION_LIST";
    public static final String DRIVER_GET_ADVERTISING_CONFIGURATION                 = "DRIVER_GET_ADVERTISING_CONFIGURATION";
    public static final String DRIVER_GET_ZONE_LOAD_DRIVERS                         = "DRIVER_GET_ZONE_LOAD_DRIVERS";

    public static final String DRIVER_LOGIN                                         = "DRIVER_LOGIN";
    public static final String DRIVER_LOGOUT                                        = "DRIVER_LOGOUT";
    /**
     * DRIVER_PING has the same test entry as the trip keys: success probability 0.2, and on
     * failure 500 or 410.
     */
    public static final String DRIVER_PING                                          = "DRIVER_PING";
    public static final String DRIVER_TO_BREAK                                      = "DRIVER_TO_BREAK";
    public static final String DRIVER_TO_BUSY                                       = "DRIVER_TO_BUSY";
    public static final String DRIVER_TO_FREE                                       = "DRIVER_TO_FREE";
    public static final String DRIVER_UPLOAD_FCM                                    = "DRIVER_UPLOAD_FCM";
    /**
     * The accept and reject order keys each have a test entry with probability 0.2. A failing call
     * returns 500 or 410, each about half the time.
     */
    public static final String DRIVER_ACCEPT_ORDER                                  = "DRIVER_ACCEPT_ORDER";
    public static final String DRIVER_REJECT_ORDER                                  = "DRIVER_REJECT_ORDER";
    public static final String DRIVER_ARRIVE                                        = "DRIVER_ARRIVE";
    public static final String DRIVER_SEND_VOICE_MESSAGE                            = "DRIVER_SEND_VOICE_MESSAGE";
    public static final String DRIVER_OBTAIN_SUMUP_TOKEN                            = "DRIVER_OBTAIN_SUMUP_TOKEN";
    public static final String DRIVER_POS_TRANSACTION_UPLOAD                        = "DRIVER_POS_TRANSACTION_UPLOAD";
    /**
     * DRIVER_DELAY, DRIVER_NO_CLIENT, DRIVER_CANCEL_ORDER and DRIVER_CASH_PAYMENT have test
     * entries. DRIVER_TERMINATE_ORDER and DRIVER_CARD_ALLOWANCE_PAYMENT do not, so errorCode
     * returns -200 for them because no entry matches.
     */
    public static final String DRIVER_DELAY                                         = "DRIVER_DELAY";
    public static final String DRIVER_NO_CLIENT                                     = "DRIVER_NO_CLIENT";
    public static final String DRIVER_CANCEL_ORDER                                  = "DRIVER_CANCEL_ORDER";
    public static final String DRIVER_TERMINATE_ORDER                               = "DRIVER_TERMINATE_ORDER";
    public static final String DRIVER_CARD_ALLOWANCE_PAYMENT                        = "DRIVER_CARD_ALLOWANCE_PAYMENT";
    public static final String DRIVER_CASH_PAYMENT                                  = "DRIVER_CASH_PAYMENT";
    /**
     * DRIVER_REQUEST_ELECTRONIC_PAYMENT lists five codes, so a failing call builds steps of 0.2
     * until their sum passes 1. discrete then returns an index from 0 to 4, since r stays below 1,
     * and each of the five codes comes back about one failing call in five.
     */
    public static final String DRIVER_REQUEST_ELECTRONIC_PAYMENT                    = "DRIVER_REQUEST_ELECTRONIC_PAYMENT";
    /**
     * Confirm and cancel of electronic payment use the two-code entry: 500 or 410 on failure, -200
     * otherwise.
     */
    public static final String DRIVER_CONFIRM_ELECTRONIC_PAYMENT                    = "DRIVER_CONFIRM_ELECTRONIC_PAYMENT";
    public static final String DRIVER_CANCEL_ELECTRONIC_PAYMENT                     = "DRIVER_CANCEL_ELECTRONIC_PAYMENT";
    public static final String DRIVER_UPLOAD_TRACE_DUMP                             = "DRIVER_UPLOAD_TRACE_DUMP";
    /**
     * From the future-order keys to the end of the class, only DRIVER_MANUAL_ORDER_ACCEPT has a
     * test entry.
     */
    public static final String DRIVER_FUTURE_ORDERS                         = "DRIVER_FUTURE_ORDERS";
    public static final String DRIVER_RESERVE_FUTURE_ORDER                  = "DRIVER_RESERVE_FUTURE_ORDER";
    public static final String DRIVER_CANCEL_FUTURE_ORDER                   = "DRIVER_CANCEL_FUTURE_ORDER";
    /**
     * DRIVER_MANUAL_ORDER_ACCEPT fails with one of 500, 400, 409 or 412, each chosen in about a
     * quarter of failing calls. The steps are 0.25 each, so the draw r picks index 0 up to 0.25,
     * index 1 up to 0.5, and so on.
     */
    public static final String DRIVER_MANUAL_ORDER_ACCEPT                   = "DRIVER_MANUAL_ORDER_ACCEPT";
    public static final String DRIVER_GET_MANUAL_ORDER_IDS                  = "DRIVER_GET_MANUAL_ORDER_IDS";
    public static final String DRIVER_GET_MANUAL_ORDERS                     = "DRIVER_GET_MANUAL_ORDERS";

    public static final String DRIVER_ADVERTISING_LOW_SPACE                         = "DRIVER_ADVERTISING_LOW_SPACE";
    public static final String DRIVER_RATE_CUSTOMER                                 = "DRIVER_RATE_CUSTOMER";
    public static final String DRIVER_SELF_PLACE_ORDER                              = "DRIVER_SELF_PLACE_ORDER";
    public static final String DRIVER_REVERSE_GEOCODING                             = "DRIVER_REVERSE_GEOCODING";
    public static final String DRIVER_GEOCODING                                     = "DRIVER_GEOCODING";
    /**
     * Each value here must be passed exactly as written. errorCode does no trimming or case
     * folding, so adding a space or changing case makes the lookup return -200.
     */
    public static final String DRIVER_GET_CAHOUT_V2                     =     "DRIVER_GET_CAHOUT_V2";
    public static final String DRIVER_GET_TRANSACTION_V2                =     "DRIVER_GET_TRANSACTION_V2";
    public static final String DRIVER_GET_SERVICE_TRANSACTIONS_V2       =     "DRIVER_GET_SERVICE_TRANSACTIONS_V2";
    public static final String DRIVER_GET_CASH_TRANSACTIONS_V2          =     "DRIVER_GET_CASH_TRANSACTIONS_V2";
    public static final String DRIVER_GET_EPAYMENT_TRANSACTIONS_V2      =     "DRIVER_GET_EPAYMENT_TRANSACTIONS_V2";
    public static final String DRIVER_GET_BONUSES_V2                    =     "DRIVER_GET_BONUSES_V2";
    public static final String DRIVER_GET_TRIP_V2                       =     "DRIVER_GET_TRIP_V2";
    public static final String DRIVER_GET_CAHOUT_PERIOD_V2              =     "DRIVER_GET_CAHOUT_PERIOD_V2";
    public static final String DRIVER_GET_TOPUP_PERIOD_V2               =     "DRIVER_GET_TOPUP_PERIOD_V2";
    public static final String DRIVER_GET_TRANSACTION_PERIOD_V2         =     "DRIVER_GET_TRANSACTION_PERIOD_V2";
    /**
     * Each _PERIOD_V2 key is a distinct value from the matching _V2 key, so any exact comparison
     * of names treats the two as unrelated services.
     */
    public static final String DRIVER_GET_SERVICE_TRANSACTIONS_PERIOD_V2    = "DRIVER_GET_SERVICE_TRANSACTIONS_PERIOD_V2";
    public static final String DRIVER_GET_CASH_TRANSACTIONS_PERIOD_V2       = "DRIVER_GET_CASH_TRANSACTIONS_PERIOD_V2";
    public static final String DRIVER_GET_EPAYMENT_TRANSACTIONS_PERIOD_V2   = "DRIVER_GET_EPAYMENT_TRANSACTIONS_PERIOD_V2";
    public static final String DRIVER_GET_BONUSES_PERIOD_V2                 = "DRIVER_GET_BONUSES_PERIOD_V2";
    public static final String DRIVER_GET_CONSUMPTION_PERIOD_V2             = "DRIVER_GET_CONSUMPTION_PERIOD_V2";
    public static final String DRIVER_GET_FEES_PERIOD_V2                    = "DRIVER_GET_FEES_PERIOD_V2";
    public static final String DRIVER_GET_PROFIT_PERIOD_V2                  = "DRIVER_GET_PROFIT_PERIOD_V2";
    public static final String DRIVER_GET_PROFIT_V2                         = "DRIVER_GET_PROFIT_V2";
    public static final String DRIVER_GET_TRIPSTATISTICS_PERIOD_V2          = "DRIVER_GET_TRIPSTATISTICS_PERIOD_V2";
    /**
     * None of the payment-provider keys below has a test entry, so errorCode returns -200 for each
     * of them.
     */
    public static final String DRIVER_PAYMENT_METHODS_TOPUP_EASYPAY                 = "DRIVER_PAYMENT_METHODS_TOPUP_EASYPAY";
    public static final String DRIVER_PAYMENT_EASYPAY_CACHOUT                       = "DRIVER_PAYMENT_EASYPAY_CACHOUT";
    public static final String DRIVER_GET_PAYMENT_EASYPAYBG_PENDING_TRANSACTIONS    = "DRIVER_GET_PAYMENT_EASYPAYBG_PENDING_TRANSACTIONS";
    /**
     * DRIVER_GET_ZONE_LOAD_ORDERS_V2 is a separate value from DRIVER_GET_ZONE_LOAD_DRIVERS_V2, and
     * neither is in the test table.
     */
    public static final String DRIVER_GET_ZONE_LOAD_ORDERS_V2 = "DRIVER_GET_ZONE_LOAD_ORDERS_V2";
}
