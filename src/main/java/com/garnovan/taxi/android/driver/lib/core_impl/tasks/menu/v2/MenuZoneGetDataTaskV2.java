/*
 * Fetches the extended zone load bean for a location via getZoneLoadV2 and delivers it through the
 * task framework. The location and proxy are stored by the constructor for the later task() call.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ZoneLoadBeanExt;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuZoneGetDataTaskV2 extends AbstractTask<ZoneLoadBeanExt>
{
  private DriverServiceProxy proxy	= null;
  private SimpleLocation	   location	= null;

  public MenuZoneGetDataTaskV2(SimpleLocation location, DriverServiceProxy proxy, ITaskOnComplete<ZoneLoadBeanExt> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    this.proxy = proxy;
    this.location = location;

    if (proxy == null)
    {
      // The null proxy is passed to onError during construction, and the object is still built.
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }
  }

  @Override
  protected ZoneLoadBeanExt task()
  {
    return proxy.getZoneLoadV2(location);
  }

}
