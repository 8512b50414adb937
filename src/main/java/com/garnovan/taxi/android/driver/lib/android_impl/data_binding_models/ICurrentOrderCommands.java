/*
 * Declares one nested interface of driver actions per stage of the current order: incoming,
 * driving to the client, waiting for the client and travelling.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

public interface ICurrentOrderCommands {
    interface ICurrentOrderIncomingCommands {
        void accept(Integer eta);
        void reject();
    }

    interface ICurrentOrderWaitingClientCommands {
        void startTrip();
        void noClient();
        void pingClient();
    }

    interface ICurrentOrderTravellingCommands {
        void endTrip();
    }

    interface ICurrentOrderDrivingToClientCommands {
        void onArrive();
        void moreEta(Integer time);
        void reject(Integer reason);
    }


}
