/*
 * Tells the server that the driver has reached the pickup point, and pairs that call with the
 * on-start-point state command. task() sends the request with no arguments and returns null, so
 * onInternalProccess gets no data from it. onError turns a 410 into a call to syncWithServer() and
 * a 500 into a failure with code -1. Any throwable that is not a service-request failure goes to
 * the base handler unchanged.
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

public class OrderArriveTask extends BaseSingleThreadTask<Void>{

	@Inject
	public OrderArriveTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 4);
	}
	
	@Override
	protected Void task() {
		mProxy.proxyArrive();
		return null;
	}
	
	@Override
	protected void onError(Throwable exception) {
        // A service-request failure whose service name is not DRIVER_ARRIVE reaches no branch here
        // and is not reported.
        if( exception instanceof EasyTaxiServiceRequestFailed ){
            EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            // Matching is by service name, so only DRIVER_ARRIVE failures get the 410 and 500
            // handling. Other codes are reported as they are.
            if( "DRIVER_ARRIVE".equals(failedException.getRequestedService()) ){
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	// The code -1 exception replaces the original, so the base handler never sees
                	// the server's 500.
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
		commands.order_on_start_point();
	}
}
