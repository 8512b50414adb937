/*
 * Separate one-method callbacks for accepting a market order with an ETA, rejecting it, or
 * handling an error.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

public interface IMarketOrderCommands {
    interface IMarkerOrderAccept {
        void accept(Integer eta);
    }
    interface IMarkerOrderReject {
        void reject();
    }

    interface IMarkerOrderErrorAction {
        void onError();
    }
}
