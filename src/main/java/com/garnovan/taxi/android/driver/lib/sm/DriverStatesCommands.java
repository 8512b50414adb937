/*
 * Declares the commands the driver state machine accepts: login and logout, availability changes
 * (free, busy, break, auto-logout), each step of an order from offer to trip end, payment
 * variants, service-area changes and server sync. Every method returns void. Many are marked
 * @NonVisualMethod or @SingleInQueue, and a few use sync = false. The two int parameters marked
 * with @ParamGenerator declare an integer range of 1 to 10, which code reading the annotation at
 * runtime can use to produce values.
 */
package com.garnovan.taxi.android.driver.lib.sm;

import com.soltadex.core.lib.api.annotations.NonVisualMethod;
import com.soltadex.core.lib.api.sm.IBaseStateMachineController;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.DriverLoginBean;

import org.apache.mina.statemachine.annotation.SingleInQueue;

public interface DriverStatesCommands extends IBaseStateMachineController {

    /*
     * Driver Authentication and Authorization
     */
    @NonVisualMethod
    void login(DriverLoginBean driverLoginBean, String password, boolean firstTimeLoginOnDevice);

    @NonVisualMethod
    @SingleInQueue
    void logout();


    @SingleInQueue
    void long_menu_start();

    @SingleInQueue
    void menu_start_to_state(String stateName);

    void init();

    /*
     * Driver AIS change state methods
     */
    @NonVisualMethod
    @SingleInQueue
    void free();

    @NonVisualMethod
    @SingleInQueue
    void busy();

    @NonVisualMethod
    void get_break(@ParamGenerator(genType = ParamGenerator.GenType.INTEGER, min = 1, max = 10) int minutes);

    @NonVisualMethod
    @SingleInQueue
    void break_timeout();

    @NonVisualMethod
    @SingleInQueue
    void autoLogout();

    @SingleInQueue
    void long_menu_back();

    /*
     * Order manipulation methods
     */

    @NonVisualMethod(sync = false)
    void order_new(DriverOrderBean newOrderBean);

    @NonVisualMethod
    void order_accept(int eta, DriverOrderBean orderBean);

    @NonVisualMethod
    void order_self_placed(DriverOrderBean orderBean);

    @NonVisualMethod
    void order_reject();

    @NonVisualMethod
    void order_on_start_point();

    @NonVisualMethod
    void order_no_client();

    void order_cancel_by_customer();
    /**
     * prevState is passed as a String naming the state that was active before the cancellation, in
     * the same form as menu_start_to_state.
     */
    void order_cancel_by_customer_accept(String prevState);

    @NonVisualMethod
    void order_on_start_ping_client();

    @NonVisualMethod
    void order_on_drive_to_set_delay(@ParamGenerator(genType = ParamGenerator.GenType.INTEGER, min = 1, max = 10) int delay);

    @NonVisualMethod
    void order_on_drive_to_cancel_order();

    @NonVisualMethod
    void order_start_trip();

    @NonVisualMethod
    void order_end_trip_auto_copmlete();

    @NonVisualMethod
    void order_end_trip();

    void order_finish();

    /*
     * Order payment methods
     */

    @NonVisualMethod
    @SingleInQueue
    void onPosPaymentBack();

    @NonVisualMethod
    void payment_cash();

    @NonVisualMethod
    void payment_electronic(DriverPaymentStatus paymentStatus);

    @NonVisualMethod
    void payment_electronic_confirm();

    @NonVisualMethod
    void payment_electronic_cancel();


    @NonVisualMethod
    @SingleInQueue
    void onPosPayment();

    @NonVisualMethod
    @SingleInQueue
    void onOrderPosPaymentSuccess();

    @NonVisualMethod
    @SingleInQueue
    void onOrderVaucherPayment();

    @NonVisualMethod
    @SingleInQueue
    void onOrderVaucherPaymentSuccess();

    @NonVisualMethod
    @SingleInQueue
    void onOrderVaucherPaymentCancel();


    /*
     * Order reject by timer or reject na manualno
     */
    @SingleInQueue
    @NonVisualMethod(sync = false)
    void order_timeout(int source);

    @NonVisualMethod(sync = false)
    void not_in_service_area();

    @NonVisualMethod(sync = false)
    void in_service_area();

    /**
     * Takes the server's view of the driver's state as a String, with the current order and the
     * auto-logout flag, so that the local state can be matched to the server's.
     */
    @NonVisualMethod
    void syncWithServer(String serverState, DriverOrderBean driverOrderBean, boolean inAutoLogoutState);


    /**
     * Driver manual acceptance of the order
     */
    @NonVisualMethod
    @SingleInQueue
    void manual_order_accept(int orderId,int eta, DriverOrderBean driverOrderBean);

}
