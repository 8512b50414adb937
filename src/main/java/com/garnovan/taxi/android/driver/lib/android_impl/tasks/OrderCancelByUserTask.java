/*
 * Reads the server's current state and, without a callback, hands that state to the local state
 * machine to accept a cancellation by the customer; failures use the base error handling.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class OrderCancelByUserTask extends BaseSingleThreadTask<String> {
  
  @Inject
  public OrderCancelByUserTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor) {
    // 2 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 2);
  }
  
  @Override
  protected String task() {
    // The raw state string is the result; it is not checked here.
    return mProxy.proxyGetState();
  }
  
  @Override
  protected void onInternalProccess(String result) {
    commands.order_cancel_by_customer_accept(result);
  }
  
}
