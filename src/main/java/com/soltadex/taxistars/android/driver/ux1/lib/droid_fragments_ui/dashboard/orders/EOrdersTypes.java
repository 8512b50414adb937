package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders;

/**
 * The order list kinds passed to IOrdersTypeChanged when the dashboard switches lists.
 */
public enum EOrdersTypes
{
    MANUAL_ORDRES,                  //WolnyRynek
    FUTURE_ORDERS,                  //WszystkiePrzyszłeZamówienia
    DRIVER_FUTURE_ORDERS,           //Moje PrzyszleZamówienia
    MANUAL_FUTURE_ORDERS            //Wolny Rynek I Przyszłe Zamówienia
}
