/*
 * Shows a wrap-content, non-cancelable confirmation for a completed POS payment, listing the
 * amount, transaction code and server time in the driver's time zone. setPOSPaymentTransactionBean
 * must come before the first show, because onCreate reads the bean without null checks. The OK
 * button either delegates to the given OnPositiveClickListener or, when none was supplied,
 * dismisses the dialog.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

/**
 * POSPaymentSuccessDialog_Org - class.
 */
public class POSPaymentSuccessDialog_Org extends Dialog {
	private POSPaymentTransactionBean		paymentInfo		= null;
	/**
	 * May be null; the OK handler then dismisses the dialog itself.
	 */
	private OnPositiveClickListener			mListener		= null;
	
	private TextView						txtAmount		= null;
	private TextView						txtTransactionCode	= null;
	private TextView						txtDateTime		= null;
	
	private Button							btnOK			= null;
	
	@Inject
	private DriverModel						mModel			= null;
	
	public POSPaymentSuccessDialog_Org(final Context context) {
		super(context);
		GuiceIngector.injectMembers(this);
	}
	
	/**
	 * setPOSPaymentTransactionBean
	 * 
	 * @param payment
	 *            POSPaymentTransactionBean
	 */
	public void setPOSPaymentTransactionBean(final POSPaymentTransactionBean payment,
			final OnPositiveClickListener listener) {
		// Rejecting null here makes the failure appear at the call site rather than later inside
		// onCreate.
		if (payment == null) {
			throw new NullPointerException("POSPaymentTransactionBean is null");
		}
		
		paymentInfo = payment;
		mListener = listener;
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Back and outside touches do nothing, so the OK button is the user's way out.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		
		setContentView(R.layout.pos_payment_success_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		
		/*
		 * + { android:layout_width="wrap_content" android:layout_height="wrap_content" }
		 */final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The window wraps its content, and the transparent background set above removes the
		// default frame behind the layout.
		getWindow().setLayout(layoutParams.width, layoutParams.height);
		
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		txtTransactionCode = (TextView) findViewById(R.id.txtTransactionCode);
		txtDateTime = (TextView) findViewById(R.id.txtDateTime);
		
		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				if (mListener != null) {
					// The listener is then responsible for dismissing, because this branch does
					// not close the dialog.
					mListener.onPositiveClick();
				} else {
					POSPaymentSuccessDialog_Org.this.dismiss();
				}
			}
		});
		
		// The Integer amount is widened to Long for FormatHelper; a null amount shows a dash.
		final Integer amountHolder = paymentInfo.getAmount();
		
		if (amountHolder != null) {
			txtAmount.setText(FormatHelper.formatAmount(Long.valueOf(amountHolder.longValue()), getContext()
					.getResources().getString(R.string.currency), false));
		} else {
			txtAmount.setText("-");
		}
		
		// A null transaction code shows a dash.
		final String terminalCode = paymentInfo.getTransactionCode();
		txtTransactionCode.setText(terminalCode != null ? terminalCode : "-");
		
		// A null timestamp shows a dash; otherwise it is formatted in DriverDataHelper's driver
		// time zone, with null as the first formatDateTime argument.
		final Long timeStamp = paymentInfo.getServerTimestamp();
		final String timeZone = DriverDataHelper.getDriverTimeZone();
		
		if (timeStamp != null) {
			txtDateTime.setText(FormatHelper.formatDateTime(null, timeZone, timeStamp));
		} else {
			txtDateTime.setText("-");
		}
	}
	
}
