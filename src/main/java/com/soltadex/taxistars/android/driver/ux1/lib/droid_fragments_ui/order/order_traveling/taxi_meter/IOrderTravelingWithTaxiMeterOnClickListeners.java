/*
 * Defines four single-method click callbacks that the taxi-meter trip screen hands to its
 * data-binding layout for its QR code, driver, measurables and taxi-meter controls.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling.taxi_meter;

public interface IOrderTravelingWithTaxiMeterOnClickListeners {

    interface IQRCodeOnClick{
        void onClick();
    }

    interface IDriverOnClick{
        void onClick();
    }

    interface IMeasurablesOnClick{
        void onClick();
    }

    interface ITaxiMeterOnClick{
        void onClick();
    }
}
