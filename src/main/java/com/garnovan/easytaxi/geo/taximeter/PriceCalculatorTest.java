/*
 * Runs a one-off console check of the pricing path. It builds a test tariff, then loads that
 * tariff's measurable calculator and price formula by class name through reflection. It feeds a
 * PriceCalculator one trip between two fixed coordinates. PriceCalculator passes the TripData only
 * to providers whose generic type argument is exactly that class. Finally it prints the price, the
 * tariff snapshot and the price context.
 */
package com.garnovan.easytaxi.geo.taximeter;

import com.garnovan.easytaxi.datamodel.Tariff;
import com.garnovan.easytaxi.geo.taximeter.api.BaseAmountProvider;
import com.garnovan.easytaxi.geo.taximeter.api.IPriceFormula;
import com.garnovan.easytaxi.geo.taximeter.impl.GoogleProvider;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.test.pricing.TariffTest;
import com.garnovan.easytaxi.tools.TariffHelper;
import com.garnovan.easytaxi.tools.geo.TrackPoint;

import java.util.Date;

public class PriceCalculatorTest {
  public static void main(String args[]) throws Exception {
    Tariff tbean = TariffTest.createTariff();

    // Find calculation logic for measurables
    Class<?> calculatorClass = Class.forName(tbean.getMesuarubleCalculatorClassName());
    // newInstance needs an accessible no-argument constructor. The cast fails at run time if the
    // named class is not a BaseAmountProvider.
    BaseAmountProvider<?> aprov = (BaseAmountProvider<?>)calculatorClass.newInstance();

    // Create the formula
    Class<?> formulaClass = Class.forName(tbean.getTariffFormulaClassName());
    IPriceFormula formula = (IPriceFormula)formulaClass.newInstance();

    final TariffOrderBean tariff = TariffHelper.getOrderTariff(tbean, new Date());

    PriceCalculator pcal = new PriceCalculator(tariff, formula);
    pcal.addAmountProviders(new BaseAmountProvider<?>[] {
        aprov
    });

    // Calculate price change for dummy change in GPS position
    TrackPoint start = new TrackPoint(42.694626069640115D, 23.31527556178878D);
    TrackPoint end = new TrackPoint(42.66791046407812D, 23.26575420117797D);
    GoogleProvider.TripData data = new GoogleProvider.TripData(start, end);

    pcal.addSensorData(data);

    // The long price is treated as hundredths. Dividing by 100 and formatting with two decimals
    // turns 1234 into "Price: 12.34".
    System.out.printf("Price: %.2f %n", (double)(pcal.getPrice()) / 100);

    System.out.println("Tariff snapshot: " + pcal.getPriceTariffSnapshot());
    System.out.println("Price context: " + pcal.getPriceContext());

  }
}
