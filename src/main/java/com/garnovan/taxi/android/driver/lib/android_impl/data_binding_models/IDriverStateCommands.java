/*
 * Declares one single-method callback interface per driver state action (free, busy, self-placed
 * order, break, leaving a break, help), so each can be bound and implemented separately.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;

public interface IDriverStateCommands {
    interface IDriverFreeCommand {
        void doFree();
    }

    interface IDriverBusyCommand {
        void doBusy();
    }

    interface IDriverSelfPlaceOrderCommand {
        void placeOrder();
    }

    interface IDriverBreakCommand {
        void doBreak();
    }

    interface IDriverExitBreakCommand {
        void doExitBreak();
    }

    interface IHelpCommand {
        void doHelp(Message msg);
    }



}
