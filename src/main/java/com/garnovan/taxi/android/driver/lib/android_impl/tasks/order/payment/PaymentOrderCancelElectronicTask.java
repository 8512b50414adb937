/*
 * Cancels a pending electronic payment through the driver service and then fires the
 * payment_electronic_cancel state command. The request takes no parameters, so nothing has to be
 * set before the task runs. onError narrows failures from the DRIVER_CANCEL_ELECTRONIC_PAYMENT
 * service by response code. A 410 triggers syncWithServer without calling the base handler, and a
 * 500 reaches the base handler as a fresh exception built with -1.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PaymentOrderCancelElectronicTask extends BaseSingleThreadTask<Void>
{
  @Inject
  public PaymentOrderCancelElectronicTask(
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
    mProxy.proxyCancelElectronicPayment();
    return null;
  }

  @Override
  protected void onError( Throwable ex )
  {
    // Only 410 and 500 from this service are handled specially. Any other failure is passed on to
    // super.onError.
    if( ex instanceof EasyTaxiServiceRequestFailed )
    {
      EasyTaxiServiceRequestFailed theException = ( EasyTaxiServiceRequestFailed )ex;

      if( "DRIVER_CANCEL_ELECTRONIC_PAYMENT".equals( theException.getRequestedService() ) )
      {
        if( theException.getResponseCode() == HttpStatus.SC_GONE )
        {
          // A 410 is not passed to super.onError at all, and syncWithServer is the only reaction
          // to it.
          syncWithServer();
        }

        else if( theException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR )
        {
          // The original exception, with its service name and response code, is dropped here, and
          // only the exception built with -1 reaches the base handler.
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
    commands.payment_electronic_cancel();
  }
}
