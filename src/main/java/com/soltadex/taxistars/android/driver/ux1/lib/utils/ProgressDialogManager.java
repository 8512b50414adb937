/*
 * Keeps one progress dialog on screen at a time in pd, replacing it whenever a new one is shown.
 * The int variant maps a message code to a localized text and posts its work to the application
 * handler, while the String variant runs on the caller's thread and can enforce a minimum display
 * time. dismissProgress and a CountDownTimer cooperate through minTime and isDismissInvoke: a
 * dismiss that arrives before the minimum time has passed is only recorded, then carried out when
 * the timer finishes. setContext must be called before any dialog can be shown.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ILocalizationKeys;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

@Singleton
public class ProgressDialogManager implements IProgressDialogManager
{
	private ProgressDialog pd  = null;
	private CountDownTimer cd  = null;
	/**
	 * Minimum display time in milliseconds; non-zero only while the timer is pending, which makes
	 * dismissProgress defer to the timer.
	 */
	private int minTime        = 0;
	/**
	 * Records that dismissProgress was requested while the minimum time was still running.
	 */
	private boolean isDismissInvoke = false;
	private Context context          = null;

	@Inject
	private IDriverPreferencies preferencies = null;

	@Override
	public void showProgress(final int message_)
	{
		OmgApplication.getInstance().getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				Log.d("HIDE_PROGRESS", "ProgressDialogManager dismissProgress pd = " + message_);
				// Any dialog already showing is replaced by the new one.
				if(pd != null) pd.dismiss();
				// Codes without a case, for example 8, keep this default text.
				int msg = ILocalizationKeys.CONNECTING_TO_SERVER;
				switch(message_)
				{
					case 0:
						msg = ILocalizationKeys.LOGIN_BODY;
						break;
					case 1:
						msg = ILocalizationKeys.FREE_BODY;
						break;
					case 2:
						msg = ILocalizationKeys.BUSY_BODY;
						break;
					case 3:
						msg = ILocalizationKeys.BREAK_BODY;
						break;
					case 4:
						msg = ILocalizationKeys.CONNECTING_TO_SERVER;
						break;
					case 5:
						msg = ILocalizationKeys.ORDER_TERMINATE_BY_DRIVER_BODY;
						break;
					case 6:
						msg = ILocalizationKeys.ORDER_SET_NEW_DELAY_BODY;
						break;
					case 7:
						msg = ILocalizationKeys.NEW_ORDER_REJECT_BODY;
						break;
					case 9:
						msg = ILocalizationKeys.WAIT_CLIENT_START_TRIP_BODY;
						break;
					case 10:
						msg = ILocalizationKeys.WAIT_CLIENT_PING_CLIENT_BODY;
						break;
					case 11:
						msg = ILocalizationKeys.END_TRIP_BODY;
						break;
					case 12:
						msg = ILocalizationKeys.WAIT_CLIENT_NO_CLIENT_BODY;
						break;
					case 13:
						msg = ILocalizationKeys.NEW_ORDER_ACCEPT_BODY;
						break;
					case 14:
						// Code 14 shows the payment progress dialog instead and returns before the
						// generic dialog is created.
						pd = new EPaymentProgressDialog(context);
						pd.show();
						return;
				}
				pd = ProgressDialog.show(context, "", preferencies.getString(msg));
			}
		});
	}

	public void showProgress(String message_title_,
							 String message_,
							 int minSec)
	{
		final String message = message_;

		// Without a context nothing is shown, and the earlier timer and dialog are left as they
		// are.
		if(context == null) return;

		if(cd != null)
		{
			// A pending minimum-time timer from an earlier call is cancelled so it cannot dismiss
			// the new dialog.
			cd.cancel();
			cd = null;
		}

		if( minSec > 0 )
		{
			// For example, minSec 3 gives 3000 ms, used as both the duration and the tick
			// interval, so onFinish fires once after three seconds.
			minTime = minSec * 1000;
			cd = new CountDownTimer(minTime, minTime)
			{
				@Override
				public void onTick(long millisUntilFinished) { }

				@Override
				public void onFinish()
				{
					// Dismisses only if dismissProgress was called in the meantime; otherwise the
					// dialog stays up until the next dismissProgress, which then finds minTime at
					// 0.
					if(pd != null && isDismissInvoke)
					{
						pd.dismiss();
						pd         = null;
					}

					cd         = null;
					minTime    = 0;
				}
			};
			cd.start();
		}
		else minTime = 0;

		if(pd != null) pd.dismiss();
		pd = ProgressDialog.show(context, "", message);
		// Clears any dismiss request that was made for an earlier dialog.
		isDismissInvoke = false;
	}

	public void dismissProgress()
	{
		OmgApplication.getInstance().getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				Log.d("HIDE_PROGRESS", "ProgressDialogManager dismissProgress pd = " + pd);
				RuntimeException exception = new RuntimeException();
				// While minTime is non-zero, the dismissal is left to the timer's onFinish, which
				// reads the flag set below.
				if( minTime == 0 && pd != null )
				{
					Log.d("HIDE_PROGRESS", "ProgressDialogManager dismissProgress 1");
					pd.dismiss();
					pd          = null;
					isDismissInvoke = false;
				}
				isDismissInvoke = true;
			}
		});
	}

	public void setContext (Context context)
	{
		this.context = context;
	}

	public void setPreferencies (IDriverPreferencies preferencies)
	{
		this.preferencies = preferencies;
	}

}
