/*
 * Sends a card allowance payment with a price and a code, both strings, and returns the payment
 * detail bean from the service. Both setters return the task for chaining and should be called
 * before it runs, because the fields start null and task() passes them on as they are. Success
 * triggers no state command, and every error goes straight to the base handler.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class PaymentOrderCardAllowancePaymentTask extends BaseSingleThreadTask<PaymentDetailBean>
{
  private String price;
  private String code;

  @Inject
  public PaymentOrderCardAllowancePaymentTask(
    DriverServiceProxy proxy,
    IProgressDialogManager progressDialogManager,
    DriverStatesCommands commands,
    DriverModel driverModel,
    ServiceRequestFailProcessor serviceRequestFailProcessor )
  {
    super( proxy, progressDialogManager, commands, driverModel, serviceRequestFailProcessor, 11 );
  }

  @Override
  protected PaymentDetailBean task()
  {
    return mProxy.proxyCardAllowancePayment( price, code );
  }

  public PaymentOrderCardAllowancePaymentTask setPrice( String _price )
  {
    this.price = _price;
    return this;
  }

  public PaymentOrderCardAllowancePaymentTask setCode( String _code )
  {
    this.code = _code;
    return this;
  }

  @Override
  protected void onError( final Throwable ex )
  {
    // The override adds nothing, so each error, whatever its service or code, is handled by the
    // base class.
    super.onError( ex );
  }

  @Override
  protected void onInternalProccess( PaymentDetailBean result )
  {
  }
}
