/*
 * Starting values for timers: -180 for waiting on the client, -30 for accepting an order, and zero
 * for the rest.
 */
package com.garnovan.taxi.android.driver.lib.constants;

public class TimersInitialValuesDefinitions {

    public static final int TIMER_UP_COUNT = 0;

    public static final int TIMER_WAIT_CLIENT = 0 - (60 * 3);

    public static final int TIMER_ACCEPT_ORDER = 0 - (30 * 1);

    public static final int TIMER_WAIT_CLIENT_PING = 0;
}
