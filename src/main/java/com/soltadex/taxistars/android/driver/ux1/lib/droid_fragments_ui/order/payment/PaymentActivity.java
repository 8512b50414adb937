/*
 * Runs the driver's payment screen. When the order state machine finishes a transition, it swaps
 * the fragment in R.id.host to suit the new state, and it runs card-reader payments through the
 * POS payment instance held by the driver bean. onCreate reads the amount limits from that
 * instance, and requestPOSPayment and doPOSPayment check amounts against them. For a
 * PaymentInstancePOSPaymentSumup instance, doPOSPayment fetches a login token in a background task
 * and opens the login screen. onActivityResult then starts checkout with the stored amountToPay
 * and, on success, saves a transaction bean and shows a dialog whose button sends a state-machine
 * command. For a PaymentInstancePOSPaymentPrintecAllianz instance, the Intent that instance builds
 * is launched instead.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.IProgressDialogManager;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.BaseOrderActivity;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.OnPositiveClickListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.POSPaymentFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos.POSPaymentSuccessDialog;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ActivityUtils;
import com.garnovan.easytaxi.services.mappmodel.KeyValueBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.sumup.SumUpObtainLoginTokenTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.WebServiceErrorToast;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.printecAllianz.PaymentInstancePOSPaymentPrintecAllianz;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpLogin;
import com.fenvevo.merchant.reader.api.SumUpPayment;
import com.fenvevo.merchant.reader.models.TransactionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.mina.statemachine.State;

public class PaymentActivity extends BaseOrderActivity implements
		IPosPaymentActions {

	/**
	 * Request codes tell onActivityResult which external screen returned. That method has cases
	 * only for the two SUMUP codes, so a result for this code goes to its default branch.
	 */
	private final static int PRINTEC_REQUEST_CODE_PAYMENT = 1;

	private final static int SUMUP_REQUEST_CODE_PAYMENT = 2;
	private final static int SUMUP_REQUEST_LOGIN = 3;

	@Inject
	private DriverModel model = null;

	@Inject
	private DriverServiceProxy mProxy = null;

	private AbstractPaymentInstance mPaymentInstance = null;

	@Inject
	private DriverStatesCommands commands = null;

	/**
	 * Limits are in minor units, since the error toasts divide them by 100. They default to the
	 * whole Long range, so no bound applies unless onCreate finds a known instance type.
	 */
	private Long min = Long.MIN_VALUE;
	private Long max = Long.MAX_VALUE;
	private String reseiptEmail = "receipts@mail.example";

	@Inject
	private ICommunicator mCommunicator = null;

	@Inject
	private IProgressDialogManager progressDialogManager = null;

	@Inject
	private ServiceRequestFailProcessor mServiceRequestFailProcessor = null;

	/**
	 * The one dialog this activity tracks. setDialog and the error paths replace it, and moving to
	 * a state with no payment fragment dismisses it.
	 */
	private Dialog dialog = null;

	@Inject
	private PaymentDialogs mPaymentDialogs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_activity);
		// Injected fields stay null until this call, so it has to run before model is read on the
		// next line.
		GuiceIngector.injectMembers(this);
		AbstractPaymentInstance posPaymentInstance = this.model
				.getDriverBean().getPOSPaymentInstance();
		// The instance is kept whatever its type. If it is neither known type, the limits stay at
		// their defaults and doPOSPayment matches no branch, so nothing is launched.
		mPaymentInstance = posPaymentInstance;
		if (posPaymentInstance instanceof PaymentInstancePOSPaymentSumup) {
			PaymentInstancePOSPaymentSumup sumUpPaymentInstance = (PaymentInstancePOSPaymentSumup) posPaymentInstance;
			min = sumUpPaymentInstance.getMin();
			max = sumUpPaymentInstance.getMax();
			reseiptEmail = sumUpPaymentInstance.getReseiptEmail();
			mPaymentInstance = sumUpPaymentInstance;
		} else if (posPaymentInstance instanceof PaymentInstancePOSPaymentPrintecAllianz) {
			PaymentInstancePOSPaymentPrintecAllianz printecAllianzPaymentIstance = (PaymentInstancePOSPaymentPrintecAllianz) posPaymentInstance;
			min = printecAllianzPaymentIstance.getMin();
			max = printecAllianzPaymentIstance.getMax();
			reseiptEmail = printecAllianzPaymentIstance.getReseiptEmail();
			mPaymentInstance = printecAllianzPaymentIstance;
		}
	}

	@Override
	public void onTransitionEnd(State oldState, State newState) {

		// A transition back to the same state id keeps the current fragment and only refreshes it.
		if (oldState.getId().equals(newState.getId()) == true) {
			refreshFragmentInHost(R.id.host);

		} else {

			Fragment frag = getSupportFragmentManager().findFragmentById(
					R.id.host);

			// The old fragment is removed first, so a state that builds no new fragment leaves the
			// host empty. commitAllowingStateLoss lets this run even after the activity state was
			// saved.
			if (frag != null && frag instanceof BaseTSFragment) {
				getSupportFragmentManager().beginTransaction().remove(frag)
						.commitAllowingStateLoss();
			}

			// Choice for ORD_PAYMENT_WAITING: taximeter order gives PaymentTaxiMeterAmount; a
			// fixed price with an external URL for this state gives the instructions fragment; an
			// editable fixed price gives the sum fragment, after optionally clearing entered
			// amounts; any other fixed price gives PaymentTypeFixedPriceFragment; everything else
			// gives the sum fragment.
			if ("ORD_PAYMENT_WAITING".equals(newState.getId())) {

				if (model.getOrderBean() != null
						&& model.getOrderBean().isTaximeterEnabled() == true) {
					this.createFragment(PaymentTaxiMeterAmount.class,
							R.id.host);
				} else {

					if (OrderHelper.isFixedPriceOrder(model.getOrderBean())) {

						DriverOrderStateURLCallbackBean deliveryOrderInfo = OrderHelper
								.getDeliveryOrderInfo(model.getOrderBean(),
										"ORD_PAYMENT_WAITING");

						if (deliveryOrderInfo != null
								&& deliveryOrderInfo.getExternalSystemURL() != null) {
							this.createFragment(
									PaymentTypeFixedPriceWithInsructionsFragment.class,
									R.id.host);
						} else {

							if (OrderHelper.isFixPriceEditable(model
									.getOrderBean()) == true) {

								if (OrderHelper.isFixPriceEditableClearSum() == true) {
									// Any failure while clearing is swallowed, so the sum fragment
									// is still shown.
									try {
										model.getOrderBean().paymentTypeAmount
												.clearAll();
									} catch (Exception e) {
									}
								}
								this.createFragment(PaymentTypeSumFragment.class,
										R.id.host);
							} else {
								this.createFragment(
										PaymentTypeFixedPriceFragment.class,
										R.id.host);
							}
						}

					} else {

						this.createFragment(PaymentTypeSumFragment.class,
								R.id.host);
					}
				}

			} else if ("ORD_EL_PAYMENT_CONFIRM_WAITING"
					.equals(newState.getId())) {
				this.createFragment(PaymentTypeCodeFragment.class, R.id.host);

			} else if ("STATE_POS_PAYMENT".equals(newState.getId())) {

				this.createFragment(POSPaymentFragment.class, R.id.host);
			} else if ("STATE_VAUCHER_PAYMENT".equals(newState
					.getId())) {

				this.createFragment(PaymentTypeVaucherCodeFragment.class,
						R.id.host);
			} else {

				// Any other state has no payment fragment, so both the tracked dialog and the
				// shared payment dialog are closed.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();

				PaymentDialogs.dismissPaymentDialog();
			}

		}

		// The superclass is notified only after the host fragment has been swapped.
		super.onTransitionEnd(oldState, newState);

	}

	/**
	 * Transition errors are ignored here, and the current fragment stays in place.
	 */
	@Override
	public void onTransitionError(State beforeTransitionState,
			EasyTaxiRuntimeException exception) {

	}

	/**
	 * KEYCODE_BACK never reaches the superclass. Together with the empty onBackPressed, this means
	 * the driver cannot leave the screen with the back key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is swallowed on the payment screen
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void forceUISync() {
		this.refreshFragmentInHost(R.id.host);

	}

	/**
	 * Only a BaseTSFragment is refreshed. An empty host, or a fragment of another type, is left
	 * alone.
	 */
	private void refreshFragmentInHost(int viewId) {
		Fragment orderFrag = this.getSupportFragmentManager()
				.findFragmentById(viewId);
		if (orderFrag != null && orderFrag instanceof BaseTSFragment)
			((BaseTSFragment) orderFrag).refresh();
	}

	/**
	 * Gets the fragment from Guice and registers this activity as its IPosPaymentActions. The
	 * fragment can then call requestPOSPayment, doPOSPayment or onPOSTypeAmountBack. A viewId of
	 * -1 builds the fragment without placing it. The unchecked cast to T holds because the
	 * instance was requested for clazz.
	 */
	protected <T extends BasePaymentFragment> T createFragment(Class<T> clazz,
			int viewId) {

		BasePaymentFragment fragment = GuiceIngector
				.getInstance((Class<? extends BasePaymentFragment>) clazz);

		if (fragment != null)
			fragment.setIPosPaymentActions(this);

		if (viewId > -1)
			this.placeFragmentInHolder(fragment, viewId);

		return (T) fragment;
	}

	/**
	 * replace removes whatever fragment the container held before, so only one payment fragment is
	 * ever shown in the host.
	 */
	protected void placeFragmentInHolder(Fragment fragment, int viewId) {

		if (viewId > -1 && fragment != null) {

			getSupportFragmentManager().beginTransaction()
					.replace(viewId, fragment).commitAllowingStateLoss();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration lConfig) {
		super.onConfigurationChanged(lConfig);

		// The layout is inflated again for the new configuration. Detaching and re-attaching the
		// host fragment makes it rebuild its view inside that layout.
		setContentView(R.layout.payment_activity);
		Fragment orderFrag = this.getSupportFragmentManager()
				.findFragmentById(R.id.host);
		getSupportFragmentManager().beginTransaction();
		if (orderFrag != null)
			getSupportFragmentManager().beginTransaction().detach(orderFrag)
					.attach(orderFrag).commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TransactionInfo transactionInfo = null;

		switch (requestCode) {
		case SUMUP_REQUEST_CODE_PAYMENT:

			// Success needs both returned data and result code 1. Any other outcome dismisses the
			// tracked dialog and shows the prepare-error box.
			if (data != null && resultCode == 1) {

				Bundle resultArgs = data.getExtras();

				Log.d("POS_PAYMENT",
						"Result code: " + resultArgs.getInt("smp-result-code"));
				Log.d("POS_PAYMENT",
						"Message: " + resultArgs.getString("smp-message"));
				String transacionCode = resultArgs.getString("smp-tx-code");
				Log.d("POS_PAYMENT", transacionCode == null ? ""
						: "Transaction Code: " + transacionCode);

				Log.d("POS_PAYMENT",
						"Receipt sent: "
								+ resultArgs.getBoolean("smp-receipt-sent"));

				// If no transaction info is returned, buildTransactionBean returns null. That null
				// is then the value saved and handed to the success dialog.
				transactionInfo = (TransactionInfo) resultArgs
						.getParcelable("tx-info");

				Log.d("POS_PAYMENT",
						transactionInfo != null ? "Transaction Info : "
								+ transactionInfo : "");

				POSPaymentTransactionBean posPaymentTransactionBeean = buildTransactionBean(
						transactionInfo, resultCode);

				// The transaction is saved before the dialog is shown, so it is stored even if the
				// driver never presses the dialog button.
				model.getDriverBean().saveFile(posPaymentTransactionBeean);

				POSPaymentSuccessDialog successDialog = new POSPaymentSuccessDialog(this);
				successDialog.setPOSPaymentTransactionBean(
						posPaymentTransactionBeean,
						new OnPositiveClickListener() {

							@Override
							public void onPositiveClick() {

								// The command depends on the model's state when the button is
								// pressed. In one of the five listed DRV_STATE values, or in
								// STATE_POS_PAYMENT, onPosPaymentBack is sent. In any other state,
								// for example ORD_PAYMENT_WAITING, onOrderPosPaymentSuccess is
								// sent.
								String strState = model.getCurrentState();

								if ("DRV_STATE_BUSY".equals(strState)
										|| "DRV_STATE_FREE"
												.equals(strState)
										|| "DRV_STATE_BREAK"
												.equals(strState)
										|| "DRV_STATE_MENU"
												.equals(strState)
										|| "DRV_STATE_NOT_IN_SERVICE_AREA"
												.equals(strState)
										|| "STATE_POS_PAYMENT"
												.equals(strState))
									commands.onPosPaymentBack();
								else
									commands.onOrderPosPaymentSuccess();

							}
						});

				// setDialog dismisses any dialog still showing before it shows this one.
				setDialog(successDialog);

			} else {

				if (dialog != null && dialog.isShowing())
					dialog.dismiss();

				dialog = ActivityUtils.showPosPaymentErrorBox(getResources()
						.getString(R.string.posPaymentPrepareError), this);

			}

			break;

		case SUMUP_REQUEST_LOGIN:
			switch (resultCode) {
			// Login result codes 1 and 11 both go on to checkout. Any other login result does
			// nothing further.
			case 1:
			case 11:

				TaxiDriverApplication.getInstance().executeOnUIThread(
						new Runnable() {

							@Override
							public void run() {

								hideProgress();
							}
						});

				// Class.cast returns null for a null mPaymentInstance, and the null check then
				// skips checkout. An instance of another type would throw ClassCastException here.
				PaymentInstancePOSPaymentSumup sumUpPaymentInstance = PaymentInstancePOSPaymentSumup.class
						.cast(mPaymentInstance);
				if (null != sumUpPaymentInstance && sumUpPaymentInstance.getParameters() != null) {
					final SumUpPayment payment;
					// Checkout uses amountToPay, which the last requestPOSPayment or doPOSPayment
					// call stored, along with the driver's ID hash and the current order id as
					// text.
					String driverId = model.getDriverBean().getDriverBean()
							.getDriverPersonalIDHash();
					CurrentOrder orderBean = model.getOrderBean();
					String orderID = null;
					if (orderBean != null) {
						String relatedBackEndOrderID = orderBean.getOrder()
								.getOrderID()
								+ "";
						if (relatedBackEndOrderID != null)
							orderID = orderBean.getOrder().getOrderID() + "";
					}
					payment = sumUpPaymentInstance.prepareDataForPayment(
							"", amountToPay, driverId,
							orderID);

					if (payment != null) {

						// The checkout result comes back with SUMUP_REQUEST_CODE_PAYMENT and is
						// handled by the first case of this switch.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								SumUpAPI.checkout(PaymentActivity.this,
										payment, SUMUP_REQUEST_CODE_PAYMENT);

							}
						});
					}
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	};

	/**
	 * A previous dialog is dismissed only if it is still showing. A null argument clears the
	 * tracked dialog without showing anything.
	 */
	private void setDialog(Dialog dialog) {
		if (this.dialog != null && this.dialog.isShowing())
			this.dialog.dismiss();

		if (dialog != null)
			dialog.show();

		this.dialog = dialog;
	}

	/**
	 * In STATE_POS_PAYMENT this sends the back command. Otherwise it rebuilds an amount-entry
	 * fragment. Unlike onTransitionEnd, every fixed-price order goes to
	 * PaymentTypeFixedPriceFragment here, whatever its editability or instructions.
	 */
	@Override
	public void onPOSTypeAmountBack() {
		if ("STATE_POS_PAYMENT"
				.equals(this.model.getCurrentState()) == true) {
			commands.onPosPaymentBack();
		} else {
			if (this.model.getOrderBean() != null
					&& this.model.getOrderBean().isTaximeterEnabled() == true) {
				this.createFragment(PaymentTaxiMeterAmount.class, R.id.host);
			} else {
				if (OrderHelper.isFixedPriceOrder(this.model.getOrderBean()))
					this.createFragment(PaymentTypeFixedPriceFragment.class,
							R.id.host);
				else
					this.createFragment(PaymentTypeSumFragment.class, R.id.host);
			}
		}
	}

	/**
	 * Read by the login-result case of onActivityResult, which runs after the background token
	 * task and the login screen have finished.
	 */
	private Long amountToPay = null;

	@Override
	public void requestPOSPayment(Long amount) {

		// A null amount does nothing. The amount is stored before the range check, so a rejected
		// amount is stored too.
		if (amount != null) {
			this.amountToPay = amount;

			// Example: with min 150 and amount 100, the toast shows 1.50 and no fragment is
			// created. String.format uses the default locale, so the decimal separator can be a
			// comma.
			if (amount < min) {
				WebServiceErrorToast.makeAndShowErrorToast(this, getResources()
						.getString(R.string.posPaymentAmountBelowMin,
								String.format("%.02f",
										(((float) min)) / 100f)));
				return;
			} else if (amount > max) {
				WebServiceErrorToast.makeAndShowErrorToast(this, getResources()
						.getString(R.string.posPaymentAmountAboveMax,
								String.format("%.02f",
										(((float) max)) / 100f)));
				return;
			}

			// Only shows POSPaymentFragment with the amount. The payment starts later, through
			// doPOSPayment.
			POSPaymentFragment fragment = this.createFragment(
					POSPaymentFragment.class, R.id.host);
			fragment.setAmount(amount);
		}

	}

	@Override
	public void doPOSPayment(Long amount) {

		// Same range check as requestPOSPayment. A null amount skips it and then fails the
		// positive-amount test below.
		if (amount != null) {
			this.amountToPay = amount;

			if (amount < min) {
				WebServiceErrorToast.makeAndShowErrorToast(this, getResources()
						.getString(R.string.posPaymentAmountBelowMin,
								String.format("%.02f",
										(((float) min)) / 100f)));
				return;
			} else if (amount > max) {
				WebServiceErrorToast.makeAndShowErrorToast(this, getResources()
						.getString(R.string.posPaymentAmountAboveMax,
								String.format("%.02f",
										(((float) max)) / 100f)));
				return;
			}
		}

		// Zero or negative amounts launch nothing, even when they lie inside the limits.
		if (amount != null && amount > 0) {

			if (mPaymentInstance instanceof PaymentInstancePOSPaymentPrintecAllianz) {

				PaymentInstancePOSPaymentPrintecAllianz paymentInstancePosPaymentPrintecAllianz = (PaymentInstancePOSPaymentPrintecAllianz) mPaymentInstance;

				// The instance builds the Intent from the amount, and its result returns under
				// PRINTEC_REQUEST_CODE_PAYMENT.
				Intent intentPOSPaymentRequest = paymentInstancePosPaymentPrintecAllianz
						.prepareDataForPayment(amount);

				startActivityForResult(intentPOSPaymentRequest,
						PRINTEC_REQUEST_CODE_PAYMENT);
			} else if (mPaymentInstance instanceof PaymentInstancePOSPaymentSumup) {
				// show progress
				showProgress();

				// obtain a SumUp login token, then open the SumUp login screen
				SumUpAPI.prepareForCheckout();
				// The task callbacks post their work through executeOnUIThread, and that work
				// hides the progress and touches dialogs and activities.
				SumUpObtainLoginTokenTask task = new SumUpObtainLoginTokenTask(
						this.mProxy,
						new ITaskOnComplete<SumUpTokenBean>() {

							@Override
							public void onComplete(SumUpTokenBean responce,
									UUID taskId) {

								// A null response is treated like onError and shows the same
								// prepare-error box.
								if (null != responce) {

									TaxiDriverApplication.getInstance()
											.executeOnUIThread(new Runnable() {

												@Override
												public void run() {

													hideProgress();
													// The login is built from the affiliate key in the
													// instance parameters and the returned access token.
													// Its result comes back to onActivityResult as
													// SUMUP_REQUEST_LOGIN.
													SumUpLogin sumUpLogin = SumUpLogin
															.builder(
																	((PaymentInstancePOSPaymentSumup) mPaymentInstance)
																			.getParameters()
																			.getAffiliateKey())
															.accessToken(
																	responce.getAccess_token())
															.build();
													SumUpAPI.openLoginActivity(
															PaymentActivity.this,
															sumUpLogin,
															SUMUP_REQUEST_LOGIN);

												}
											});
								} else {
									TaxiDriverApplication.getInstance()
											.executeOnUIThread(new Runnable() {

												@Override
												public void run() {

													hideProgress();
													dialog = ActivityUtils
															.showPosPaymentErrorBox(
																	getResources()
																			.getString(
																					R.string.posPaymentPrepareError),
																	PaymentActivity.this);

												}
											});
								}

							}

							// Any error from the token task hides the progress and shows the
							// prepare-error box, so the driver can try again.
							@Override
							public void onError(Throwable error, UUID taskId) {

								TaxiDriverApplication.getInstance()
										.executeOnUIThread(new Runnable() {

											@Override
											public void run() {

												hideProgress();
												dialog = ActivityUtils
														.showPosPaymentErrorBox(
																getResources()
																		.getString(
																				R.string.posPaymentPrepareError),
																PaymentActivity.this);

											}
										});

								System.out.println();

							}
						}, null);

				// The token is requested in the background. showProgress stays visible until one
				// of the callbacks hides it.
				task.execute();

			}
		}
	}

	/**
	 * Both progress helpers do nothing when the injected manager is null.
	 */
	private void showProgress() {
		if (progressDialogManager != null)
			progressDialogManager
					.showProgress(com.garnovan.taxi.android.driver.lib.R.string.posPaymentPrepare);
	}

	private void hideProgress() {
		if (progressDialogManager != null)
			progressDialogManager.dismissProgress();
	}

	/**
	 * Returns null when there is no transaction info or no payment instance. Otherwise it fills a
	 * bean from the instance, the driver bean, the current order and the transaction.
	 */
	private POSPaymentTransactionBean buildTransactionBean(
			TransactionInfo transactionInfo, int actionResult) {

		POSPaymentTransactionBean posPaymentTransactionBean = null;

		if (transactionInfo != null && mPaymentInstance != null) {
			posPaymentTransactionBean = new POSPaymentTransactionBean();

			DriverBeanWraper driverBeanWraper = model.getDriverBean();
			CurrentOrder currentOrder = model.getOrderBean();

			// The status is fixed as SUCCESS. The raw result code is kept separately as text, so
			// code 1 becomes "1".
			posPaymentTransactionBean.setStatus("SUCCESS");
			posPaymentTransactionBean.setPaymentMethodID(mPaymentInstance
					.getMethodID());
			posPaymentTransactionBean.setPaymentInstanceID(mPaymentInstance
					.getInstanceID());
			posPaymentTransactionBean.setPaymentInstanceName(mPaymentInstance
					.getInstanceName());
			// The amount is converted from major to minor units and rounded to the nearest minor
			// unit, for example 12.5 becomes 1250.
			posPaymentTransactionBean.setAmount(new Integer(
					(int) Math.round(transactionInfo.getAmount().doubleValue() * 100)));
			posPaymentTransactionBean.setCurrencyCode(transactionInfo
					.getCurrency());
			posPaymentTransactionBean.setMerchantCode(transactionInfo
					.getMerchantCode());
			posPaymentTransactionBean.setTransactionCode(transactionInfo
					.getTransactionCode());
			posPaymentTransactionBean.setStatusValue(actionResult + "");
			posPaymentTransactionBean.setDriverId(driverBeanWraper
					.getDriverBean().getDriverPersonalID());
			posPaymentTransactionBean.setDriverIdHash(driverBeanWraper
					.getDriverBean().getDriverPersonalIDHash());
			posPaymentTransactionBean.setServerSecret(driverBeanWraper
					.getDriverBean().getServerSecret());
			// The timestamp is taken from the communicator's server time rather than the device
			// clock.
			posPaymentTransactionBean.setServerTimestamp(mCommunicator
					.getServerTimeInMils());
			posPaymentTransactionBean
					.setTransactionTraceNumber(transactionInfo
							.getForeignTransactionId());
			// The order id is the current order's id as text, or null when there is no current
			// order.
			posPaymentTransactionBean.setOrderID(currentOrder != null ? (""
					+ currentOrder.getOrder().getOrderID()) : null);

			TransactionInfo.Card cardInfo = transactionInfo.getCard();

			// Card values are added only when card details exist. They go in as two entries,
			// CARDTYPE and CARD_LAST_4_DIGITS, in that order.
			if (cardInfo != null) {
				KeyValueBean cardTypeValue = new KeyValueBean("CARDTYPE");
				cardTypeValue
						.setValue(new SingleValueBean(cardInfo.getType()));

				KeyValueBean lastFourDigits = new KeyValueBean(
						"CARD_LAST_4_DIGITS");
				lastFourDigits.setValue(new SingleValueBean(cardInfo
						.getLast4Digits()));

				List<KeyValueBean> list = new ArrayList<KeyValueBean>();

				list.add(cardTypeValue);
				list.add(lastFourDigits);

				posPaymentTransactionBean.setValues(list);
			}

		}

		return posPaymentTransactionBean;
	}

	@Override
	public void onBackPressed() {
		// no onBackPress allowed
	}

	/**
	 * Entering and leaving states needs no work here. Screen changes happen in onTransitionEnd.
	 */
	@Override
	public void onEnteringState(State state) {

	}

	@Override
	public void onLeavingState(State state) {

	}
}
