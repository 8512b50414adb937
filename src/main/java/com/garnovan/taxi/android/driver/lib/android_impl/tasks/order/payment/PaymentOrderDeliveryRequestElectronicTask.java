/*
 * Requests an electronic payment for a set price through the driver service and hands the returned
 * DriverPaymentStatus to the payment_electronic state command. setPrice must be called before the
 * task runs, or the price stays 0. onError routes failures of the
 * DRIVER_REQUEST_ELECTRONIC_PAYMENT service by response code. Any exception of another type goes
 * straight to the base handler.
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
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PaymentOrderDeliveryRequestElectronicTask extends BaseSingleThreadTask<DriverPaymentStatus>
{
  private long         price = 0L;
  private CurrentOrder order = null;

  @Inject
  public PaymentOrderDeliveryRequestElectronicTask(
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
  
  public void setOrder(CurrentOrder order){
    this.order = order;
  }

  @Override
  protected void onError( Throwable ex )
  {
    // Only EasyTaxiServiceRequestFailed is inspected here, and the outer else is the only path for
    // other throwable types.
    if( ex instanceof EasyTaxiServiceRequestFailed )
    {
      EasyTaxiServiceRequestFailed theException = ( EasyTaxiServiceRequestFailed )ex;

      // For this service, a 410 starts syncWithServer, a 500 reaches the base handler as a new
      // exception built with -1, and a 412, 404 or 406 passes the original exception on. Other
      // codes, and this exception type coming from other services, lead to no call in this method.
      if( "DRIVER_REQUEST_ELECTRONIC_PAYMENT".equals( theException.getRequestedService() ) )
      {
        if( theException.getResponseCode() == HttpStatus.SC_GONE )
        {
          syncWithServer();
        }

        else if( theException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR )
        {
          super.onError( new EasyTaxiServiceRequestFailed( -1 ) );
        }

        else if( theException.getResponseCode() == HttpStatus.SC_PRECONDITION_FAILED || theException.getResponseCode() == HttpStatus.SC_NOT_FOUND || theException.getResponseCode() == HttpStatus.SC_NOT_ACCEPTABLE )
        {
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
