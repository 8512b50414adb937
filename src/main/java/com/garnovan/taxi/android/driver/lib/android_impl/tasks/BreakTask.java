/*
 * Asks the server to put the driver on break and, without a callback, starts the local break with
 * the chosen length; a 406 for this service triggers a resync instead of an error report.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class BreakTask extends BaseSingleThreadTask<Void> {
  
  /**
   * Only given to the local break command after success; the server call does not receive it. Set
   * it before execute, since it is read on the executor thread.
   */
  private int breakInMinutes = 15;
  
  @Inject
  public BreakTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor) {
    // 3 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 3);
  }
  
  public void setBreakInMinutes(int breakInMinutes) {
    this.breakInMinutes = breakInMinutes;
  }
  
  @Override
  protected Void task() {
    mProxy.proxyToBreak();
    return null;
  }
  
  @Override
  protected void onError(Throwable th) {
    if(th instanceof EasyTaxiServiceRequestFailed) {
      EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed)th;
      // A failure naming any other service gets no further handling here.
      if("DRIVER_TO_BREAK".equals(ex.getRequestedService())) {
        // 406: the server rejects the transition, resync with its state
        if(ex.getResponseCode() == HttpStatus.SC_NOT_ACCEPTABLE) {
          syncWithServer();
        } else {
          super.onError(th);
        }
      }
    } else {
      super.onError(th);
    }
  }
  
  @Override
  protected void onInternalProccess(Void result) {
    commands.get_break(breakInMinutes);
  }
  
}
