/*
 * Asks the driver service proxy for the per-driver load data of one zone and returns it as an
 * array through the task framework. The zone and proxy are captured in the constructor and used
 * only when task() runs.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class MenuZoneGetDataDriversTaskV2 extends AbstractTask<ZoneLoadDriversBean[]>
{

  private DriverServiceProxy proxy = null;
  private ZoneLoadBean zone = null;

  public MenuZoneGetDataDriversTaskV2(ZoneLoadBean zone, DriverServiceProxy proxy, ITaskOnComplete<ZoneLoadDriversBean[]> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    this.proxy = proxy;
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
      return proxy.getZoneLoadDriversV2(zone);
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    // Reached only when the proxy throws UnsupportedEncodingException; the stack trace is printed
    // and null becomes the task result instead of an error.
    return null;
  }

}
