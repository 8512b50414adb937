/*
 * Asks the server to mark the driver busy and, without a callback, moves the local state machine
 * to busy; a 406 for this service triggers a resync instead of an error report.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import org.apache.http.HttpStatus;

import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class BusyTask extends BaseSingleThreadTask<Void> {
  
  @Inject
  public BusyTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor) {
    // 2 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 2);
  }
  
  @Override
  protected Void task() {
    mProxy.proxyToBusy();
    return null;
  }
  
  @Override
  protected void onError(Throwable th) {
    if(th instanceof EasyTaxiServiceRequestFailed) {
      EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed)th;
      // A failure naming any other service gets no further handling. Network failures reach
      // onError only from syncWithServer, since run diverts them, and those go to the base
      // handler.
      if("DRIVER_TO_BUSY".equals(ex.getRequestedService())) {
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
	Log.d("DEBUG_UX1","onInternalProccess: commands.busy()");
    commands.busy();
  }
  
}
