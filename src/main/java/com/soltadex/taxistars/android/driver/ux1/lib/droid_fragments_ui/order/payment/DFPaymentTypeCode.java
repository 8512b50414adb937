/*
 * Runs a keypad screen where the driver types a payment authorization code and sends it to the
 * server to confirm an electronic order payment. Key presses build authCode, and fillCode copies
 * it into the input view and turns the confirm button on or off. refresh can fill in a
 * four-character code carried on the current order and submit it straight away unless the driver
 * settings turn that off. Confirm starts PaymentOrderConfirmTask tagged with a new UUID, and the
 * callbacks drop any result whose key differs from the latest one before showing dialogs or
 * issuing state commands. A clock view shows server time, redrawn by time broadcasts registered in
 * onResume and unregistered in onPause.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderCancelElectronicTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderConfirmTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.UUID;

/**
 * One listener handles all twelve keypad buttons and both dual buttons, telling them apart by view
 * id or by reference.
 */
public class DFPaymentTypeCode extends BasePaymentTSFragment implements View.OnClickListener{

	/**
	 * Both constructors call init, so the state entry and layout id are set whichever one creates
	 * the fragment.
	 */
	public DFPaymentTypeCode(){
		super();
		init();
	}
	
	@Inject
	public DFPaymentTypeCode(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands, PaymentDialogs paymentDialogs){
		super(preferencies, model, commands);
		this.mPaymentDialogs = paymentDialogs;
		init();
	}
	
	/**
	 * Adds this fragment's state name to the inherited visableStates and sets the layout resource
	 * id in the inherited mLayoutID.
	 */
	private void init(){
		visableStates.add("ORD_EL_PAYMENT_CONFIRM_WAITING");
		
		mLayoutID = R.layout.payment_type_code_fragment;
	}

	/**
	 * Placeholder shown in the input view whenever no code has been entered.
	 */
	private static final String AUTH_CODE_TEMPLATE = "----"; 
	
	/**
	 * Starts as an empty string rather than null, so the trim in fillCode works on the first call
	 * from onViewInflated.
	 */
	private String authCode = "";
	private TextView clock = null;
	private TextView input = null;
	private TextView label = null;
	private TextView header = null;
	
	protected Button button1 = null;
	protected Button button2 = null;
	
	/**
	 * Key of the most recent confirm request; a new submit replaces it, so callbacks carrying an
	 * older key are ignored.
	 */
	private UUID requestElPaymentTrackingID = null;
	
	private PaymentDialogs mPaymentDialogs = null;
	
	@Inject
	private ICommunicator communicator;
	
	@Inject
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;
	
	/**
	 * Redraws the clock on each broadcast the receiver is registered for in onResume.
	 */
	private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			setTime();	
		}
	};
	
	/**
	 * button2 must be found before the closing fillCode call, which disables it here because
	 * authCode is still empty.
	 */
	@Override
	protected void onViewInflated() {
		clock = (TextView)view.findViewById(R.id.txtLogoTimeFragmentClock);
		input = (TextView)view.findViewById(R.id.txtPaymentHeaderInput);
		label = (TextView)view.findViewById(R.id.txtPaymentHeaderTypeInputLabel);
		header = (TextView)view.findViewById(R.id.txtPaymentHeaderStateLabel);
		
		label.setText(SpannableString.valueOf(mPreferencies.getString(R.string.paymentStateAuthCodeInputLabel)));
		header.setText(mPreferencies.getString(R.string.paymentStateAuthCodeStateLabel));
		
		input.setText(AUTH_CODE_TEMPLATE);
		setTime();
		
		button1 = (Button)view.findViewById(R.id.dualButtonButton1);
		button2 = (Button)view.findViewById(R.id.dualButtonButton2);
		
		button1.setText(mPreferencies.getString(R.string.paymentStateAuthCodeBackButton));
		button2.setText(mPreferencies.getString(R.string.paymentStateAuthCodeConfirmButton));
	
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		
		view.findViewById(R.id.digit0Button).setOnClickListener(this);
		view.findViewById(R.id.digit1Button).setOnClickListener(this);
		view.findViewById(R.id.digit2Button).setOnClickListener(this);
		view.findViewById(R.id.digit3Button).setOnClickListener(this);
		view.findViewById(R.id.digit4Button).setOnClickListener(this);
		view.findViewById(R.id.digit5Button).setOnClickListener(this);
		view.findViewById(R.id.digit6Button).setOnClickListener(this);
		view.findViewById(R.id.digit7Button).setOnClickListener(this);
	    view.findViewById(R.id.digit8Button).setOnClickListener(this);
		view.findViewById(R.id.digit9Button).setOnClickListener(this);
		view.findViewById(R.id.clearButton).setOnClickListener(this);
		view.findViewById(R.id.digitDelButton).setOnClickListener(this);
		
		fillCode();
	}
	
	/**
	 * Unregistering balances the registration in onResume; Android throws IllegalArgumentException
	 * for a receiver that is not registered.
	 */
	@Override
	public void onPause() {
		super.onPause();
		mContext.unregisterReceiver(m_timeChangedReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		mContext.registerReceiver(m_timeChangedReceiver, filter);
	}
	
	/**
	 * Example: an order code of "1234" trims to length 4, so it is copied into authCode and shown;
	 * "123" is ignored and the typed code stays as it is.
	 */
	@Override
	public void refresh() {
		super.refresh();
		CurrentOrder order = mModel.getOrderBean();
		
		if (order == null) {
			return;
		}
		
		String elPaymentCode = order.getElPaymentCode();
		
		if (elPaymentCode != null && !"".equals(elPaymentCode.trim()) && elPaymentCode.trim().length() == 4) {
			authCode = elPaymentCode;
			fillCode();
			
			// Clearing the order's code stops a later refresh from filling in and submitting the
			// same code again.
			order.setElPaymentCode("");
			
			DriverBeanWraper driver = mModel.getDriverBean();
			
			DriverAppServerSettings setting = (driver == null) ? null : driver.getDriverAppSettings();
			
			// A missing driver or missing settings leaves setting null, so the code is filled in
			// but not submitted automatically.
			if (setting != null && !setting.isDiasableAutoCompleteOrderWhenCodeReceive()) {
				// Submits through the same path as a tap on the confirm button, including its
				// length check.
				onClick(button2);
			}
		}
	}



	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.digit0Button) {
			addDigit(0);
		} else if (v.getId() == R.id.digit1Button) {
			addDigit(1);
		} else if (v.getId() == R.id.digit2Button) {
			addDigit(2);
		} else if (v.getId() == R.id.digit3Button) {
			addDigit(3);
		} else if (v.getId() == R.id.digit4Button) {
			addDigit(4);
		} else if (v.getId() == R.id.digit5Button) {
			addDigit(5);
		} else if (v.getId() == R.id.digit6Button) {
			addDigit(6);
		} else if (v.getId() == R.id.digit7Button) {
			addDigit(7);
		} else if (v.getId() == R.id.digit8Button) {
			addDigit(8);
		} else if (v.getId() == R.id.digit9Button) {
			addDigit(9);
		}else if (v.getId() == R.id.clearButton) {
			authCode = "";
			fillCode();
		} else if (v.getId() == R.id.digitDelButton) {
			// -1 is the sentinel addDigit reads as delete-last-character.
			addDigit(-1);
		} else if (v == button1) {
			// The back button starts the electronic-payment cancel task and leaves authCode
			// unchanged.
			GuiceIngector.getInstance(PaymentOrderCancelElectronicTask.class).execute();
		} else if (v == button2) {
			// Only codes of 1 to 4 characters after trimming are sent; with "12345" the tap does
			// nothing, even though fillCode left the button enabled.
			if (authCode.trim().length() > 0 && authCode.trim().length() < 5) {

				requestElPaymentTrackingID = UUID.randomUUID();
				
				PaymentOrderConfirmTask task = GuiceIngector.getInstance(PaymentOrderConfirmTask.class);
				
				task.setCode(authCode);
				
				// Both buttons stay disabled until one of the task callbacks calls enableButtons.
				button1.setEnabled(false);
				button2.setEnabled(false);
				
				task.execute(new OnCallComplete<PaymentDetailBean>() {
					
					@Override
					public void onServerState(String state, DriverOrderBean orderBean, UUID trakingKey) {
						// Every callback re-enables the buttons before the key check, so a
						// response to an older request also turns them back on.
						enableButtons();
						
						if (trakingKey != null && trakingKey.equals(requestElPaymentTrackingID)) {
							// Hands the server state and order to the state commands only for the
							// current request.
							mCommands.syncWithServer(state, orderBean, false);
						}
					}
					
					@Override
					public void onError(Throwable e, UUID trakingKey) {
						enableButtons();
						
						e.printStackTrace(System.out);
						if (trakingKey == null || !trakingKey.equals(requestElPaymentTrackingID)) return;
						
						if (e == null) {
							return;
						}
						
						// Network failures and failed service requests go to different processor
						// methods; any other exception type is not acted on.
						if (e instanceof EasyTaxiNetworkException) {
							mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) e);
							
							return;
						}
							
						if (e instanceof EasyTaxiServiceRequestFailed) {
							EasyTaxiServiceRequestFailed exception = (EasyTaxiServiceRequestFailed) e;
								
							if (exception.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
								//   Если сервер вернул ошибку 412, то электронная оплата не поддерживается
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogElectronicPaymentUnsupportedError(mContext);
									}
								});
								
								return;
							}
							
							mServiceRequestFailProcessor.processException(exception);
						}
					}
					
					@Override
					public void onComplete(final PaymentDetailBean responce, UUID trakingKey) {
						enableButtons();
						
						if (trakingKey == null || !trakingKey.equals(requestElPaymentTrackingID)) return;
						
						if (responce == null || responce.getPaymentStatus() == null) {
							return;
						}
						
						// The status toast appears only when the build is not a release build.
						OmgApplication.getInstance().executeOnUIThread(new Runnable() {
							@Override
							public void run() {
								if (!TaxiDriverApplication.isRelease()) {
									Toast.makeText(mContext, "Payment code: "+ responce.getPaymentStatus().name(), Toast.LENGTH_LONG).show();
								}
							}
						});
						
						// A successful request issues payment_electronic_cancel; the barrier and
						// system-error request failures both show the confirm system-error dialog;
						// the wrong-code, wrong-code-max and confirm-success statuses each get
						// their own dialog; any other status does nothing.
						switch (responce.getPaymentStatus()) {
							case REQUEST_EL_PAYMENT_SUCCESS:
								mCommands.payment_electronic_cancel();
								break;
								
							case REQUEST_EL_PAYMENT_FAIL_BARIER:
							case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR:
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(mContext, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
									}
								});
								
								break;
								
							case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR:
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(mContext, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
									}
								});
								
								break;
							case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX:
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(mContext, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
									}
								});
								
								break;
							case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE:
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogElectronicPaymentWrongCode(mContext);
									}
								});
								
								break;
							case CONFIRM_EL_PAYMENT_SUCCESS: 
								runOnUIThread(new Runnable() {
									
									@Override
									public void run() {
										mPaymentDialogs.showPaymentDialogSuccessfull(mContext, responce);
									}
								});

								break;
							default:
								break;
						}
					}

				}, requestElPaymentTrackingID);
			}
		}
	}
	
	/**
	 * Posts through runOnUIThread because Android views may only be changed on the UI thread.
	 */
	private void enableButtons(){
		runOnUIThread(new Runnable(){
			@Override
			public void run() {
				button1.setEnabled(true);
				button2.setEnabled(true);
			}
		});
	}
	
	/**
	 * Example: "12" plus 7 gives "127"; delete on "127" gives "12"; delete on "1" or "" gives "".
	 * There is no upper length limit, so longer codes are shown but not sent.
	 */
	private void addDigit(int digit){
		if (digit == -1){
			if (authCode != null && authCode.length() > 1){
				authCode = authCode.substring(0, authCode.length() - 1);
			} else {
				authCode = "";
			}
		} else {
			if (authCode == null){
				authCode = "";
			}
			authCode = authCode + digit;
		}
		fillCode();
	}
	
	/**
	 * Called after each edit; depends on input and button2 set by onViewInflated.
	 */
	private void fillCode(){
		if (authCode.trim().length() > 0){
			input.setText(authCode);
			button2.setEnabled(true);
		} else {
			input.setText(AUTH_CODE_TEMPLATE);
			button2.setEnabled(false);
		}
	}
	
	/**
	 * Shows server time from the communicator; if that call throws anything, the device's local
	 * time is shown instead.
	 */
	private void setTime(){
		try{
			clock.setText(FormatHelper.formatTime(communicator.getServerTimeInMils()));
		} catch (Exception e){
			clock.setText(FormatHelper.formatTime(Calendar.getInstance().getTime().getTime()));
		}
	}
}
