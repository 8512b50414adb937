/*
 * Contract for turning a tariff and the measured amounts of a context into a whole-number price.
 */
package com.garnovan.easytaxi.geo.taximeter.api;

import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

public interface IPriceFormula {

	long calculatePrice(TariffOrderBean tariff, MeasurableContext mCtx);
}
