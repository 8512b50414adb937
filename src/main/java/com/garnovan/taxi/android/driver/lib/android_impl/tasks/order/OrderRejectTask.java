/*
 * Rejects the offered order on the server and pairs that call with the reject state command. With
 * no onError override, every failure goes to the base class handler unchanged, including 410 and
 * 500 responses.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.order;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BaseSingleThreadTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class OrderRejectTask extends BaseSingleThreadTask<Void> {

	@Inject
	public OrderRejectTask(DriverServiceProxy proxy,
			IProgressDialogManager progressDialogManager,
			DriverStatesCommands commands, DriverModel model,
			ServiceRequestFailProcessor errorService) {
		super(proxy, progressDialogManager, commands, model, errorService, 7);
	}
	
	@Override
	protected Void task() {
		// No input is sent: the proxy call takes no order id or reason.
		mProxy.proxyRejectOrder();
		return null;	
	}
	
	@Override
	protected void onInternalProccess(Void param) {
		commands.order_reject();
	}	
}
