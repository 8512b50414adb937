/*
 * Integer codes that name the progress dialog to show while a login, availability change,
 * connection or order action is in progress.
 */
package com.garnovan.taxi.android.driver.lib.sm;

public class ProgressDialogTypeConstants {

    public static final int PROGRESS_DO_LOGIN = 0;
    public static final int PROGRESS_DO_FREE = 1;
    public static final int PROGRESS_DO_BUSY = 2;
    public static final int PROGRESS_DO_BREAK = 3;

    public static final int PROGRESS_DO_CONNECTING_TO_SERVER = 4;

    public static final int PROGRESS_DO_ORDER_TERMINATE_BY_DRIVER = 5;
    public static final int PROGRESS_DO_ORDER_NEW_DELAY = 6;
    public static final int PROGRESS_DO_ORDER_REJECT = 7;
    /**
     * No constant here has the value 8, so code that indexes an array by these codes must size it
     * for 15 slots or check for the gap.
     */
    public static final int PROGRESS_DO_ORDER_START_TRIP = 9;
    public static final int PROGRESS_DO_ORDER_PING_CLIENT = 10;
    public static final int PROGRESS_DO_ORDER_END_TRIP = 11;
    public static final int PROGRESS_DO_ORDER_NO_CLIENT = 12;
    public static final int PROGRESS_DO_ORDER_ACCEPT = 13;
    public static final int PROGRESS_DO_ORDER_CONFIRM_PAYMENT_CODE = 14;


}
