/*
 * Reports a driver delay to the server and passes it to the state command for the drive-to state.
 * The stored value goes to the server unchanged, but the state command gets it multiplied by 60,
 * so the two receive different scales of the same number. Unlike most of the order tasks, onError
 * forwards every failure it does not treat specially to the base handler. That includes
 * service-request failures from other services.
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

public class OrderDelayTask extends BaseSingleThreadTask<Void> {
	/**
	 * The raw value given to setDelay, 0 by default. For example, setDelay(10) makes proxyDelay
	 * receive 10.
	 */
	private int delay = 0;

	@Inject
	public OrderDelayTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 6);
	}
	

	@Override
	protected Void task() {
		mProxy.proxyDelay(delay);
		return null;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
	
	@Override
	protected void onError(Throwable exception) {
        if( exception instanceof EasyTaxiServiceRequestFailed ){
            EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            // Only DRIVER_DELAY failures with 410 or 500 are handled here. Other failures go to the base handler.
            if( "DRIVER_DELAY".equals(failedException.getRequestedService()) ){
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	// The server's 500 is swapped for a code -1 failure before it is reported.
                	super.onError(new EasyTaxiServiceRequestFailed(-1));
                }else{
                	super.onError(exception);
                }
            }else{
            	super.onError(exception);
            }
        }else{
        	super.onError(exception);
        }
	}

	@Override
	protected void onInternalProccess(Void param) {
		// The value is scaled here, not in setDelay: a delay of 10 gives the command 600.
		commands.order_on_drive_to_set_delay(delay*60);
	}
}
