/*
 * Map centering modes; the model getter falls back to DRIVER.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.model;

public enum MapCenter {

    NONE,
    DRIVER,
    DRIVER_WITHOUT_ZOOM,
    ORDER_TAXI_TO_START,
    ORDER_START_TO_END
    
}
