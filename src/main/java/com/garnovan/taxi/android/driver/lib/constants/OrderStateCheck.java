/*
 * Answers two membership questions about order state names. The first asks whether a name is a
 * server-synced order state, using a fixed array scanned linearly. The second asks whether it is
 * handled by the application's state machine, using a set filled once at class load. The groups
 * overlap but differ, so callers must pick the matching test.
 */
package com.garnovan.taxi.android.driver.lib.constants;

import java.util.HashSet;
import java.util.Set;

public class OrderStateCheck {

    private static final String[] SYNC_SERVER_DATA_STATES = new String[]{
            "ORD_DISPATCHABLE", "ORD_DISPATCHING", "ORD_DRIVING_TO_CLIENT", "ORD_FIINISH_ORDER", "ORD_MANUAL_DISPATCHABLE",  "ORD_ON_START", "ORD_TERMINATABLE", "ORD_TERMINATED", "ORD_TRAVELING", "ORD_TRIP_ENDED", "ORD_PAYMENT_WAITING", "ORD_EL_PAYMENT_CONFIRM_WAITING"
    };

    private static final Set<String> ORDER_STATES_BY_APP_MACHINE = new HashSet<String>();

    static {
        ORDER_STATES_BY_APP_MACHINE.clear();

        ORDER_STATES_BY_APP_MACHINE.add("ORD_DISPATCHING");

        ORDER_STATES_BY_APP_MACHINE.add("STATE_VISUAL_ACCEPT_ORDER_SET_ETA");

        ORDER_STATES_BY_APP_MACHINE.add("ORD_DRIVING_TO_CLIENT");
        ORDER_STATES_BY_APP_MACHINE.add("STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS");
        ORDER_STATES_BY_APP_MACHINE.add("STATE_VISUAL_DRIVE_TO_CLIENT_REJECT_REASON");
        ORDER_STATES_BY_APP_MACHINE.add("STATE_VISUAL_DRIVE_TO_CLIENT_SET_DELAY");
        ORDER_STATES_BY_APP_MACHINE.add("STATE_VISUAL_WAIT_CLIENT_PING");

        ORDER_STATES_BY_APP_MACHINE.add("ORD_ON_START");

        ORDER_STATES_BY_APP_MACHINE.add("ORD_TRAVELING");
        ORDER_STATES_BY_APP_MACHINE.add("STATE_ORDER_CANCEL_BY_USER");

        ORDER_STATES_BY_APP_MACHINE.add("ORD_PAYMENT_WAITING");

        ORDER_STATES_BY_APP_MACHINE.add("ORD_EL_PAYMENT_CONFIRM_WAITING");

        ORDER_STATES_BY_APP_MACHINE.add("STATE_PAYMENT_RECEIPT");
    }

    /**
     * state must be non-null because equals is called on it. Matching is exact and case-sensitive:
     * "ORD_TRIP_ENDED" gives true here but false in the set-based check.
     */
    public static boolean isStateInOrder(String state) {
        for (int i = 0; i < SYNC_SERVER_DATA_STATES.length; i++) {
            if (state.equals(SYNC_SERVER_DATA_STATES[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null returns false instead of throwing. "STATE_PAYMENT_RECEIPT" is true here but false in
     * isStateInOrder.
     */
    public static boolean isStateInOrderByApplicationMachine(String state){
        if (state != null){
            return ORDER_STATES_BY_APP_MACHINE.contains(state);
        }
        return false;
    }
}
