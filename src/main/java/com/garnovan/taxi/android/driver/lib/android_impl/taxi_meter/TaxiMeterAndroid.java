/*
 * Runs one process-wide taxi meter and connects GPS fixes, the current order and the screens to
 * it. startTrip builds the screen-facing list of measurables from the order's tariff. It then
 * either restores the meter saved for the same order ID or creates and starts a new one. While the
 * meter is in TRIP_TRAVELING, each GPS fix becomes a TrackPoint for the meter. The meter reports
 * back through onPriceChange, which updates the order's price, copies each measurable's amount,
 * saves the meter when the price changes and forwards to registered observers. MUTEX guards the
 * measurables list and the saved file.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.geo.taximeter.CheckPoint;
import com.garnovan.easytaxi.geo.taximeter.TaxiMeter;
import com.garnovan.easytaxi.geo.taximeter.TaxiMeterObserver;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableRequisites;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.tools.geo.TrackPoint;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaxiMeterAndroid implements LocationListener, TaxiMeterObserver
{
  private static final String        TAG                     = "TAXI_METER";
  private static final String        TAXI_METER_PERSIST_FILE_NAME   = "taxi_meter_data.bin";
  /**
   * Static lock shared by the measurables list, onPriceChange and reads and writes of the saved
   * file.
   */
  private static final Object        MUTEX                        = new Object();
  /**
   * Created when the class loads, so the constructor's GPS registration runs the first time the
   * class is used.
   */
  private static final TaxiMeterAndroid    instance                     = new TaxiMeterAndroid();

  /**
   * Maps a tariff measurable name to its label and icons. startTrip shows the raw name for any
   * name missing here. The first six entries pass 0 for both icons, so they have no icons.
   */
  private static final Map<String, TaxiMeterMeasurableResourcesBean> measurablesToLocalName = new HashMap<String, TaxiMeterMeasurableResourcesBean>()
  {
    {
      put("CALL_FARE",   new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableCallFare, 0, 0));
      put("DISTANCE",    new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableDistance, 0, 0));
      put("INITIAL_FARE",new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableInitialFare, 0, 0));
      put("MIN_PRICE",   new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableMinPrice, 0, 0));
      put("TIME_IN_STAY",new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableTimeInStay, 0, 0));
      put("TIME_IN_TRIP",new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableTimeInTrip, 0, 0));

      put(ZONE_COUNT,    new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableZoneCount,    R.drawable.ic_prefs_change_zones_active,   R.drawable.ic_prefs_change_zones_inactive));
      put(EXTRA_SEATS,   new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableExtraSeats,   R.drawable.ic_prefs_more_people_active,    R.drawable.ic_prefs_more_people_inactive));
      put(PETS,          new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurablePets,         R.drawable.ic_prefs_pet_active,            R.drawable.ic_prefs_pet_inactive));
      put(EXTRA_LUGGAGE, new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableExtraLuggage, R.drawable.ic_prefs_more_luggage_active,   R.drawable.ic_prefs_more_luggage_inactive));
      put(CHILD_SEAT,    new TaxiMeterMeasurableResourcesBean(R.string.taxiMeterMeasurableChildSeat,    R.drawable.ic_prefs_child_active,          R.drawable.ic_prefs_child_inactive));
    }
  };

  // User measurables
  public final static String        ZONE_COUNT               = "ZONE_COUNT";
  public final static String        EXTRA_SEATS              = "EXTRA_SEATS";
  public final static String        PETS                     = "PETS";
  public final static String        EXTRA_LUGGAGE            = "EXTRA_LUGGAGE";
  public final static String        CHILD_SEAT               = "CHILD_SEAT";

  /**
   * Checkpoint name written by endTrip and looked up by startTrip to recover the final price of a
   * trip that already ended.
   */
  private final static String       CHECK_POINT_END_TRIP   = "CHECK_POINT_END_TRIP";

  /**
   * Last fix passed to the meter; it is only updated while the meter is traveling.
   */
  private Location                  last                     = null;
  private TaxiMeter                 taxiMeter                = null;
  /**
   * Synchronized so screens on other threads can add or remove themselves; onPriceChange iterates
   * over a copy.
   */
  private final Set<TaxiMeterObserver>   observers           = Collections.<TaxiMeterObserver>synchronizedSet(new HashSet<TaxiMeterObserver>());
  private final List<TaxiMeterMeasurableBean> measurables    = new ArrayList<TaxiMeterMeasurableBean>();
  private CurrentOrder              mCurrentOrder             = null;
  /**
   * Starts at Long.MIN_VALUE so that any other first price counts as a change and is saved.
   */
  private Long                      lastPrice                = Long.MIN_VALUE;
  private LocationManager           locationManager          = null;

  private TaxiMeterAndroid()
  {
    locationManager = (LocationManager) OmgApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    // Asks for GPS fixes at most every 200 ms with a minimum distance of 0 m, so fixes arrive even
    // when the car is standing still.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 200, 0, this);
  }

  public static final TaxiMeterAndroid getInstance()
  {
    return instance;
  }

  /**
   * Expects a non-null order with a tariff; the order is stored before the list is rebuilt. A
   * saved meter is used only when its order ID equals this order's ID, so calling this again for
   * the same order resumes the trip instead of restarting it.
   */
  public void startTrip(final CurrentOrder currentOrder)
  {
    mCurrentOrder = currentOrder;
    final TariffOrderBean tariff = mCurrentOrder.getTariff();

    synchronized(MUTEX)
    {
      // Clears the previous trip's measurables so only this tariff's entries remain.
      measurables.clear();

      final List<TariffMeasurableBean> measurablesFromAsset = tariff.getMeasurables();

      if(measurablesFromAsset != null)
      {
        for(TariffMeasurableBean measurableAsset : measurablesFromAsset)
        {
          if(measurableAsset != null)
          {
            try
            {
              final TaxiMeterMeasurableResourcesBean resources = measurablesToLocalName.get(measurableAsset.getName());
              // Uses the localized label when the map has a positive label ID. For example,
              // "DISTANCE" shows its string resource, while an unmapped name such as "FOO" is
              // shown as "FOO".
              String locName = resources!= null && resources.getLabelId()>0 ? OmgApplication.getInstance().getString(resources.getLabelId()) : measurableAsset.getName();
              // The unit is the currency string for counts. Kilometres and minutes append "/" and
              // the unit word, giving currency per kilometre or currency per minute.
              String unit = OmgApplication.getInstance().getString(R.string.currency);

              if(measurableAsset.getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
              {
                unit += "/" + OmgApplication.getInstance().getString(R.string.taxiMeterKilometeres);
              }

              else if(measurableAsset.getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
              {
                unit += "/" + OmgApplication.getInstance().getString(R.string.taxiMeterMinutes);
              }

              // An asset that throws NullPointerException while being built is left out of the
              // list, and the loop continues with the next one.
              measurables.add(new TaxiMeterMeasurableBean(measurableAsset, locName, unit, resources));
            }
            catch(final NullPointerException npe)
            {
            }
          }
        }
      }
    }

    final TaxiMeter restored = restoreTaxiMeter(currentOrder);

    if(restored!=null)
    {
      taxiMeter = restored;
      // An end checkpoint means the trip already ended; its price is copied back onto the order.
      final CheckPoint endPoint = restored.getCheckPoint(CHECK_POINT_END_TRIP);

      if(endPoint!=null)
      {
        try
        {
          if(mCurrentOrder!=null)
          {
            mCurrentOrder.setPrice(endPoint.getPrice());
            // The loaded meter is given this instance as observer so that its later price changes
            // reach onPriceChange.
            taxiMeter.setObserver(this);
          }

          else
          {
            taxiMeter.setObserver(this);
          }
        }
        catch(final NullPointerException npe)
        {
        }
      }

      else
      {
        taxiMeter.setObserver(this);
      }
    }

    else
    {
      // The new meter is keyed by the order ID, which restoreTaxiMeter later compares against.
      taxiMeter = new TaxiMeter(tariff, this, mCurrentOrder.getOrder().getOrderID());
      taxiMeter.startTrip();
    }
  }

  /**
   * Ignores null. When a meter exists, the meter is asked to refresh its observer; before the
   * first startTrip only the set changes.
   */
  public void addObserver(final TaxiMeterObserver observer)
  {
    if(observer != null)
    {
      observers.add(observer);
      if(taxiMeter != null)
      {
        taxiMeter.refreshObserver();
      }
    }
  }

  public void removeObserver(final TaxiMeterObserver observer)
  {
    if(observer != null)
    {
      observers.remove(observer);
    }
  }

  /**
   * Sets a measurable's amount on the meter by name; TaxiMeterMeasurableBean's step and switch
   * actions call it. It does nothing before startTrip, and exceptions from the meter are caught.
   * In this code, the bean's own amount changes only when onPriceChange copies values back from
   * the meter.
   */
  public void updateAmount(final String name, final double value)
  {
    if(taxiMeter != null)
    {
      try
      {
        taxiMeter.setAmount(name, value);
      }
      catch(final Exception e)
      {
        System.out.println();
      }

      System.out.println();
    }
  }

  public TaxiMeter getTaxiMeter()
  {
    return taxiMeter;
  }

  /**
   * Ends the meter first so the checkpoint records the final state, then saves it. The meter stays
   * set, so getTaxiMeter still returns it and a later startTrip for the same order finds the
   * checkpoint.
   */
  public void endTrip()
  {
    mCurrentOrder = null;
    if(taxiMeter!=null)
    {
      taxiMeter.endTrip();
      taxiMeter.createCheckPoint(CHECK_POINT_END_TRIP);
      persistTaximeter();
    }
  }

  @Override
  public void onLocationChanged(final Location location)
  {
    Log.d(TAG, "onLocationChanged");

    // Fixes are dropped unless the meter is traveling, so stays and ended trips add no track.
    if(location != null && taxiMeter!=null && getIsWorking())
    {
      last = location;

      final TrackPoint tp = new TrackPoint(last.getLatitude(),
                                           last.getLongitude(),
                                           last.getTime(),
                                           last.getSpeed(),
                                           last.getAccuracy());
      Log.d(TAG, "tp = " + tp);
      taxiMeter.addTrackPoint(tp);
    }
  }


  @Override
  public void onPriceChange(final TariffOrderBean tariff, final MeasurableContext context, final long susvalue)
  {
    synchronized (MUTEX)
    {
      try
      {
      final CurrentOrder currentOrder = GuiceIngector.getInstance(DriverModel.class).getOrderBean();

      if(currentOrder!=null)
      {
        if(getIsWorking())
        {
          currentOrder.setPrice(susvalue);
          currentOrder.setPriceToPay(susvalue);
        }
        else
        {
          currentOrder.setPriceToPay(susvalue);
        }
      }
    }
    catch(NullPointerException npe)
    {
    }
      for(final TaxiMeterMeasurableBean measurableFromUI : measurables)
      {
        try
        {
        // Pulls each measurable's current amount from the meter's context by name. A null amount
        // becomes 0 in the bean.
        measurableFromUI.setAmount(context.getAmount(measurableFromUI.getMeasurable().getName()));
        }
        catch(NullPointerException npe)
        {
        }
      }
    }

    // Writes only on a real change. For example, prices 150, 150, 160 cause two writes.
    if(lastPrice.longValue() != susvalue)
    {
      lastPrice = susvalue;
      persistTaximeter();
    }

    // Iterates a copy, so an observer may add or remove observers during its callback without
    // breaking this loop.
    for(final TaxiMeterObserver observer : new ArrayList<TaxiMeterObserver>(observers))
    {
      observer.onPriceChange(tariff, context, susvalue);
    }
  }


  /**
   * Returns a new list, but the beans in it are the same shared objects that onPriceChange
   * updates.
   */
  public List<TaxiMeterMeasurableBean> getMeasurables()
  {
    synchronized(MUTEX)
    {
      return new ArrayList<TaxiMeterMeasurableBean>(measurables);
    }
  }

  /**
   * Thresholds are 0.0001 for kilometres, 0.001 for minutes and 0.1 for counts. They match
   * hasAmount in TaxiMeterMeasurableBean and getMeasurablesEqualsZero. A measurable with any other
   * unit appears in neither list.
   */
  public List<TaxiMeterMeasurableBean> getMeasurablesNotZero()
  {
    List<TaxiMeterMeasurableBean> resultMeasurables;
    synchronized(MUTEX)
    {


      resultMeasurables = new ArrayList<TaxiMeterMeasurableBean>();

      for(final TaxiMeterMeasurableBean bean : measurables)
      {
        try
        {
        if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
        {
          if (!equals(bean.getAmount().get(), 0.0, 0.0001)) resultMeasurables.add(bean);
        }

        else if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
        {
          if (!equals(bean.getAmount().get(), 0.0, 0.001)) resultMeasurables.add(bean);
        }

        else if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.COUNT)
        {
          if (!equals(bean.getAmount().get(), 0.0, 0.1)) resultMeasurables.add(bean);
        }
      }
      catch(NullPointerException npe)
      {
      }
      }
    }
    return resultMeasurables;
  }

  /**
   * Applies the same unit thresholds as getMeasurablesNotZero, so for kilometres, minutes and
   * counts each bean lands in exactly one of the two lists. For example, a count of 0.05 is zero,
   * and a count of 1 is not.
   */
  public List<TaxiMeterMeasurableBean> getMeasurablesEqualsZero()
  {
    List<TaxiMeterMeasurableBean> resultMeasurables;
    synchronized(MUTEX)
    {
      resultMeasurables = new ArrayList<TaxiMeterMeasurableBean>();

      for(final TaxiMeterMeasurableBean bean : measurables)
      {
        try
        {
          if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.KILOMETERS)
          {
            if (equals(bean.getAmount().get(), 0.0, 0.0001)) resultMeasurables.add(bean);
          }

          else if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.MINUTES)
          {
            if (equals(bean.getAmount().get(), 0.0, 0.001)) resultMeasurables.add(bean);
          }

          else if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.COUNT)
          {
            if (equals(bean.getAmount().get(), 0.0, 0.1)) resultMeasurables.add(bean);
          }
      }
      catch(NullPointerException npe)
      {
      }
      }
    }
    return resultMeasurables;
  }

  /**
   * Keeps only measurables whose amount the user enters (provider UI) and that are counted, such
   * as seats or pets.
   */
  public List<TaxiMeterMeasurableBean> getUIMeasurables()
  {
    List<TaxiMeterMeasurableBean> resultMeasurables;
    synchronized(MUTEX)
    {
      resultMeasurables = new ArrayList<TaxiMeterMeasurableBean>();

      for(final TaxiMeterMeasurableBean bean : measurables)
      {
        try
        {
          if (bean.getMeasurable().getAmountProvider() == TariffMeasurableRequisites.AmountProviderSrc.UI)
            if (bean.getMeasurable().getUnit() == TariffMeasurableRequisites.Unit.COUNT) resultMeasurables.add(bean);
      }
    catch(NullPointerException npe)
    {
    }
        }
    }
    return resultMeasurables;
  }

  @Override
  public void onProviderDisabled(final String provider)
  {

  }

  @Override
  public void onProviderEnabled(final String provider)
  {

  }

  @Override
  public void onStatusChanged(final String provider, final int status, final Bundle extras)
  {

  }

  /**
   * Compares within a strict tolerance. For example, equals(0.05, 0.0, 0.1) is true and
   * equals(0.1, 0.0, 0.1) is false. The x == y test also covers equal infinities, where the
   * difference is NaN.
   */
  public static boolean equals(final double x, final double y, final double precision)
  {
    if(x == y || Math.abs(x - y) < precision) return true;
    else return false;
  }

  /**
   * True only while a meter exists and its state is TRIP_TRAVELING; this gates GPS tracking and
   * price updates in onPriceChange.
   */
  public boolean getIsWorking()
  {
    return taxiMeter!=null && taxiMeter.getState()== TaxiMeter.State.TRIP_TRAVELING;
  }

  /**
   * Overwrites the single private file with the current meter, so only the latest trip is kept. It
   * does nothing when no meter exists.
   */
  private void persistTaximeter()
  {
    synchronized(MUTEX)
    {
      try
      {
        if (taxiMeter != null)
        {
          final FileOutputStream fos = OmgApplication.getInstance().openFileOutput(TAXI_METER_PERSIST_FILE_NAME, Context.MODE_PRIVATE);
          taxiMeter.saveTo(fos);
        }
      }
      catch(IOException ioException)
      {
        ioException.printStackTrace(System.out);
        System.out.println();
      }
    }
  }

  /**
   * Returns null when the order is null, the file is missing or unreadable, the class is unknown,
   * or the saved meter belongs to another order ID. In every one of these cases startTrip creates
   * a new meter.
   */
  private TaxiMeter restoreTaxiMeter(final BaseOrder order)
  {
    synchronized(MUTEX)
    {
      try
      {
        if (order != null)
        {
          final FileInputStream fis = OmgApplication.getInstance().openFileInput(TAXI_METER_PERSIST_FILE_NAME);
          final TaxiMeter tm = TaxiMeter.loadFrom(fis);

          if(order.getOrder().getOrderID().equals(tm.getOrderID())) return tm;
        }
      }
      catch(IOException ioException)
      {
        ioException.printStackTrace(System.out);
        System.out.println();
      }
      catch(final NullPointerException npe)
      {
        npe.printStackTrace(System.out);
        System.out.println();
      }
      catch(final ClassNotFoundException cnfe)
      {
        cnfe.printStackTrace(System.out);
        System.out.println();
      }
    }

    return null;
  }
}
