/*
 * Sends a ping request through the proxy and pairs it with the state command that starts the
 * client-ping state. task() has no input and returns null, so the state step takes no data from
 * it. onError follows the 410/500 pattern. A 410 calls syncWithServer() and a 500 becomes a
 * failure with code -1. A service failure with another service name is not reported.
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

public class OrderPingClientTask extends BaseSingleThreadTask<Void> {

	@Inject
	public OrderPingClientTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 10);
	}
	
	@Override
	protected Void task() {
		mProxy.proxyPing();
		return null;
	}
	
	@Override
	protected void onError(Throwable exception) {
        // Throwables other than service-request failures skip the checks and reach the base
        // handler as they are.
        if( exception instanceof EasyTaxiServiceRequestFailed ){
        	EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            // Only DRIVER_PING failures with 410 or 500 are handled specially. Other codes are
            // reported as they are.
            if( "DRIVER_PING".equals(failedException.getRequestedService()) ){
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	// A 410 leads to syncWithServer() instead of the base error handler.
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	// The base handler gets code -1 in place of the server's 500.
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
		commands.order_on_start_ping_client();
	}
}
