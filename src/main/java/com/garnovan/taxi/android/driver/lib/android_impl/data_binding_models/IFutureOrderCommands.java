/*
 * Separate one-method callbacks for reserving or cancelling a future order and for reacting to an
 * error.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

public interface IFutureOrderCommands {
    interface IFutureOrderReserve {
        void reserve();
    }

    interface IFutureOrderCancel {
        void cancel();
    }

    interface IFutureOrderErrorAction {
        void onError();
    }
}
