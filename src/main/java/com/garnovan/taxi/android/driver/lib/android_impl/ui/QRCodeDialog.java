package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

/**
 * Shows the driver's QR code (the bitmap the driver bean downloaded); a tap closes it.
 */
public class QRCodeDialog extends Dialog implements View.OnClickListener {

	private ImageView image = null;

	@Inject
	public QRCodeDialog(@Named("ACTIVITY_CONTEXT") Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		image = new ImageView(context);
		image.setOnClickListener(this);
		this.setContentView(image);
		this.setCancelable(true);
	}

	/**
	 * Shows the QR code at the size of R.dimen.qr_code_matrix_size; nothing is shown while the
	 * code is not downloaded.
	 */
	@Override
	public void show() {
		Bitmap qrCode = DriverDataHelper.getDriverQrCode();
		if (qrCode == null) {
			return;
		}
		int size = TaxiDriverApplication.getQRMatrixSize();
		image.setImageBitmap(qrCode);
		image.setMinimumWidth(size);
		image.setMinimumHeight(size);
		super.show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
