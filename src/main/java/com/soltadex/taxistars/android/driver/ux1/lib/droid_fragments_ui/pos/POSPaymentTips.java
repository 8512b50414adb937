/*
 * Shows the amount entered on the POS screen and lets the driver add a percentage tip before
 * paying. setAmount stores the base amount and resets the amount to pay to it. onViewInflated
 * shows up to four tip buttons from the driver app settings and preselects the one equal to the
 * default tip. Choosing a tip disables that button, re-enables the rest and recomputes the total.
 * Back and Pay pass control back to the owning POSPaymentFragment, and Pay hands over the tipped
 * amount.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.pos;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class POSPaymentTips extends BaseTSFragment implements View.OnClickListener {

	/**
	 * Receives the Back and Pay events; while it is null, both buttons do nothing.
	 */
	private POSPaymentFragment mPOSPayment=null;
	/**
	 * Base amount as entered, while mAmountToPay is the base plus the chosen tip and equals it
	 * until a tip is picked.
	 */
	private Long mAmount=null;
	private Long mAmountToPay=null;
	
	private Button btnTip1=null;
	private Button btnTip2=null;
	private Button btnTip3=null;
	private Button btnTip4=null;
	private TextView txtPOSTypedAmount=null;
	private TextView txtPOSAmountToPay=null;
	private Button btnBack=null;
	private Button btnPay=null;
	
	/**
	 * Tip percentages from settings; the first to fourth tip buttons map to indexes 0 to 3.
	 */
	private int[] tips=null;
	
	private BluetoothAdapter mBluetoothAdapter = null;
	
	public POSPaymentTips(){
		init();
	}
	
	@Inject
	public POSPaymentTips(IDriverPreferencies pref, DriverModel model, DriverStatesCommands commands) {
		super(pref, model, commands);
		init();		
	}
	
	private void init(){
		mLayoutID=R.layout.pos_payment_tips;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	public void setPOSPayment(POSPaymentFragment POSPayment){
		mPOSPayment=POSPayment; 
	}
	
	public void setAmount(Long amount){
		// A negative amount still passes this check; only null and zero are rejected.
		if(amount==null||amount==0)
			throw new IllegalArgumentException("amount is null or 0");		
		
		mAmount=amount;
		// Resetting to the base drops any tip computed for an earlier amount.
		mAmountToPay=amount;
		fillAmount();
	}
	
	@Override
	protected void onViewInflated() {
		btnTip1=(Button)view.findViewById(R.id.btnTip1);
		btnTip2=(Button)view.findViewById(R.id.btnTip2);
		btnTip3=(Button)view.findViewById(R.id.btnTip3);
		btnTip4=(Button)view.findViewById(R.id.btnTip4);
		
		btnBack=(Button)view.findViewById(R.id.btnBack);
		btnPay=(Button)view.findViewById(R.id.btnPay);
		
		txtPOSTypedAmount=(TextView)view.findViewById(R.id.txtPOSTypedAmount);
		txtPOSAmountToPay=(TextView)view.findViewById(R.id.txtPOSAmountToPay);

		btnTip1.setOnClickListener(this);
		btnTip2.setOnClickListener(this);
		btnTip3.setOnClickListener(this);
		btnTip4.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnPay.setOnClickListener(this);
		
		// All four start hidden so that only as many as there are configured percentages become
		// visible.
		btnTip1.setVisibility(View.GONE);
		btnTip2.setVisibility(View.GONE);
		btnTip3.setVisibility(View.GONE);
		btnTip4.setVisibility(View.GONE);
		
		int tipButtonQ=0;
		
		try{
			
			// An exception anywhere in this chain, including a null link, is swallowed by the
			// empty catch below, so the buttons stay hidden and the amounts show untipped.
			tips=mModel.getDriverBean().getDriverAppSettings().getPosPaymentTips().getPosTips();
			int defaultTip=mModel.getDriverBean().getDriverAppSettings().getPosPaymentTips().getDefaultTip();
			
			// Clamps the count to 0..4: null gives 0, three entries give 3, six entries give 4 and
			// the last two are ignored.
			tipButtonQ=tips==null?0:tips.length>4?4:tips.length;
			
			for (int i = 0; i < tipButtonQ; i++) {
				
				if(i==0){
					btnTip1.setVisibility(View.VISIBLE);
					btnTip1.setText(tips[i]+"%");
				}else if(i==1){
					btnTip2.setVisibility(View.VISIBLE);
					btnTip2.setText(tips[i]+"%");
				}else if(i==2){
					btnTip3.setVisibility(View.VISIBLE);
					btnTip3.setText(tips[i]+"%");
				}else if(i==3){
					btnTip4.setVisibility(View.VISIBLE);
					btnTip4.setText(tips[i]+"%");
				}
			}
			
			// preselect the button matching the default tip
			for (int i = 0; i < tipButtonQ; i++) {
				// Preselection goes through onClick, so it both marks the button and computes the
				// total; with tips {5,10,15} and default 10 the second button is picked, and with
				// no match no tip is chosen.
				if(i==0&&tips[i]==defaultTip){
					onClick(btnTip1);
					break;
				}else if(i==1&&tips[i]==defaultTip){
					onClick(btnTip2);
					break;
				}else if(i==2&&tips[i]==defaultTip){
					onClick(btnTip3);
					break;
				}else if(i==3&&tips[i]==defaultTip){
					onClick(btnTip4);
					break;
				}
			}
		}catch(Exception e){}
		
		// Runs even after a failure above, so the text views still show whatever amounts are
		// already set.
		fillAmount();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
	
		// Buttons are matched by identity, and each index matches the slot the button was filled
		// from.
		if (btnTip1 == v){
			setUpTipsButtons(btnTip1);
			calculateAmountToPay(tips[0]);
		}else if (btnTip2 == v){
			setUpTipsButtons(btnTip2);
			calculateAmountToPay(tips[1]);
		}else if (btnTip3 == v){
			setUpTipsButtons(btnTip3);
			calculateAmountToPay(tips[2]);
		}else if (btnTip4 == v){
			setUpTipsButtons(btnTip4);
			calculateAmountToPay(tips[3]);
		}else if(btnBack == v){
			if(mPOSPayment!=null)
				mPOSPayment.onTipsBack();
		}else if(btnPay == v){
			// Sends the base amount when no tip has been chosen, since mAmountToPay starts equal
			// to mAmount.
			if(mPOSPayment!=null)
				mPOSPayment.doPayment(mAmountToPay);
		}

	}
	
	/**
	 * A zero or negative percentage means no tip. Otherwise the total is computed in float and
	 * rounded to the nearest whole unit: 1000 with 15 gives 1000 * 1.15 = 1150.0, then 1150.
	 */
	public void calculateAmountToPay(int percentage){

		if(percentage<=0)
			mAmountToPay=mAmount;
		else{
			Float tempAmt = mAmount * (1 + ((float) percentage / 100));
			mAmountToPay = new Long((long)Math.round(tempAmt));
		}
		
		fillAmount();

	}
	
	/**
	 * The null checks let this run before the view is inflated or before setAmount, skipping
	 * whichever part is not ready.
	 */
	private void fillAmount(){
		
		if(txtPOSTypedAmount!=null&&mAmount!=null)
			txtPOSTypedAmount.setText(FormatHelper.formatUnSignedAmount(mAmount, null));
	
		if(txtPOSAmountToPay!=null&&mAmountToPay!=null)
			txtPOSAmountToPay.setText(FormatHelper.formatUnSignedAmount(mAmountToPay, null));
		
	}
	
	/**
	 * Only one tip is marked at a time: the chosen button is disabled as its marker, and the other
	 * three are enabled again.
	 */
	private void setUpTipsButtons(Button btn) {

		if (btn != null) {
			btnTip1.setEnabled(btn != btnTip1);
			btnTip2.setEnabled(btn != btnTip2);
			btnTip3.setEnabled(btn != btnTip3);
			btnTip4.setEnabled(btn != btnTip4);
		}
		
	}
	
}
