/*
 * Fetches the trip history in a task. The constructor keeps the proxy, and task() returns whatever
 * array the proxy call gives.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Loads the driver's last trips from the proxy.
 */
public class MenuTripsOrderHistoryTask extends AbstractTask<OrderHistoryReportBean[]>
{
  private DriverServiceProxy proxy = null;

  public MenuTripsOrderHistoryTask(DriverServiceProxy proxy, ITaskOnComplete<OrderHistoryReportBean[]> onComplete, UUID taskId)
  {
    super(onComplete, taskId, 1);

    // With a null proxy, onError is called at construction and the proxy field stays null.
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
  protected OrderHistoryReportBean[] task()
  {
    // The proxy's array is the task's result, as is.
    return proxy.proxyMenuTripsOrderHistory();
  }

}
