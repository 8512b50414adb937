/*
 * Holds a measurable's label string ID and its active and inactive icon IDs. The constructor
 * stores any non-positive ID as 0, which startTrip treats as "no label" and replaces with the raw
 * name.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter;

public class TaxiMeterMeasurableResourcesBean
{
  private int labelId                 = 0;
  private int iconActiveId            = 0;
  private int iconInactiveId          = 0;

  public TaxiMeterMeasurableResourcesBean(int newLabelId, int newIconActiveId, int newIconInactiveId)
  {
    labelId = newLabelId > 0 ? newLabelId : 0;
    iconActiveId = newIconActiveId > 0 ? newIconActiveId : 0;
    iconInactiveId = newIconInactiveId > 0 ? newIconInactiveId : 0;
  }

  public int getLabelId()
  {
    return labelId;
  }

  public int getIconActiveId()
  {
    return iconActiveId;
  }

  public int getIconInactiveId()
  {
    return iconInactiveId;
  }
}
