/*
 * Resolves a trip report by id, preferring a copy cached on the model's driver bean and falling
 * back to getTripV2 on the proxy. A fetched result is written back into the same cache, so a
 * second call with the same id is served without a request. Both model and proxy are checked in
 * the constructor and reported through onError when null.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.net.HttpURLConnection;
import java.util.UUID;

/**
 * This task reads a trip from the backend (or the cache) and returns it.
 */
public class TripTaskV2 extends AbstractTask<OrderHistoryReportBean>
{

  private DriverServiceProxy proxy;
  private DriverModel mModel;
  private String id;

  public TripTaskV2(	DriverModel model,
                        DriverServiceProxy proxy,
                        ITaskOnComplete<OrderHistoryReportBean> onComplete,
                        UUID taskId,
                        String id)
  {
    super(onComplete, taskId, 1);

    if (proxy == null)
    {
      onError(new NullPointerException("proxy is null"));
    }
    else
    {
      this.proxy = proxy;
    }

    if (model == null)
    {
      onError(new NullPointerException("model is null"));
    }
    else
    {
      this.mModel = model;
    }

    this.id = id;
  }

  @Override
  protected OrderHistoryReportBean task()
  {
    OrderHistoryReportBean newBean = null;

    // When the model holds no driver bean, the cache is skipped for both reading and writing, and
    // every call goes to the proxy.
    DriverBeanWraper driverBean = mModel.getDriverBean();

    /**
     * Retrieve the cached version of the bean if there is one available.
     */
    if (driverBean != null)
    {
      newBean = mModel.getDriverBean().getCachedOrderHistoryReportBean(id);
    }

    /**
     * If we received a null from the cache then read the proxy.
     */
    if (newBean == null)
    {
      newBean = proxy.getTripV2(id);
    }

    if (newBean == null)
    {
      // Neither the cache nor the proxy produced a bean, so the task fails with HTTP 500 and the
      // request tag instead of returning null.
      throw new EasyTaxiServiceRequestFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, "DRIVER_GET_TRIP_V2");
    }
    else
    {
      if (driverBean != null)
      {
        mModel.getDriverBean().setCachedOrderHistoryReportBean(this.id, newBean);
      }
    }

    return newBean;
  }

}
