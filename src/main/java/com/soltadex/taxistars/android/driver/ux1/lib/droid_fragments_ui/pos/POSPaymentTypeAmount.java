/*
 * Keypad screen on which the driver types a payment amount digit by digit. The digits live in
 * typedAmount. After each key press, fillAmount shows the formatted value and enables OK only when
 * the value lies within the min/max bounds. Back and OK delegate to the owning POSPaymentFragment,
 * and OK passes the parsed number. A clock shows the server time, or the local time as a fallback.
 * A time broadcast receiver keeps it current; it is registered in onResume and unregistered in
 * onPause.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.BasePaymentTSFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.PaymentDialogs;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.webServiceError.ServiceRequestFailProcessor;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.AbstractPaymentInstance;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.sumup.PaymentInstancePOSPaymentSumup;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.Calendar;
import java.util.UUID;

public class POSPaymentTypeAmount extends BasePaymentTSFragment implements View.OnClickListener{
	
	private POSPaymentFragment mPOSPayment=null;
	/**
	 * Holds digits only, never with a leading zero from the keypad and at most MAX_AMOUNT_LENGHT
	 * long from it; empty means nothing valid is typed.
	 */
	private String typedAmount="";
	
	private TextView clock=null;
	private TextView input=null;
	protected Button button1=null;
	protected Button button2=null;
		
	/**
	 * Placeholder shown, with OK disabled, whenever there is no valid amount.
	 */
	private static final String SUM_TEMPLATE="---,--";
	/**
	 * Seven digits reach at most 9999999, which fits in an int, so keypad input always parses in
	 * fillAmount.
	 */
	private static final int MAX_AMOUNT_LENGHT=7;
	
	private static final int REQUEST_CODE_PAYMENT = 2;
	
	/**
	 * Wide defaults accept any positive amount; they are narrowed only when the model's POS
	 * instance is a PaymentInstancePOSPaymentSumup.
	 */
	private Long min = Long.MIN_VALUE;
	private Long max = Long.MAX_VALUE;
	
	@Inject protected ServiceRequestFailProcessor mServiceRequestFailProcessor;
	@Inject private ICommunicator communicator;
	
	private UUID requestElPaymentTrackingID = null;
	
	/**
	 * Redraws the clock on every broadcast matching the filter built in onResume.
	 */
	private BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            setTime();
        }
   };
	
   	private PaymentDialogs mPaymentDialogs=null;

	public POSPaymentTypeAmount(){
		init();
	}

	@Inject
	public POSPaymentTypeAmount(IDriverPreferencies pref, DriverModel model, DriverStatesCommands commands, PaymentDialogs paymentDialogs) {
		super(pref, model, commands);
		mPaymentDialogs=paymentDialogs;
		init();		
	}
	
	private void init(){		
		visableStates.add("ORD_PAYMENT_WAITING");
		mLayoutID = R.layout.df_pos_payment_type_sum;
	}
	
	public void setPOSPayment(POSPaymentFragment POSPayment){
		mPOSPayment=POSPayment; 
	}
	
	/**
	 * Null or non-positive values are ignored and the current input is kept. The view check is
	 * needed because fillAmount writes to input and button2.
	 */
	public void setAmount(Long amount){
		if(amount!=null&&amount>0){
			// A value longer than nine digits fails Integer.parseInt in fillAmount, and that catch
			// clears it.
			typedAmount=""+amount;
			if(view!=null)
				fillAmount();
		}
	}
	
	@Override
	protected void onViewInflated() {
		clock = (TextView) view.findViewById(R.id.txtLogoTimeFragmentClock);
		input = (TextView) view.findViewById(R.id.txtPaymentHeaderInput);
		input.setText(SUM_TEMPLATE);
		setTime();
		
		button1 = (Button) view.findViewById(R.id.dualButtonButton1);
		button2 = (Button) view.findViewById(R.id.dualButtonButton2);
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
		
		// Read here so the bounds are in place before fillAmount decides whether OK is enabled.
		final AbstractPaymentInstance posPaymentInstance=mModel.getDriverBean().getPOSPaymentInstance();
		
		if(posPaymentInstance instanceof PaymentInstancePOSPaymentSumup){
			PaymentInstancePOSPaymentSumup objPaymentInstancePOSPaymentSumup=(PaymentInstancePOSPaymentSumup) posPaymentInstance;
			min=objPaymentInstancePOSPaymentSumup.getMin();
			max=objPaymentInstancePOSPaymentSumup.getMax();
		}
		fillAmount();
		
	}
	@Override
	public void onPause(){
		super.onPause();
		// Pairs with the registration in onResume, so the receiver is registered only while the
		// fragment is resumed.
		mContext.unregisterReceiver( m_timeChangedReceiver );
	}
	@Override
	public void onResume(){
		super.onResume();
		final IntentFilter filter = new IntentFilter();
        filter.addAction( Intent.ACTION_TIME_TICK );
        filter.addAction( Intent.ACTION_TIMEZONE_CHANGED );
        filter.addAction( Intent.ACTION_TIME_CHANGED );
        mContext.registerReceiver( m_timeChangedReceiver, filter );
	}
	@Override
	public void onDestroyView(){
		super.onDestroyView();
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
		} else if (v.getId() == R.id.clearButton) {
			typedAmount = "";
			fillAmount();
		} else if (v.getId() == R.id.digitDelButton) {
			addDigit(-1);
		} else if(v==button1){// back
			if(mPOSPayment!=null)
				mPOSPayment.onPOSTypeAmountBack();
		}else if(v==button2){// ok
			if(mPOSPayment!=null){
				try{
					// An empty string makes parseLong throw, which is swallowed here; OK is
					// disabled in that state anyway.
					mPOSPayment.onTypeAmountPay(Long.parseLong(typedAmount));
				}catch(Exception e){}
			}
		}
	}
	
	/**
	 * A value of -1 deletes the last digit. A digit is appended only below the length limit, and
	 * zero is refused as the first digit: "" plus 0 stays "", "12" plus 0 gives "120", and an
	 * eighth digit is dropped.
	 */
	private void addDigit(int digit) {
		if (digit == -1) {
			if (typedAmount.trim().length() > 0)
				typedAmount = typedAmount.substring(0, typedAmount.length() - 1);
		} else if (typedAmount.trim().length() < MAX_AMOUNT_LENGHT && (typedAmount.trim().length() > 0 || (typedAmount.trim().length() == 0 && digit > 0))) {
			typedAmount = typedAmount + digit;
		}
		
		fillAmount();
	}
	
	private void fillAmount(){
		
		// Tracing "1250": it parses to 1250 and is shown formatted, and OK is enabled only if min
		// <= 1250 <= max. A value that is zero or does not parse is cleared back to the
		// placeholder.
		if (typedAmount.trim().length() > 0) {
			
			try {
				
				int i = Integer.parseInt(typedAmount);
				
				if (i > 0) {
					long amt = i;
					
					String am=FormatHelper.formatUnSignedAmount(amt);
					
					input.setText(am);
					button2.setEnabled(amt >= min && amt <= max);
				} else {
					// invalid value
					typedAmount = "";
					input.setText(SUM_TEMPLATE);
					button2.setEnabled(false);
				}
			} catch (Exception e) {
				typedAmount = "";
				input.setText(SUM_TEMPLATE);
				button2.setEnabled(false);
			}
		} else {
			input.setText(SUM_TEMPLATE);
			button2.setEnabled(false);
		}
		
	}

	/**
	 * Formats the communicator's server time; any exception falls back to the device's current
	 * time.
	 */
	private void setTime() {
		try {
			clock.setText(FormatHelper.formatTime(communicator.getServerTimeInMils()));
		} catch (Exception e) {
			// fall back to the local time
			clock.setText(FormatHelper.formatTime(Calendar.getInstance().getTime().getTime()));
		}
	}

}
