/*
 * Shows a full-screen, non-cancelable confirmation for a completed POS payment with the amount,
 * the transaction trace number and a QR code for a receipt page address built from the resolver's
 * IP and that trace number. setPOSPaymentTransactionBean must be called before the dialog is first
 * shown, since onCreate reads the bean directly. The confirm button hands control to the listener
 * if one was given; otherwise the dialog dismisses itself.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

import net.glxn.qrgen.android.QRCode;

/**
 * POSPaymentSuccessDialog - class.
 */
public class POSPaymentSuccessDialog extends Dialog {
	private POSPaymentTransactionBean		paymentInfo		= null;
	/**
	 * Optional; when present, the confirm button only calls it and leaves dismissal to the
	 * listener.
	 */
	private OnPositiveClickListener			mListener		= null;
	
	private TextView						txtAmount		= null;
	private TextView                        txtTotalAmount  = null;
	private TextView						txtTransactionCode	= null;
	
	private ImageView						imgQrCode	    = null;
	
	private Button							btnOK			= null;
	
	@Inject
	private DriverModel						mModel			= null;
	
	@Inject
	private IPAddressResolver				mIPResolver		= null;
	
	/**
	 * Two %s slots: first the host from mIPResolver, then the trace number as the invoice
	 * parameter.
	 */
	private static final String				POS_RECEIPT_URL_TEMPLATE	= "http://%s/EasyTaxi/driver/terminalPaymentReceipt.jsp?invoiceID=%s";
	
	public POSPaymentSuccessDialog(final Context context) {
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
		if (payment == null) {
			throw new NullPointerException("POSPaymentTransactionBean is null");
		}
		
		paymentInfo = payment;
		mListener = listener;
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops the title bar; Android requires window features to be requested before
		// setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		
		setContentView(R.layout.pmnt_dialog_pos_payment_success);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		
		// Fills the screen; FILL_PARENT is the older name of MATCH_PARENT.
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		txtTotalAmount = (TextView) findViewById(R.id.txtPaymentDialogPosSuccessTotalAmount);
		
		txtTransactionCode = (TextView) findViewById(R.id.txtTransactionCode);

		imgQrCode = (ImageView) findViewById(R.id.imgQrCode);
		
		btnOK = (Button) findViewById(R.id.btnPaymentDialogElSuccessConfirm);
		btnOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				if (mListener != null) {
					mListener.onPositiveClick();
				} else {
					POSPaymentSuccessDialog.this.dismiss();
				}
			}
		});
		
		// Both amount fields get the same formatted value; nothing is added to the total here.
		final Integer amountHolder = paymentInfo.getAmount();
		
		if (amountHolder != null) {
			txtAmount.setText(FormatHelper.formatAmount(Long.valueOf(amountHolder.longValue()), getContext()
					.getResources().getString(R.string.currency), false));
			txtTotalAmount.setText(FormatHelper.formatAmount(Long.valueOf(amountHolder.longValue()), getContext()
					.getResources().getString(R.string.currency), false));
		} else {
			txtAmount.setText("-");
			txtTotalAmount.setText("-");
		}
		
		// The trace number fills the transaction-code field and also drives the QR code.
		final String terminalCode = paymentInfo.getTransactionTraceNumber();
		txtTransactionCode.setText(terminalCode != null ? terminalCode : "-");
		
		// QR code linking to the receipt page for this transaction
		try {
			// A null or blank trace number clears the image instead of encoding an address with no
			// invoice ID.
			if (terminalCode != null && !"".equals(terminalCode.trim())) {
				Bitmap bMap = QRCode.from( String.format(POS_RECEIPT_URL_TEMPLATE, 
						mIPResolver.getIP(), terminalCode
						) ).bitmap();
				imgQrCode.setImageBitmap( bMap );
			} else {
				imgQrCode.setImageBitmap( (Bitmap)null );
			}
		} catch (Exception e) {
			// Any failure from the resolver or QR generation only clears the image, so the dialog
			// still opens with its text fields filled.
			imgQrCode.setImageBitmap( (Bitmap)null );
		}
	}
	
}
