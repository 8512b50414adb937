/*
 * Requests an electronic payment for a set price and, on success, passes the DriverPaymentStatus
 * returned by the service to the payment_electronic command. Call setPrice first, because the
 * price defaults to 0. onError filters failures of DRIVER_REQUEST_ELECTRONIC_PAYMENT by HTTP
 * status before anything reaches the base handler.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PaymentOrderRequestElectronicTask extends BaseSingleThreadTask<DriverPaymentStatus>
{
  private long price = 0L;

  @Inject
  public PaymentOrderRequestElectronicTask(
    DriverServiceProxy proxy,
    IProgressDialogManager progressDialogManager,
    DriverStatesCommands commands,
    DriverModel driverModel,
    ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 11 );
  }

  @Override
  protected DriverPaymentStatus task()
  {
    return mProxy.proxyRequestElectronicPayment( price );
  }

  public void setPrice( long _price )
  {
    price = _price;
  }

  @Override
  protected void onError( Throwable ex )
  {
    if( ex instanceof EasyTaxiServiceRequestFailed )
    {
      EasyTaxiServiceRequestFailed theException = ( EasyTaxiServiceRequestFailed )ex;

      if( "DRIVER_REQUEST_ELECTRONIC_PAYMENT".equals( theException.getRequestedService() ) )
      {
        // A 410 triggers only syncWithServer, and nothing is reported through super.onError.
        if( theException.getResponseCode() == HttpStatus.SC_GONE )
        {
          syncWithServer();
        }

        else if( theException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR )
        {
          // A 500 is replaced by a new exception constructed with -1, so the base handler does not
          // receive the original service name or response code.
          super.onError( new EasyTaxiServiceRequestFailed( -1 ) );
        }

        else if( theException.getResponseCode() == HttpStatus.SC_PRECONDITION_FAILED || theException.getResponseCode() == HttpStatus.SC_NOT_FOUND || theException.getResponseCode() == HttpStatus.SC_NOT_ACCEPTABLE )
        {
          // Precondition failed (412), not found (404) and not acceptable (406) keep the original
          // exception. A code outside these five, or this exception type coming from another
          // service, leads to no handler call here.
          super.onError( ex );
        }
      }
    }
    else super.onError( ex );
  }

  @Override
  protected void onInternalProccess( DriverPaymentStatus result )
  {
    commands.payment_electronic( result );
  }
}
