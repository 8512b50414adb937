/*
 * Asks the driver service proxy for the per-order load data of one zone and returns it as an array
 * through the task framework. The zone and proxy are captured in the constructor and used only
 * when task() runs.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadOrdersBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class MenuZoneGetDataOrdersTaskV2 extends AbstractTask<ZoneLoadOrdersBean[]>
{

  private DriverServiceProxy proxy = null;
  private ZoneLoadBean zone = null;

  public MenuZoneGetDataOrdersTaskV2(ZoneLoadBean zone, DriverServiceProxy proxy, ITaskOnComplete<ZoneLoadOrdersBean[]> onComplete, UUID taskId)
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
  protected ZoneLoadOrdersBean[] task()
  {
    try
    {
      return proxy.getZoneLoadOrdersV2(zone);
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
