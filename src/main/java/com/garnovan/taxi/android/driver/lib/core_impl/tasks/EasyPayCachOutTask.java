/*
 * Requests a cash-out of a given amount for a given instance through the driver service proxy.
 * When a dialog manager is present, a connecting progress dialog is shown while the call runs.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.ProgressDialogTypeConstants;

import java.util.UUID;

public class EasyPayCachOutTask extends AbstractTask<SingleValueBean>{

	private DriverServiceProxy mProxy = null;

	private IProgressDialogManager mProgressDialogManager = null;
	 
	/**
	 * Passed unchanged to the proxy, with no range check made here.
	 */
	private int amount;
	private int instanceId;

	public EasyPayCachOutTask(int amount, int instanceId, IProgressDialogManager mProgressDialogManager, DriverServiceProxy proxy, ITaskOnComplete<SingleValueBean> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 0);

		if (proxy == null){
			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}
		
		mProxy = proxy;
		
		this.mProgressDialogManager = mProgressDialogManager;
		
		this.amount = amount;
		this.instanceId = instanceId;
	}

	@Override
	protected SingleValueBean task() {
		try{

			// Any earlier dialog is dismissed before the connecting one is shown.
			if (mProgressDialogManager != null){
				mProgressDialogManager.dismissProgress();
				mProgressDialogManager.showProgress(ProgressDialogTypeConstants.PROGRESS_DO_CONNECTING_TO_SERVER);
			}
			return mProxy.proxyEasyPayCachout(amount, instanceId);
		}finally{
			if (mProgressDialogManager != null){
				mProgressDialogManager.dismissProgress();
				
			}
		}
	}

}
