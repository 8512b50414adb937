/*
 * Cancels the current order on the server with a reason code and pairs that call with the cancel
 * state command. The caller sets the reason through setReason. task() reads the field only when it
 * executes, so the value present at that moment is what gets sent. onError handles only
 * DRIVER_CANCEL_ORDER failures itself and hands non-service exceptions to the base handler.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order;

import org.apache.http.HttpStatus;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class OrderCancelTask extends BaseSingleThreadTask<Void> {

	/**
	 * Sent unchanged to proxyCancel, with no range check. It is 0 when setReason was never called.
	 */
	private int reason = 0;

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	@Inject
	public OrderCancelTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 5);
	}

	@Override
	protected Void task() {
		mProxy.proxyCancel(reason);
		return null;
	}
	
	@Override
	protected void onError(Throwable exception) {
        // A service-request failure naming any other service is neither resynced nor reported.
        if( exception instanceof EasyTaxiServiceRequestFailed ){
            EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            // Only DRIVER_CANCEL_ORDER failures with 410 or 500 are handled specially. Any other
            // code is reported as it is.
            if( "DRIVER_CANCEL_ORDER".equals(failedException.getRequestedService()) ){
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	// On 410 the error is not passed on; the base class's syncWithServer() runs
                	// instead.
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	super.onError(new EasyTaxiServiceRequestFailed(-1));
                }else{
                	super.onError(exception);
                }
            }
        }else{
        	super.onError(exception);
        }
	}
	
	@Override
	protected void onInternalProccess(Void param) {
		commands.order_on_drive_to_cancel_order();
	}
}
