/*
 * Accepts a manually offered order with an arrival estimate, then fetches the current order and
 * hands the results to the state-machine commands. setOrderId and setEta must be called before the
 * task runs. task() sends the accept and then the fetch on the worker. onInternalProccess then
 * passes the id, the ETA and the fetched bean to manual_order_accept.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.manual;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class ManualOrderAcceptTask extends BaseSingleThreadTask<DriverOrderBean>
{
  /**
   * Held in seconds: setEta(5) stores 300, and 300 is what getEta, the proxy and the commands
   * receive.
   */
  private int eta     = 0;
  private int orderId = 0;

  @Inject
  public ManualOrderAcceptTask( DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel driverModel,
                                ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 4 );
  }

  public int getEta()
  {
    return eta;
  }

  // converts minutes to seconds
  public void setEta( int _eta )
  {
    eta = _eta * 60;
  }

  public int getOrderId()
  {
    return orderId;
  }

  public void setOrderId( int _orderId )
  {
    orderId = _orderId;
  }

  @Override
  protected DriverOrderBean task()
  {
    mProxy.proxyManualOrderAccept( orderId, eta );
    // Runs only if the accept call returns normally, and its result becomes the argument of
    // onInternalProccess.
    return mProxy.proxyGetOrder();
  }

  @Override
  protected void onInternalProccess( DriverOrderBean result )
  {
    commands.manual_order_accept( orderId, eta, result );
  }
}
