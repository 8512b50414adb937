/*
 * Sends a reserve request for one future order through the driver service proxy, using the base
 * single-thread task. The order id must be set with setOrderId, which returns this for chaining,
 * before the task executes. The call returns nothing and onInternalProccess does nothing, so a
 * successful reservation leaves local state untouched.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class FutureOrderReserveTask extends BaseSingleThreadTask<Void>
{
  /**
   * Defaults to 0, and task() passes that value on unchanged if setOrderId was never called.
   */
  private int orderId = 0;

  @Inject
  public FutureOrderReserveTask( DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel driverModel,
                                ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 4 );
  }
  
  public int getOrderId()
  {
    return orderId;
  }

  public FutureOrderReserveTask setOrderId( int _orderId )
  {
    orderId = _orderId;
    return this;
  }
  
  @Override
  protected Void task()
  {
    mProxy.proxyReserveFutureOrder( orderId );
    return null;
  }

  @Override
  protected void onInternalProccess( Void result )
  {
  }
}
