/*
 * Runs one proxy call, getTripV2, for the trip id given at construction. It hands the resulting
 * OrderHistoryReportBean to the task framework's completion callback.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

public class MenuBalanceTripTaskV2 extends AbstractTask<OrderHistoryReportBean>
{

  private DriverServiceProxy proxy = null;
  private String	id;
  
  public MenuBalanceTripTaskV2(DriverServiceProxy proxy, ITaskOnComplete<OrderHistoryReportBean> onComplete, UUID taskId, String id)
  {
    super(onComplete, taskId, 1);

    this.proxy = proxy;
    this.id = id;
    if (proxy == null)
    {
      // A null proxy is reported through onError during construction rather than thrown, so the
      // caller still gets an object back.
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }
  }

  @Override
  protected OrderHistoryReportBean task()
  {
    return proxy.getTripV2(id);
  }

}
