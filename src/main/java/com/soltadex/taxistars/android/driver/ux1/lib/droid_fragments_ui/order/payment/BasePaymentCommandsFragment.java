/*
 * Turns the driver's payment choices into dialogs, server tasks and state-machine commands, for
 * subclasses that draw the payment screen. Cash and POS amounts go to a confirm dialog or to the
 * inherited POS delegate. Electronic payment runs a request task and then a code-confirm task,
 * each tagged with a fresh UUID. Both flows share one tracking field, so only the newest task's
 * callbacks are acted on. Task callbacks sync the server state, send errors to the failure
 * processor or a dialog, and map each payment status to a dialog or a command. A time-broadcast
 * receiver, live between onResume and onPause, calls the subclass's setTime.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderCancelElectronicTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderConfirmTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.payment.PaymentOrderRequestElectronicTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;

import java.net.HttpURLConnection;
import java.util.UUID;

public abstract class BasePaymentCommandsFragment extends BasePaymentFragment 
		implements IPaymentAmountActions.CashPayment, 
					IPaymentAmountActions.POSPayment,
					IPaymentAmountActions.ElPayment, 
					IPaymentCodeActions,
					IPaymentAmountActions.VaucherPayment {

	protected PaymentDialogs mPaymentDialogs = null;
	protected ICommunicator communicator = null;
	protected ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

	/**
	 * Collaborators are looked up from the Guice injector in the constructor, so they are set
	 * before any lifecycle callback or payment action runs.
	 */
	public BasePaymentCommandsFragment() {
		mPaymentDialogs = GuiceIngector.getInstance(PaymentDialogs.class);
		communicator = GuiceIngector.getInstance(ICommunicator.class);;
		mServiceRequestFailProcessor = GuiceIngector.getInstance((ServiceRequestFailProcessor.class));
	}
	
	
	@Override
	protected void onViewInflated() {
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Unregisters the receiver registered in onResume. The two calls must stay paired, since
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		mContext.unregisterReceiver(m_timeChangedReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Listens for the per-minute tick and for manual clock or timezone changes, so the shown
		// time is refreshed on each of them.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		mContext.registerReceiver(m_timeChangedReceiver, filter);
	}
	
	/**
	 * Calls setTime on every time broadcast. A receiver registered without a handler is dispatched
	 * on the main thread, so setTime may touch views directly.
	 */
	protected BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			setTime();
		}
	};	
	
	/**
	 * Subclasses refresh their displayed time here; the receiver above calls it on each time
	 * broadcast.
	 */
	protected abstract void setTime();
	
	@Override
	public void onCashPayment(Context context, long amount) {
		// Amounts of zero or below are ignored with no feedback. A positive amount only opens the
		// cash confirm dialog, which also receives the failure processor.
		if(amount > 0){
			mPaymentDialogs.showPaymentDialogCashConfirm(context, amount, mServiceRequestFailProcessor);
		}
	}
	
	@Override
	public void onPOSPayment(Context context, long amount) {
		// Same guard as cash. A positive amount is forwarded to the POS delegate, which does
		// nothing while no delegate is set.
		if(amount > 0){
			requestPOSPayment(amount);
		}
	}	

	// Identifies the latest payment request; callbacks of older requests are ignored
	private UUID requestElPaymentTrackingID = null;
	
	@Override
	public void onElPayment(Context context, long amount) {
		if(amount > 0){
			// A new ID is made before the task starts and is passed to execute, so the callbacks
			// carry it back as tID. For example, if the driver confirms a code (new ID Y) before
			// this request (ID X) completes, X's callbacks fail the equals check and are dropped.
			requestElPaymentTrackingID = UUID.randomUUID();
			PaymentOrderRequestElectronicTask task = GuiceIngector.getInstance(PaymentOrderRequestElectronicTask.class);
			task.setPrice(amount);
			task.execute(new OnCallComplete<DriverPaymentStatus>() {

				@Override
				public void onServerState(String stateID, DriverOrderBean orderBean, UUID tID) {
					if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;
					
					// Hands the server's reported state and order to the command state machine, so
					// the screen follows the server.
					mCommands.syncWithServer(stateID, orderBean,false);
				}

				@Override
				public void onError(Throwable error, UUID tID) {
					if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;
					if(error == null) return;
					
					// Errors are routed in order: network exceptions, then service failures with
					// HTTP 412, then other service failures. Any other Throwable type gets no
					// reaction.
					if(error instanceof EasyTaxiNetworkException) {
						mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) error);
						return;
					}
					
					boolean isServiceRequestFailed = error instanceof EasyTaxiServiceRequestFailed;
					// HTTP_PRECON_FAILED (412) is shown as the electronic-payment-unsupported
					// dialog instead of going through the generic processor.
					if(isServiceRequestFailed && ((EasyTaxiServiceRequestFailed)error).getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
						runOnUIThread(new Runnable() {
							
							@Override
							public void run() {
								mPaymentDialogs.showPaymentDialogElectronicPaymentUnsupportedError(context);
							}
						});
					
						
						return;
					}

					if(isServiceRequestFailed) {
						mServiceRequestFailProcessor.processException((EasyTaxiServiceRequestFailed) error);
					}
					
					
				}

				@Override
				public void onComplete(DriverPaymentStatus result, UUID tID) {
					if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;
					if(result == null) return;

					// The status name is toasted on the UI thread, and the isRelease check
					// suppresses the toast in release builds.
					OmgApplication.getInstance().executeOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							if(TaxiDriverApplication.isRelease()) return;
							Toast.makeText(context, "Payment code: " + result.name(), Toast.LENGTH_LONG).show();
						}
					});
					
					// Only a successful request moves the order on, through payment_electronic.
					// Failures open a dialog, and statuses not listed, such as
					// CONFIRM_EL_PAYMENT_SUCCESS, do nothing.
					switch(result) {
					case REQUEST_EL_PAYMENT_SUCCESS:
						mCommands.payment_electronic(result);
						break;
					case REQUEST_EL_PAYMENT_FAIL_BARIER:
					case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR:
						// Payment request failed
						runOnUIThread(new Runnable() {
							
							@Override
							public void run() {
								mPaymentDialogs.showPaymentDialogElectronicPaymentRequestError(context);
							}
						});
						break;
						
					case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX:
						// Both confirm-failure statuses open the same system-error dialog, with
						// the received status passed through.
						runOnUIThread(new Runnable() {
							
							@Override
							public void run() {
								mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,result);
							}
						});
						break;
					case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR:
						runOnUIThread(new Runnable() {
							
							@Override
							public void run() {
								mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,result);
							}
						});
						break;
	
					case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE:
						runOnUIThread(new Runnable() {
							
							@Override
							public void run() {
								mPaymentDialogs.showPaymentDialogElectronicPaymentWrongCode(context);
							}
						});
						break;
								
					}
				}
			}, requestElPaymentTrackingID);
		}
	}

	@Override
	public void onPaymentCodeBack() {
		// Starts the cancel task without a callback and leaves the tracking ID unchanged, so
		// callbacks of the pending request are still accepted.
		PaymentOrderCancelElectronicTask task = GuiceIngector.getInstance(PaymentOrderCancelElectronicTask.class);
		task.execute();
	}

	@Override
	public void onPaymentCodeConfirm(Context context, String code) {
		// Replacing the shared tracking ID here means callbacks from any electronic request still
		// running are ignored from now on.
		requestElPaymentTrackingID = UUID.randomUUID();
		PaymentOrderConfirmTask task = GuiceIngector.getInstance(PaymentOrderConfirmTask.class);
		task.setCode(code);
		task.execute(new OnCallComplete<PaymentDetailBean>() {

			@Override
			public void onServerState(String stateID, DriverOrderBean orderBean, UUID tID) {
				if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;

				mCommands.syncWithServer(stateID, orderBean,false);
			}

			@Override
			public void onError(Throwable error, UUID tID) {
				// The stack trace is printed before the tracking check, so errors of superseded
				// tasks are still logged.
				error.printStackTrace(System.out);
				if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;
				if(error == null) return;
				
				if(error instanceof EasyTaxiNetworkException) {
					mServiceRequestFailProcessor.processNetworkException((EasyTaxiNetworkException) error);
					return;
				}
				
				boolean isServiceRequestFailed = error instanceof EasyTaxiServiceRequestFailed;
				if(isServiceRequestFailed && ((EasyTaxiServiceRequestFailed)error).getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentUnsupportedError(context);
						}
					});
				
					
					return;
				}

				if(isServiceRequestFailed) {
					mServiceRequestFailProcessor.processException((EasyTaxiServiceRequestFailed) error);
				}
				
			}

			@Override
			public void onComplete(final PaymentDetailBean result, UUID tID) {
				if(tID == null || !tID.equals(requestElPaymentTrackingID)) return;
				if(result == null) return;
				// Unlike the request flow, the status here is read from the detail bean, so it
				// needs its own null check.
				if(result.getPaymentStatus() == null) return;
				
				OmgApplication.getInstance().executeOnUIThread(new Runnable() {
					
					@Override
					public void run() {
						if(TaxiDriverApplication.isRelease()) return;
						Toast.makeText(context, "Payment code: " + result.getPaymentStatus().name(), Toast.LENGTH_LONG).show();
					}
				});				
				
				// Request-stage failures are shown as the confirm system-error dialog, and the
				// wrong-code-max status keeps its own value. A confirmed payment opens the success
				// dialog with the whole detail bean.
				switch(result.getPaymentStatus()) {
				case REQUEST_EL_PAYMENT_SUCCESS:
					mCommands.payment_electronic_cancel();
					break;
				case REQUEST_EL_PAYMENT_FAIL_BARIER:
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
						}
					});
					break;
				case REQUEST_EL_PAYMENT_FAIL_SYSTEM_ERROR:
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
						}
					});
					break;
				
				case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX:
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
						}
					});
					break;
				case CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR:
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentConfirmSystemError(context,DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_SYSTEM_ERROR);
						}
					});
					break;
				case CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE:
					// Wrong payment code
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogElectronicPaymentWrongCode(context);
						}
					});

					break;
				case CONFIRM_EL_PAYMENT_SUCCESS:
					runOnUIThread(new Runnable() {
						
						@Override
						public void run() {
							mPaymentDialogs.showPaymentDialogSuccessfull(context, result);
						}
					});
					break;
				}
				
				
				
				
			}
		}, requestElPaymentTrackingID);


	}


	@Override
	public void onVaucherPayment(Context context, long amount){
		// Amount and context are not used; the voucher flow is left entirely to the command
		// object.
		mCommands.onOrderVaucherPayment();
	}

}
