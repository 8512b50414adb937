/*
 * Wraps one tariff measurable for display: its localized name, unit label, icons and an observable
 * amount. Controls never change the amount directly. Increase, decrease and switch send a new
 * value to TaxiMeterAndroid.updateAmount, and the amount changes when
 * TaxiMeterAndroid.onPriceChange copies the meter's value back. Step sizes, limits and zero
 * thresholds depend on the unit: kilometres, minutes or count.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter;

import androidx.databinding.ObservableDouble;

import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class TaxiMeterMeasurableBean
{
  private TariffMeasurableBean              measurable               = null;
  private String                            locName                  = "";
  private String                            unit                     = "";
  /**
   * Observable so that bound views redraw when setAmount runs.
   */
  private final ObservableDouble            amount                   = new ObservableDouble(0.0d);
  private TaxiMeterMeasurableResourcesBean resources                = null;
  private boolean                           isMeasurableSwitch       = true;

  public TaxiMeterMeasurableBean(final TariffMeasurableBean newMeasurable, final String newLocName, String newUnit, TaxiMeterMeasurableResourcesBean newResources)
  {
    measurable = newMeasurable;
    locName = newLocName;
    unit = newUnit;
    resources = newResources;
    isMeasurableSwitch = true;

    // A measurable is a switch only when its truncated minimum is 0 and its range is at most 1.
    // For example, min 0 and max 1 gives a switch, min 0 and max 3 gives a counter, and min 1 and
    // max 2 gives no switch.
    if((long)measurable.getMinAmount()==0)
    {
      isMeasurableSwitch = !(Math.abs((long)measurable.getMaxAmount() - (long)measurable.getMinAmount()) > 1);
    }
    else
    {
      isMeasurableSwitch = false;
    }
  }

  public TariffMeasurableBean getMeasurable()
  {
    return measurable;
  }

  public void setMeasurable(final TariffMeasurableBean newMeasurable)
  {
    measurable = newMeasurable;
  }

  public String getLocName()
  {
    return locName;
  }

  public void setLocName(final String newLocName)
  {
    locName = newLocName;
  }

  public String getUnit()
  {
    return unit;
  }

  public void setUnit(final String newUnit)
  {
    unit = newUnit;
  }

  public ObservableDouble getAmount()
  {
    return amount;
  }

  public void setAmount(final Double newAmount)
  {
    // A null amount is stored as 0.
    amount.set(newAmount==null ? 0.0d : newAmount.doubleValue());
  }

  public boolean isMeasurableSwitch()
  {
    return isMeasurableSwitch;
  }

  public void setMeasurableSwitch(final boolean mMeasurableSwitch)
  {
    isMeasurableSwitch = mMeasurableSwitch;
  }

  public TaxiMeterMeasurableResourcesBean getResources()
  {
    return resources;
  }

  public void setResources(final TaxiMeterMeasurableResourcesBean newResources)
  {
    resources = newResources;
  }

  /**
   * Formats by unit. Counts are truncated, so 2.9 shows as "2". Other units, and a
   * NullPointerException, give an empty string.
   */
  public String getFormatedAmount(Double radiusInMeters)
  {
    String res = "";

    try
    {
      if (measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
      {
        res = FormatHelper.formatDistance(amount.get());
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
      {
        res = FormatHelper.formatTimeSec(amount.get());
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
      {
        res = "" + ((long) amount.get());
      }
    }
    catch(final NullPointerException npe)
    {
    }

    return res;
  }

  public boolean canIncreaseAmount(Double radiusInMeters)
  {
    boolean res = false;

    try
    {
    if (measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
    {
      res = amount.get() < measurable.getMaxAmount();
    }
    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
    {
      res = amount.get() < measurable.getMaxAmount();
    }
    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
    {
      // Counts compare truncated values. For example, amount 2.5 with max 3 gives 2 < 3, which is
      // true.
      res = (long)amount.get() < (long)measurable.getMaxAmount();
    }
    }
    catch(final NullPointerException npe)
    {
    }

    return res;
  }

  public boolean canDecreaseAmount(Double radiusInMeters)
  {
    boolean res = false;

    try
    {
    if (measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
    {
      res = amount.get() > measurable.getMinAmount();
    }
    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
    {
      res = amount.get() > measurable.getMinAmount();
    }
    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
    {
      res = (long)amount.get() > (long)measurable.getMinAmount();
    }
    }
    catch(final NullPointerException npe)
    {
    }

    return res;
  }

  /**
   * Steps are 0.001 km, 0.01 minutes or 1 count. This method does not test the limits;
   * canIncreaseAmount reports them.
   */
  public void increaseAmount(Double someDouble)
  {
    try
    {
      if (measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() + 0.001);
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() + 0.01);
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() + 1);
      }
    }
    catch(final NullPointerException npe)
    {
    }
  }

  public void decreaseAmount(Double someDouble)
  {
    try
    {
      if (measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() - 0.001);
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() - 0.01);
      } else if (measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), amount.get() - 1);
      }
    }
    catch(final NullPointerException npe)
    {
    }
  }

  /**
   * Uses the same thresholds as TaxiMeterAndroid's zero and non-zero lists; any other unit returns
   * false.
   */
  public boolean hasAmount(Double someDouble)
  {
    if(measurable.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
    {
      return !TaxiMeterAndroid.equals(amount.get(), 0.0, 0.0001);
    }

    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
    {
      return !TaxiMeterAndroid.equals(amount.get(), 0.0, 0.001);
    }

    else if(measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT)
    {
      return !TaxiMeterAndroid.equals(amount.get(), 0.0, 0.1);
    }

    return false;
  }

  /**
   * Acts only on count switches. An amount whose truncated value equals the minimum is sent to the
   * maximum, and any other amount is sent to the minimum. For example, with min 0 and max 1, an
   * amount of 0 becomes 1 and an amount of 1 becomes 0.
   */
  public void switchAmount(Double someDouble)
  {
    if(measurable.getUnit() == TariffMeasurableRequisites.Unit.COUNT && isMeasurableSwitch)
    {
      if((long)amount.get() == (long)measurable.getMinAmount())
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), measurable.getMaxAmount());
      }

      else
      {
        TaxiMeterAndroid.getInstance().updateAmount(measurable.getName(), measurable.getMinAmount());
      }
    }
  }

}
