/*
 * Lets a driver request a cashout of an amount typed into a field. On submit, the amount is parsed
 * and converted to hundredths, the driver's easypaybg EasyPayDriverCashout payment instance is
 * looked up, and an EasyPayCachOutTask runs for it. The task's callbacks switch to the UI thread
 * to show a toast and WithdrawsSuccessDialog on success, or WithdrawsErrorDialog with the response
 * code on failure. The last dialog is kept in a field so onDestroyView can close it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.PaymentInstanceEasypayDriverCachout;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.EasyPayCachOutTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

public class WithdrawsFragment extends BaseTSFragment {
	private static final String HELP_APP_WITHDRAWS_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/driverRequest/?ver=%s&city=%s&tcom=%s&mail=%s&anum=%s&lng=%s";
	private WebView webView = null;
	private ProgressBar progress = null;
	/**
	 * Holds the most recent result dialog; each new result overwrites it.
	 */
	private Dialog dialog = null;

	private EditText input_withdraw_sum;
	private Button submit_withdraw_request;

	@Inject
	private IPAddressResolver mIPResolver = null;

	public WithdrawsFragment() {
		super();
		init();
	}

	public WithdrawsFragment(IDriverPreferencies preferences, DriverModel model, DriverStatesCommands commands) {
		super(preferences, model, commands);
		init();
	}

	@Override
	protected void onViewInflated() {

		input_withdraw_sum = (EditText) view.findViewById(R.id.input_withdraw_sum);
		submit_withdraw_request = (Button) view.findViewById(R.id.submit_withdraw_request);
		submit_withdraw_request.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// Float.parseFloat throws NumberFormatException for empty or non-numeric text,
					// which the catch below turns into a field error; "12.5" becomes 1250 and
					// "0.019" becomes 2 after rounding.
					float sum = Float.parseFloat(input_withdraw_sum.getText().toString());

					// amount is sent in hundredths, rounded to the nearest
					int sumInt = Math.round(sum*100);

					// getInstance returns the cashout instance typed as the given class; when it
					// is null the click ends here with no request and no message.
					DriverBeanWraper wrapper = mModel.getDriverBean();
					PaymentInstanceEasypayDriverCachout instance = wrapper.getInstance(
							"easypaybg",
							"EasyPayDriverCashout", PaymentInstanceEasypayDriverCachout.class);

					if(instance != null) {
						// Arguments in order: the amount in hundredths, the instance's ID, a
						// progress dialog manager and a service proxy from the injector, the
						// completion callback, and null.
						EasyPayCachOutTask task = new EasyPayCachOutTask(
								sumInt,
								instance.getInstanceID(),
								GuiceIngector.getInstance(IProgressDialogManager.class),
								GuiceIngector.getInstance(DriverServiceProxy.class),
								new ITaskOnComplete<SingleValueBean>(){
									@Override
									public void onComplete(final SingleValueBean responce, final UUID id) {

										// The toast and dialog are built through runOnUIThread
										// because views must be touched on the UI thread.
										WithdrawsFragment.this.runOnUIThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(getContext(), "responce = " + responce.getValue()
												, Toast.LENGTH_LONG).show();

												// Keeping the dialog in the field lets onDestroyView
												// close it if the view goes away while it is open.
												dialog = new WithdrawsSuccessDialog(WithdrawsFragment.this.getActivity(), mPreferencies);
												dialog.show();

											}
										});
									}

									@Override
									public void onError(Throwable ex, final UUID id) {
										ex.printStackTrace();

										// -1 means no HTTP code: only EasyTaxiServiceRequestFailed
										// carries a response code, and every other error keeps -1
										// and gets the generic message.
										int locErrCode = -1;
										if(ex instanceof EasyTaxiServiceRequestFailed){
											EasyTaxiServiceRequestFailed e = ((EasyTaxiServiceRequestFailed)ex);
											locErrCode = e.getResponseCode();
										}

										// Copied into a final local so the anonymous Runnable can
										// read it.
										final int errCode = locErrCode;
										WithdrawsFragment.this.runOnUIThread(new Runnable() {
											@Override
											public void run() {
												dialog = new WithdrawsErrorDialog(WithdrawsFragment.this.getActivity(), mPreferencies, errCode);
												dialog.show();
											}
										});
									}
								},
								null);

						task.execute();
					}
				} catch(NumberFormatException e) {
					// Flags the field and sends nothing.
					input_withdraw_sum.setError("Enter a valid amount");
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes a result dialog still on screen, so it does not outlive the fragment's view.
		if(dialog!=null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void init() {
		// onViewInflated looks up input_withdraw_sum and submit_withdraw_request in this layout.
		mLayoutID = R.layout.menu_help_withdraws;
	}
}
