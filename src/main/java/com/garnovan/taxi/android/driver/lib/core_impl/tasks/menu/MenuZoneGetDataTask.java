/*
 * Fetches zone load data for a location in a task. The constructor keeps the location and proxy,
 * and task() returns the proxy's array for that location.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Loads the zones' load for the given location from the proxy.
 */
public class MenuZoneGetDataTask extends AbstractTask<ZoneLoadBean[]>
{
  private DriverServiceProxy proxy    = null;
  private SimpleLocation     location = null;

  public MenuZoneGetDataTask(SimpleLocation location, DriverServiceProxy proxy, ITaskOnComplete<ZoneLoadBean[]> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    // The location is stored before the null check, so it is kept even when the proxy is null.
    this.location = location;

    if (proxy == null)
    {
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }
  }

  @Override
  protected ZoneLoadBean[] task()
  {
    // The location is passed as given, null included; the proxy's array is the result.
    return proxy.proxyMenuZoneGetData(location);
  }

}
