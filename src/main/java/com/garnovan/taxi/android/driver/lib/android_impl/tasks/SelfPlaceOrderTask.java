/*
 * Sends a self-placed order request for a service area and the current location and, without a
 * callback, passes the returned order to the local state machine.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class SelfPlaceOrderTask extends BaseSingleThreadTask<DriverOrderBean> {
  
  /**
   * Sent as -1 if setData is not called before execute.
   */
  private int areaServiceID = -1;
  
  @Inject
  public SelfPlaceOrderTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor) {
    // 2 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 2);
  }
  
  /**
   * Sets the service area the order is placed in.
   */
  public void setData(int areaServiceID) {
    this.areaServiceID = areaServiceID;
  }
  
  @Override
  protected DriverOrderBean task() {
    // The location is taken when the task runs on the executor thread, not when execute is called,
    // so it reflects the position at send time.
    SimpleLocation simpleLocation = GuiceIngector.getInstance(ILocator.class).getSimpleLocation();
    return mProxy.proxySelfPlaceOrder(areaServiceID, simpleLocation);
  }
  
  @Override
  protected void onInternalProccess(DriverOrderBean result) {
    commands.order_self_placed(result);
  }
  
}
