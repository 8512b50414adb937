/*
 * Callback for starting a point-of-sale payment for the given driver state command.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.commands;

import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public interface IPOSPaymentRequest {
    void doPosPayment(DriverStatesCommands stateCmd);
}
