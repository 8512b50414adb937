/*
 * Pings the customer through the driver service proxy while an optional progress dialog shows the
 * given message. The dialog is dismissed in the finally block whether the ping succeeds or throws.
 * Any Throwable from the ping is rethrown wrapped in a RuntimeException.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;

import java.util.UUID;

/**
 * Task to ping customer
 * 
 */
public class PingCustomerTask extends AbstractTask<Void>
{

	/**
	 * Driver service proxy
	 */
	private DriverServiceProxy mProxy = null;

	private IProgressDialogManager mProgressDialogManager = null;

	private int mDialogmessageID = 0;


	/**
	 * Task constructor
	 * 
	 * @param proxy
	 * @param onComplete
	 *            On complete callback
	 * @param taskID
	 *            Task id
	 */
	public PingCustomerTask(int dialogmessageID, IProgressDialogManager progressDialogManager, DriverServiceProxy proxy,
			ITaskOnComplete<Void> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);

		// A null proxy is reported through onError but is still stored, so all three fields are
		// set in every case.
		if (proxy == null)
		{
			onError(new NullPointerException("proxy is null in RateCustomerTask"));
		}
		this.mProxy = proxy;
		this.mProgressDialogManager = progressDialogManager;
		this.mDialogmessageID = dialogmessageID;
	}

	/**
	 * Method to ping customer
	 */
	@Override
	protected Void task()
	{
		try
		{
			if (mProgressDialogManager != null)
			{
				// Dismissing first clears any progress already on screen before this task's
				// message is shown.
				mProgressDialogManager.dismissProgress();
				mProgressDialogManager.showProgress(mDialogmessageID);
			}
			mProxy.proxyPing();
		}
		catch (Throwable e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			if (mProgressDialogManager != null)
			{
				mProgressDialogManager.dismissProgress();
			}
		}
		return null;
	}

}
