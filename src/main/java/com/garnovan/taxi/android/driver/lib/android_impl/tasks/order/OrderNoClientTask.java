/*
 * Reports to the server that the client did not show up, and pairs that call with the no-client
 * state command. The server call takes no arguments and the task yields no value. onError resyncs
 * on a 410 and reports a 500 as a generic failure with code -1. Other DRIVER_NO_CLIENT codes and
 * non-service exceptions are reported unchanged. Service failures that name a different service
 * are dropped.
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

public class OrderNoClientTask extends BaseSingleThreadTask<Void> {

	@Inject
	public OrderNoClientTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 12);
	}
	
	@Override
	protected Void task() {
		mProxy.proxyNoClient();
		return null;
	}
	
	@Override
	protected void onError(Throwable exception) {
        // Only service-request failures get the name and code checks. Any other throwable goes
        // straight to the base handler.
        if( exception instanceof EasyTaxiServiceRequestFailed ){
        	EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            // Only DRIVER_NO_CLIENT failures with 410 or 500 are handled specially. Other codes
            // are reported as they are.
            if( "DRIVER_NO_CLIENT".equals(failedException.getRequestedService()) ){
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	// The base handler sees code -1, not the server's 500.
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
		commands.order_no_client();		
	}
}
