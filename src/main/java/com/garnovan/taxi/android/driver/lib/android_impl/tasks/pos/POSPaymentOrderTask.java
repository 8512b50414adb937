/*
 * Sends one POS payment transaction through the driver service proxy as a single-thread task. The
 * caller stores the bean with setPOSPaymentTransaction before the task runs. task() uploads it and
 * returns that same bean as the result, and getData also exposes it.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.pos;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

/**
 * Uploads a POS payment transaction to the server.
 */
public class POSPaymentOrderTask extends BaseSingleThreadTask<POSPaymentTransactionBean>{
	/**
	 * Stays null until setPOSPaymentTransaction is called, so the setter has to come before
	 * execution.
	 */
	private POSPaymentTransactionBean data = null;
	
	@Inject
	public POSPaymentOrderTask(DriverServiceProxy proxy, IProgressDialogManager progressDlg, DriverStatesCommands cmds, DriverModel model, ServiceRequestFailProcessor errProcessor){
		super(proxy, progressDlg, cmds, model, errProcessor, 11);
	}
	@Override
	protected void onInternalProccess(POSPaymentTransactionBean result) {		
	}

	@Override
	protected POSPaymentTransactionBean task() {
		// The returned value is the bean that was passed in, not a server response.
		this.mProxy.proxyUploadPOSTransaction(data);
		return data;
	}
	
	public void setPOSPaymentTransaction(POSPaymentTransactionBean data){
		this.data = data;
	}
	
	public POSPaymentTransactionBean getData(){
		return this.data;
	}
}
