/*
 * TaxiMeter calls this callback on its timer thread, passing the tariff, the current measurable
 * context and the price.
 */
package com.garnovan.easytaxi.geo.taximeter;

import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

public interface TaxiMeterObserver {
  public void onPriceChange(TariffOrderBean tariff, MeasurableContext mCtx, long price);
}
