package com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.random_test;

import java.util.ArrayList;
import java.util.List;

public class TestWebServiceConditions {
    /**
     * Compile-time constant, inlined into every class that reads it; recompile them after changing
     * it.
     */
    public static final boolean IS_TEST_ENABLED = false;


    // add more as you wish
    private final static List<TestConditionItem> conditions = new ArrayList<>();
    static {
        // service which you want to test items
        // pass a critical code which you want to test
        // one of these codes will be chosen randomly
        Integer me500 = 500;                            // internal server error
        Integer me410 = 410;
        Integer me400 = 400;
        Integer me409 = 409;
        Integer me404 = 404;
        Integer me406 = 406;
        Integer me412 = 412;


        // test items for each case
        // service name, success probability, error codes to choose from
        conditions.add(new TestConditionItem("DRIVER_GET_ORDER", 0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_REJECT_ORDER", 0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_ACCEPT_ORDER", 0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_MANUAL_ORDER_ACCEPT", 0.2, me500, me400, me409, me412));
        conditions.add(new TestConditionItem("DRIVER_CANCEL_ORDER",        0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_DELAY",               0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_ARRIVE",              0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_PING",                0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_NO_CLIENT",           0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_START_TRIP",          0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_END_TRIP",            0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_CASH_PAYMENT",        0.2, me500, me410));

        conditions.add(new TestConditionItem("DRIVER_REQUEST_ELECTRONIC_PAYMENT", 0.2, me500, me410, me404, me406, me412));
        conditions.add(new TestConditionItem("DRIVER_CANCEL_ELECTRONIC_PAYMENT",  0.2, me500, me410));
        conditions.add(new TestConditionItem("DRIVER_CONFIRM_ELECTRONIC_PAYMENT", 0.2, me500, me410));
    }


    /**
     * return error code
     *
     * @param requestedDriverService service name
     * @return error code, or -200 if the service is not listed
     */
    public static int errorCode(String requestedDriverService) {
        // The first matching item wins, so a later entry with the same name is never used.
        for (TestConditionItem item: conditions) {
            if (item.equals(requestedDriverService)) {
                return item.getErrorCode();
            }
        }
        // Same value as the -200 branch of getErrorCode, so a caller cannot tell an unlisted
        // service from that branch.
        return -200;
    }


}
