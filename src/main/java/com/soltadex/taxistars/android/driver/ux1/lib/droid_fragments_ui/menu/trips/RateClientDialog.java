/*
 * Full-screen dialog that lets the driver rate a client for one order. onCreate stretches the
 * window to match its parent, inflates the rating layout and preloads the rating bar with the
 * value given to the constructor. Confirm sends RateCustomerTask with the order id and the bar's
 * current value and then closes the dialog; cancel only closes it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.trips;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.RateCustomerTask;

public class RateClientDialog extends Dialog implements View.OnClickListener
{
	private Button   btnRateConfirm = null;
	private Button   btnRateCancel  = null;
	private RatingBar clientRating  = null;
	private Integer   mOrderID	    = null;
	/**
	 * 2.5f is only a field default, because the constructor always overwrites it.
	 */
	private float     mRating       = 2.5f;
	private DriverServiceProxy 			mProxy   	= null;
	
	public RateClientDialog(Context context, DriverServiceProxy proxy, Integer orderID, float rating) {
		super(context);
		mOrderID 	= orderID;
		mRating  	= rating;
		mProxy		= proxy;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		// Copying the current attributes first means only the width and height change.
		p.copyFrom(getWindow().getAttributes());
		p.width  = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(p);
		getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
		setContentView (R.layout.ux1_rate_client_rating_bar);
		// Cancelable, so the back key closes the dialog without sending a rating, the same as the
		// cancel button.
		setCancelable  (true);
		btnRateConfirm = (Button)   findViewById(R.id.btnRateConfirm);
		btnRateCancel  = (Button)   findViewById(R.id.btnRateCancel);
		clientRating   = (RatingBar)findViewById(R.id.clientRating);
		btnRateConfirm.setOnClickListener(this);
		btnRateCancel .setOnClickListener(this);
		clientRating.setRating(mRating);
	}
	
	@Override
	public void onClick(View v) {
		// Views are compared by identity with the two buttons, and any other view does nothing.
		if(v==btnRateCancel)
			this.dismiss();
		else if(v==btnRateConfirm){
			// Sends the value the user left on the bar, not the constructor's rating, and passes
			// null for the task's last two arguments.
			new RateCustomerTask(mOrderID, clientRating.getRating(), mProxy, null, null).execute();
			this.dismiss();
		}
	}
}
