/*
 * Sends a cancel request for one future order, by id, through the driver service proxy, using the
 * base single-thread task. Callers set the id with setOrderId, which returns the task for
 * chaining, before the task runs, and task() reads it then. A successful cancel changes nothing
 * locally, because onInternalProccess is empty.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class FutureOrderCancelTask extends BaseSingleThreadTask<Void>
{
  /**
   * Stays 0 until setOrderId is called, so a task run without it sends 0 to the proxy.
   */
  private int orderId = 0;

  @Inject
  public FutureOrderCancelTask( DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel driverModel,
                                ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 4 );
  }
  
  public int getOrderId()
  {
    return orderId;
  }

  public FutureOrderCancelTask setOrderId( int _orderId )
  {
    orderId = _orderId;
    return this;
  }

  @Override
  protected Void task()
  {
    mProxy.proxyCancelFutureOrder( orderId );
    return null;
  }

  @Override
  protected void onInternalProccess( Void result )
  {
  }
}
