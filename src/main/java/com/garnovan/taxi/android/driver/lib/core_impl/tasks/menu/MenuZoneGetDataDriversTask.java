/*
 * Fetches the drivers of one zone in a task. The constructor keeps the zone and proxy, and task()
 * asks the proxy for the zone's drivers and returns its array.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Loads the drivers of one zone from the proxy.
 */
public class MenuZoneGetDataDriversTask extends AbstractTask<ZoneLoadDriversBean[]>
{
  private DriverServiceProxy proxy = null;
  private ZoneLoadBean       zone  = null;

  public MenuZoneGetDataDriversTask(ZoneLoadBean zone, DriverServiceProxy proxy, ITaskOnComplete<ZoneLoadDriversBean[]> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    // Unlike the proxy, the zone is stored before the null check, so it is kept even when the
    // proxy is null.
    this.zone = zone;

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
  protected ZoneLoadDriversBean[] task()
  {
    try
    {
      return proxy.proxyGetZoneLoadDrivers(zone);
    }
    catch (UnsupportedEncodingException e)
    {
      // task() declares no checked exceptions, so the proxy's checked encoding error is rethrown
      // wrapped in an unchecked one.
      throw new RuntimeException(e);
    }
  }

}
