/*
 * Ends the current trip on the server with the drop-off coordinates and distance. For some
 * call-center orders it also records the fare as a cash payment within the same task() run.
 * Whether that payment happens is decided once, in the constructor, from the model's driver
 * settings, the order channel and the POS helper checks. task() and onInternalProccess both read
 * that one flag, so the extra server call and the auto-complete state command always go together.
 * Callers supply the position through setLongitude.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class OrderEndTripTask extends BaseSingleThreadTask<Void> {

	private double longitude;
	private double latitude;
	private double distance;

	/**
	 * Fixed at construction. Later changes to the model or the driver settings do not alter it for
	 * this instance.
	 */
	private boolean isAutoComplete = false;

	@Inject
	public OrderEndTripTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 11);
		final CurrentOrder orderBean = model.getOrderBean();
		final DriverBeanWraper driverBean = model.getDriverBean();
		
		// Call-center orders without POS payment are paid in cash right after the trip ends
		if(orderBean != null && driverBean != null){
			if( driverBean.getDriverAppSettings().isCCOrderAutoComplete() 
					&& orderBean.getOrder().getChannel() == DriverOrderBean.OrderChannel.CALL_CENTER
					&& !DriverDataHelper.hasPOSPaymentAvailable()
					&& !DriverDataHelper.isPOSPaymentSupported() ) {

				isAutoComplete = true;
			}
		}
	}

	/**
	 * Sets all three values, not only the longitude. Any that are never set stay 0.0.
	 */
	public void setLongitude(double aLongitude, double aLatitude,
			double aDistance) {
		longitude = aLongitude;
		latitude = aLatitude;
		distance = aDistance;
	}

	@Override
	protected Void task() {
		// If this call throws, the cash payment below is never attempted.
		mProxy.proxyEndTrip(longitude, latitude, distance);
		
		if (isAutoComplete) {
			final CurrentOrder orderBean = model.getOrderBean();
			// The order is read again at run time. With no order loaded, a payment of 0 is sent.
			mProxy.proxyCashPayment(orderBean != null ? orderBean
					.getPriceToPay().get() : 0L);
		}
		return null;
	}
	
	@Override
	protected void onError(Throwable exception) {
		if (exception instanceof EasyTaxiServiceRequestFailed) {
			EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed) exception;
			// The end-trip call and the cash-payment call share the 410 and 500 handling. Failures
			// naming any other service are not reported.
			if ("DRIVER_END_TRIP".equals(failedException.getRequestedService())
					|| "DRIVER_CASH_PAYMENT".equals(failedException.getRequestedService())) {
				if (failedException.getResponseCode() == HttpStatus.SC_GONE) {
					syncWithServer();
				} else if (failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
					super.onError(new EasyTaxiServiceRequestFailed(-1));
				} else {
					super.onError(exception);
				}
			}
		} else {
			super.onError(exception);
		}
	}

	@Override
	protected void onInternalProccess(Void param) {
		if (isAutoComplete) {
			commands.order_end_trip_auto_copmlete();
		} else {
			commands.order_end_trip();
		}
	}
}
