package com.garnovan.easytaxi.test.pricing;

import com.garnovan.easytaxi.datamodel.Tariff;
import com.garnovan.easytaxi.geo.taximeter.impl.GoogleProvider;
import com.garnovan.easytaxi.geo.taximeter.impl.LinearPriceFormula;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites.AmountProviderSrc;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites.NameHint;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites.Unit;

/**
 * The sample tariff of the manual runs (PriceCalculatorTest, TaximeterTest). Prices are in
 * hundredths: an initial fare of 1.50 that every trip pays once, 0.90 a kilometre, 0.30 a minute
 * standing, 1.00 an extra luggage (0 to 3, set by the driver) and at least 3.00 a trip.
 */
public class TariffTest {

	public static Tariff createTariff() {
		Tariff tariff = new Tariff();
		tariff.setMesuarubleCalculatorClassName(GoogleProvider.class.getName());
		tariff.setTariffFormulaClassName(LinearPriceFormula.class.getName());
		tariff.setMinPrice(300);
		tariff.getMeasurables().add(new TariffMeasurableBean(NameHint.INITIAL_FARE, Unit.COUNT, AmountProviderSrc.ORDER, 150, 1d, 1d));
		tariff.getMeasurables().add(new TariffMeasurableBean(NameHint.DISTANCE, Unit.KILOMETERS, AmountProviderSrc.CALCULATOR, 90));
		tariff.getMeasurables().add(new TariffMeasurableBean(NameHint.TIME_IN_STAY, Unit.MINUTES, AmountProviderSrc.CALCULATOR, 30));
		tariff.getMeasurables().add(new TariffMeasurableBean("EXTRA_LUGGAGE", Unit.COUNT, AmountProviderSrc.UI, 100, 0d, 3d));
		return tariff;
	}
}
