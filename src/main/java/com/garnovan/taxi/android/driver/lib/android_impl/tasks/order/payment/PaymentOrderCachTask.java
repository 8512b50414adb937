/*
 * Reports a cash payment of a set price to the driver service and, on success, fires the
 * payment_cash state command. setPrice must be called before the task runs, or the price stays 0.
 * Failures go through an onError override. It first logs the full stack trace, then treats 410 and
 * 500 responses from the DRIVER_CASH_PAYMENT service specially before deferring to the base
 * handler.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import org.apache.http.HttpStatus;

import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PaymentOrderCachTask extends BaseSingleThreadTask<Void>
{
  private long price = 0L;

  @Inject
  public PaymentOrderCachTask(
    DriverServiceProxy proxy,
    IProgressDialogManager progressDialogManager,
    DriverStatesCommands commands,
    DriverModel driverModel,
    ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 11 );
  }

  @Override
  protected Void task()
  {
    mProxy.proxyCashPayment( price );
    return null;
  }

  public void setPrice( long _price )
  {
    price = _price;
  }
  
  @Override
  protected void onError( Throwable ex )
  {
    // The stack trace is rendered into one string so that it fits in a single debug log entry,
    // which is written before any branching.
    StringWriter sw = new StringWriter();
    ex.printStackTrace( new PrintWriter( sw ) );

    Log.d( "DEBUG_UX1", "onError: " + sw.toString() );
    // A failure of this type with another service name, or a code other than 410 or 500, is
    // passed on to the base handler.
    if( ex instanceof EasyTaxiServiceRequestFailed )
    {
      EasyTaxiServiceRequestFailed theException = ( EasyTaxiServiceRequestFailed )ex;

      if( "DRIVER_CASH_PAYMENT".equals( theException.getRequestedService() ) )
      {
        if( theException.getResponseCode() == HttpStatus.SC_GONE )
        {
          // On a 410, the failure is reported through the fail processor only when
          // DriverDataHelper.isProcessNetworkError() is true. syncWithServer runs in either case,
          // after that report.
          if(DriverDataHelper.isProcessNetworkError())
          {
            mServiceRequestFailProcessor.processException( theException );
          }
          syncWithServer();
        }

        else if( theException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR )
        {
          // On a 500, the base handler receives a new exception built with -1 instead of the
          // original, so it never sees this service name or response code.
          super.onError( new EasyTaxiServiceRequestFailed( -1 ) );
        }
        else super.onError( ex );
      }
      else super.onError( ex );
    }
    else super.onError( ex );
  }

  @Override
  protected void onInternalProccess( Void result )
  {
    commands.payment_cash();
  }
}
