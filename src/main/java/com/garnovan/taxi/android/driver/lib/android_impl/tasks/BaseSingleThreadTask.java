/*
 * Runs one server call per task away from the caller's thread, then routes the outcome. execute
 * stores the callback, UUID and progress flag and queues the task. run shows the progress dialog,
 * calls task(), and hands the result to the callback or, without one, to onInternalProccess. A
 * network exception triggers a fresh read of the server's state instead of an error report, other
 * failures go through onError, and the dialog is dismissed in a finally block.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks;

import android.util.Log;

import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.constants.OrderStateCheck;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BaseSingleThreadTask<CompleteType> implements Runnable {
  
  /**
   * Static, so every instance of every subclass shares this one thread: tasks run one at a time in
   * submission order, and callbacks fire here rather than on the UI thread.
   */
  private static Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
  
  protected OnCallComplete<CompleteType> callback = null;
  
  protected UUID uuid = null;
  
  protected int message = -1;
  
  protected boolean isShowProgress = true;
  
  /**
   * execute resets this to 0, so the first failure in run takes it to -1 and ends the loop; with
   * that value no retry happens.
   */
  private int retryCount = 0;
  
  protected DriverServiceProxy mProxy = null;
  
  private IProgressDialogManager progressDialogManager = null;
  
  protected DriverStatesCommands commands = null;
  
  protected DriverModel model = null;
  
  protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
  
  public BaseSingleThreadTask(DriverServiceProxy proxy, IProgressDialogManager progressDialogManager, DriverStatesCommands commands, DriverModel model, ServiceRequestFailProcessor failProcessor, int message) {
    this.mProxy = proxy;
    this.progressDialogManager = progressDialogManager;
    this.message = message;
    this.model = model;
    this.mServiceRequestFailProcessor = failProcessor;
    this.commands = commands;
  }
  
  @Override
  public void run() {
    showProgress();
    try {
      while(true) {
        try {
          // onComplete sits inside the try, so an exception from the callback or from
          // onInternalProccess is handled like a failed call.
          onComplete(task());
          return;
        } catch (Throwable th) {
          retryCount--;
          if(retryCount <= 0) {
            // A network failure is not reported directly; the task asks the server for its state
            // instead, and only a failure of that lookup reaches onError.
            if(th instanceof EasyTaxiNetworkException) {
              syncWithServer();
              return;
            }
            onError(th);
            return;
          }
        }
      }
    } finally {
      hideProgress();
    }
    
  }
  
  protected abstract CompleteType task();
  
  protected abstract void onInternalProccess(CompleteType result);
  
  /**
   * Fetches the server state, and the active order only for an in-order state (null otherwise),
   * then reports both through onServerState; any exception, including one thrown by the callback,
   * goes to onError.
   */
  protected void syncWithServer() {
	  Log.d("DEBUG_UX1","syncWithServer: "+this.getClass().getName());
    try {
      String state = mProxy.proxyGetState();
      
      DriverOrderBean order = null;
      
      if(OrderStateCheck.isStateInOrder(state)
          || "DRV_STATE_IN_ORDER".equals(state)) {
        order = mProxy.proxyGetOrder();
      }
      onServerState(state, order);
    } catch (Throwable th) {
      onError(th);
    }
    
  }
  
  protected void onServerState(String serverState, DriverOrderBean order) {
    if(callback != null) {
      callback.onServerState(serverState, order, uuid);
    } else {
    	
      commands.syncWithServer(serverState, order, false);
    }
  }
  
  protected void onComplete(CompleteType result) {
    if(callback != null) {
      callback.onComplete(result, uuid);
    } else {
    	Log.d("DEBUG_UX1","onInternalProccess: "+this.getClass().getName());
      onInternalProccess(result);
    }
  }
  
  /**
   * Without a callback, only the two EasyTaxi exception types reach the fail processor, and only
   * while DriverDataHelper.isProcessNetworkError() is true; any other Throwable is just logged.
   */
  protected void onError(Throwable th) {
    StringWriter exception = new StringWriter();
    PrintWriter pw = new PrintWriter(exception);
    th.printStackTrace(pw);
    Log.d("DEBUG_UX1","onError: "+exception.toString());
    GuiceIngector.getLogger().logExceptions(th);
    if(callback != null) {
      callback.onError(th, uuid);
    } else {
      if(th instanceof EasyTaxiNetworkException) {
        if(DriverDataHelper.isProcessNetworkError()) {
          mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException)th);
        }
      } else if(th instanceof EasyTaxiServiceRequestFailed) {
        EasyTaxiServiceRequestFailed ex = (EasyTaxiServiceRequestFailed)th;
        if(DriverDataHelper.isProcessNetworkError()) {
          mServiceRequestFailProcessor.processException(ex);
        }
      }
    }
  }
  
  public void execute() {
    execute(null, null);
  }
  
  public void execute(OnCallComplete<CompleteType> callback, UUID uuid) {
    execute(callback, uuid, true);
  }
  
  /**
   * The values live on the instance and are read later by run, so a second execute on the same
   * instance before the first one runs replaces them for both queued runs.
   */
  public void execute(OnCallComplete<CompleteType> callback, UUID uuid, boolean isShowProgress) {
    this.callback = callback;
    this.uuid = uuid;
    this.isShowProgress = isShowProgress;
    this.retryCount = 0;
    singleThreadExecutor.execute(this);
  }
  
  private void showProgress() {
    if(isShowProgress && message > -1 && progressDialogManager != null) {
      progressDialogManager.showProgress(message);
    }
  }
  
  private void hideProgress() {
    if(isShowProgress && message > -1 && progressDialogManager != null) {
      progressDialogManager.dismissProgress();
    }
  }
  
}
