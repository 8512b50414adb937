/*
 * A cancelable dialog that shows a customer image over the whole window on a colored background
 * and closes on any touch.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class DialogOrderCustomerImage extends Dialog {

	private ImageView orderCustomerImage = null;
	private Drawable image = null;

	public DialogOrderCustomerImage(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		this.setContentView(R.layout.ux1_order_customer_image_dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// The current window attributes are copied so only width and height change to fill the
		// screen.
		lp.copyFrom(getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		
		getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
		
		orderCustomerImage = (ImageView)findViewById(R.id.orderCustomerImage);
		
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	
		// The image is applied only here, so setCustomerImage must be called before the dialog is
		// first created. Setting it later does not update the view.
		if( image != null ){
			orderCustomerImage.setImageDrawable(image);
		}
	}

	public void setCustomerImage(Drawable drawable ) {
		this.image = drawable;
	}


	@Override
	public void show() {
		super.show();
	}
	
	// Any touch closes the dialog.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		dismiss();
		// The touch is not reported as handled after dismissing.
		return false;
	}
}
