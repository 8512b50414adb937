/*
 * Accepts the current order on the server and sends the driver's estimated arrival time with it. A
 * caller sets that time in minutes through setEta before the task runs. It is kept in seconds, and
 * the seconds value goes both to the proxy in task() and to order_accept in onInternalProccess.
 * task() returns the DriverOrderBean from the proxy, and onInternalProccess passes a
 * DriverOrderBean to the state commands. onError filters failures before anything reaches the base
 * class handler.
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
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class OrderAcceptTask extends BaseSingleThreadTask<DriverOrderBean> {

	/**
	 * Holds seconds, not minutes. It stays 0 until setEta is called, so an unset task sends an
	 * arrival time of zero.
	 */
	private int eta = 0;

	@Inject
	public OrderAcceptTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 13);
	}

	@Override
	protected DriverOrderBean task() {
		return mProxy.proxyAcceptOrder(eta);
	}

	/**
	 * Returns seconds: after setEta(5) it gives 300.
	 */
	public int getEta() {
		return eta;
	}

	// Takes minutes, stores seconds
	public void setEta(int eta) {
		this.eta = eta * 60;
	}
	
	@Override
	protected void onError(Throwable exception) {
        // Failures of DRIVER_ACCEPT_ORDER with code 410 or 500 are handled specially; other codes
        // are reported as they are. Other services of this exception type go no further.
        if( exception instanceof EasyTaxiServiceRequestFailed ){
        	EasyTaxiServiceRequestFailed failedException = (EasyTaxiServiceRequestFailed)exception;
            if( "DRIVER_ACCEPT_ORDER".equals(failedException.getRequestedService()) ){
                // On HTTP 410 the error is not passed to the base handler. The base class's
                // syncWithServer() is called instead.
                if( failedException.getResponseCode() == HttpStatus.SC_GONE ){
                	syncWithServer();
                }else if( failedException.getResponseCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR ){
                	// A 500 is reported as a new exception with code -1, so the original exception
                	// never reaches the base handler.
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
	protected void onInternalProccess(DriverOrderBean order) {
		commands.order_accept(eta, order);		
	}

}
