/*
 * Confirms an electronic payment with a code and, once the service returns its payment detail
 * bean, fires the payment_electronic_confirm command. The bean itself is not used. This task
 * passes 14 to the base constructor, where the other payment tasks here pass 11. Call setCode
 * before running the task. onError gives 410 and 500 responses from
 * DRIVER_CONFIRM_ELECTRONIC_PAYMENT their own handling.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PaymentOrderConfirmTask extends BaseSingleThreadTask<PaymentDetailBean>
{
  /**
   * Starts as an empty string rather than null, so a task run without setCode still passes a
   * non-null value to proxyConfirmElectronicPayment.
   */
  private String code = "";

  @Inject
  public PaymentOrderConfirmTask(
    DriverServiceProxy proxy,
    IProgressDialogManager progressDialogManager,
    DriverStatesCommands commands,
    DriverModel driverModel,
    ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 14 );
  }

  @Override
  protected PaymentDetailBean task()
  {
    return mProxy.proxyConfirmElectronicPayment( code );
  }

  public void setCode( String _code )
  {
    code = _code;
  }

  @Override
  protected void onError( final Throwable ex )
  {
    // A 410 starts syncWithServer and a 500 is reported as a new exception with -1. Any other
    // failure reaches the base handler unchanged.
    if( ex instanceof EasyTaxiServiceRequestFailed )
    {
      EasyTaxiServiceRequestFailed theException = ( EasyTaxiServiceRequestFailed )ex;

      // The constant is on the left of equals, so a null service name fails the check instead of
      // throwing and falls through to the base handler.
      if( "DRIVER_CONFIRM_ELECTRONIC_PAYMENT".equals( theException.getRequestedService() ) )
      {
        if( theException.getResponseCode() == HttpStatus.SC_GONE )
        {
          syncWithServer();
        }

        else if( theException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR )
        {
          super.onError( new EasyTaxiServiceRequestFailed( -1 ) );
        }
        else super.onError( ex );
      }
      else super.onError( ex );
    }
    else super.onError( ex );
  }

  @Override
  protected void onInternalProccess( PaymentDetailBean result )
  {
    commands.payment_electronic_confirm();
  }
}
