/*
 * Asks the server to log the driver out and, without a callback, runs the local logout command; a
 * 406 for this service triggers a resync with the server's state instead of an error report.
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

public class LogoutTask extends BaseSingleThreadTask<Void> {
  
  @Inject
  public LogoutTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor) {
    // 4 is non-negative, so the progress dialog is shown.
    super(proxy, progressDialogManager, commands, model, failProcessor, 4);
  }
  
  @Override
  protected Void task() {
    mProxy.proxyLogout();
    return null;
  }
  
  @Override
  protected void onError(Throwable th) {
    if(th instanceof EasyTaxiServiceRequestFailed) {
      EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed)th;
      // A failure naming any other service ends here, unlogged and unreported; all other exception
      // types go to the base handler.
      if("DRIVER_LOGOUT".equals(ex.getRequestedService())) {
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
    // Only reached on success with no callback.
    commands.logout();
  }
  
}
