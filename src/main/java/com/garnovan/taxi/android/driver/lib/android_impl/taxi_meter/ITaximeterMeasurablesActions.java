/*
 * Declares the callbacks a screen implements to act on one measurable: counted measurables get
 * increase and decrease actions, and switch-style measurables get a single change action.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter;

public interface ITaximeterMeasurablesActions
{
  public interface MeasurableAsCount
  {
    public void                 increaseAmont(TaxiMeterMeasurableBean measurableBean);
    public void                 decreaseAmont(TaxiMeterMeasurableBean measurableBean);
  }

  public interface MeasurableAsSwitch
  {
    public void                 changeAmont(TaxiMeterMeasurableBean measurableBean);
  }
}
