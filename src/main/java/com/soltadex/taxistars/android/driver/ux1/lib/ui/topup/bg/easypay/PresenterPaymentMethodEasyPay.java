/*
 * Fragment screen for topping up a driver balance through an EasyPay payment instance taken from
 * the driver model: the driver picks an amount, requests a payment code for it and sees the code
 * or an error. onViewInflated finds the views, loads the instance and its parameters, preselects
 * the first amount, registers itself as the instance's callback and asks it to refresh codes. The
 * instance reports back through the callback and presenter methods, and those that touch views
 * post their work through the injected handler. selectedAmount is state shared by the generate
 * button, the drop-down and the callbacks, and onDestroyView unregisters the callback and drops
 * the popup.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui.topup.bg.easypay;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.EasyPayDriverTopUpParameters;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.IPaymentInstanceEasypaybgTransactionCallback;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.IPresenterEasyPayTopUp;
import com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay.PaymentInstanceEasypayDriverTopup;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.List;

public class PresenterPaymentMethodEasyPay extends BaseTSFragment implements IPaymentInstanceEasypaybgTransactionCallback, IPresenterEasyPayTopUp
{
	/**
	 * Placeholder shown in the code field whenever no transaction code exists for the selected
	 * amount.
	 */
	private static final String TRANSACTION_CODE_TEMPLATE = "----------";
	
	private TextView txtPaymentMethodEasypayAmount = null;
	private TextView txtPaymentMethodEasypayCode = null;
	private TextView txtPaymentMethodEasypayDescription = null;
	private Button btnPaymentMethodEasypayGenerateCode = null;
	private ImageButton btnPaymentMethodEasypayAbout = null;
	
	private PopupWindow popUp = null;
	private PresenterEasypayAmountsAdapter adapter = null;
	
	@Inject private IDriverPreferencies mPreferencies = null;
	@Inject private Handler handler = null;
	
	/**
	 * Currently chosen amount; it stays 0 when the parameters list no amounts, and it is what the
	 * generate button requests a code for and what the callbacks look codes up by.
	 */
	private int selectedAmount = 0;
	
	private PaymentInstanceEasypayDriverTopup paymentInstance = null;
	private EasyPayDriverTopUpParameters mPaymentParameters = null;
	
	/**
	 * One listener shared by the generate, info, amount and dialog buttons, dispatching on the
	 * clicked view's id.
	 */
	private View.OnClickListener buttonOnClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			if(v.getId() == R.id.menuBtnPaymentMethodEasypayGenerateCode)
			{
				// Nothing happens if no payment instance was found in the model.
				if(paymentInstance != null)
				{
					paymentInstance.generatePaymentCode(selectedAmount);
				}
			}
			else if (v.getId() == R.id.btnPaymentMethodEasypayAbout)
			{
				Intent viewIntent = 
						new Intent("android.intent.action.VIEW",
								    Uri.parse("http://www.easypay.bg/?p=offices"));
				// The new-task flag starts the viewer activity in its own task.
				viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(viewIntent);
			}
			else if (v.getId() == R.id.txtPaymentMethodEasypayAmount)
			{
				// Built lazily on the first tap, sized to the tapped amount field's width, and
				// rebuilt after onDestroyView clears it.
				if(popUp == null)
				{
					initPopup(v.getWidth());
				}
				
				if(popUp == null)
				{
					return;
				}
				
				// Tapping the amount field toggles the drop-down.
				if(popUp.isShowing() == true)
				{
					popUp.dismiss();
				}
				else
				{
					popUp.showAsDropDown(v, 0, 0);
				}
			}
			else if (v.getId() == R.id.dialogButton)
			{
				// hide all error's or progress pop ups
				hideHosts();
			}
		}
	};
	
	/**
	 * Text colours for the generate button's enabled and disabled states, read from resources in
	 * onViewInflated.
	 */
	private int payment_method_generate_default_color = 0;
	private int payment_method_generate_disable_color = 0;
	
	/**
	 * Overlays inside the layout for progress and errors; hideHosts hides both, so the methods
	 * below show at most one at a time.
	 */
	private View hostProgressDialog = null;
	private View hostErrorDialog = null;

	private TextView dialogTextBox = null;
	private Button dialogButton = null;
	
	/**
	 * Both constructors end in init, which only sets the layout to inflate.
	 */
	@Inject
	public PresenterPaymentMethodEasyPay(IDriverPreferencies preferencies,
										 DriverModel model,
										 DriverStatesCommands commands) 
	{
		super(preferencies, model, commands);
		
		init();
	}
	
	public PresenterPaymentMethodEasyPay()
	{
		super();
		
		init();
	}
	
	private void init()
	{
		mLayoutID = R.layout.ux1_payment_method_easypay;
	}
	
	@Override
	protected void onViewInflated() 
	{
		txtPaymentMethodEasypayAmount = (TextView)view.findViewById(R.id.txtPaymentMethodEasypayAmount);
		txtPaymentMethodEasypayCode = (TextView)view.findViewById(R.id.txtPaymentMethodEasypayCode);
		txtPaymentMethodEasypayDescription = (TextView)view.findViewById(R.id.txtPaymentMethodEasypayDescription);
		btnPaymentMethodEasypayGenerateCode = (Button)view.findViewById(R.id.menuBtnPaymentMethodEasypayGenerateCode);
		btnPaymentMethodEasypayAbout = (ImageButton)view.findViewById(R.id.btnPaymentMethodEasypayAbout);
		
		hostProgressDialog = view.findViewById(R.id.hostProgressDialog);
		hostErrorDialog = view.findViewById(R.id.hostErrorDialog);
		
		dialogTextBox = (TextView)view.findViewById(R.id.dialogTextBox);
		dialogButton = (Button)view.findViewById(R.id.dialogButton);
		
		txtPaymentMethodEasypayAmount.setOnClickListener(buttonOnClickListener);
		btnPaymentMethodEasypayGenerateCode.setOnClickListener(buttonOnClickListener);
		btnPaymentMethodEasypayAbout.setOnClickListener(buttonOnClickListener);
		dialogButton.setOnClickListener(buttonOnClickListener);
		
		payment_method_generate_default_color = getResources().getColor(R.color.payment_method_generate_default_color);
		payment_method_generate_disable_color = getResources().getColor(R.color.payment_method_generate_disable_color);
		
		// The adapter is created with each new view; initPopup fills it with amounts only when it
		// builds the popup.
		adapter = new PresenterEasypayAmountsAdapter(getContext());
		
		String amountText = "";
		String descriptionText = "";
		
		// When the instance or its parameters are missing, the amount and description stay unset
		// and no callback is registered.
		paymentInstance = mModel.
	 			  		  	   getDriverBean().
	 			  		  	   getInstance("easypaybg", 
	 			  		  			  	   "EasyPayDriverTopUp", 
	 			  		  			  	   PaymentInstanceEasypayDriverTopup.class);
		
		if(paymentInstance != null)
		{
			mPaymentParameters = paymentInstance.getParameters();
		}
		
		// Both overlays start hidden, before any callback can show one.
		hideHosts();
		
		if(mPaymentParameters != null
		   && paymentInstance != null)
		{
			List<Integer> amounts = mPaymentParameters.getAmounts();
			
			// The first listed amount is preselected; with no amounts the field shows a
			// placeholder and selectedAmount stays 0.
			if(amounts != null && amounts.size() > 0)
			{
				selectedAmount = amounts.get(0);
				amountText = FormatHelper.formatUnSignedAmount((long)selectedAmount);
			}
			else
			{
				amountText = "xx.xx";
			}
			
			descriptionText = mPaymentParameters.getDescription();
			
			txtPaymentMethodEasypayAmount.setText(amountText);
			// Starts in the no-code state with the generate button enabled; the refresh below may
			// then fill the code in through the callbacks.
			generateButtonProcess("");
			txtPaymentMethodEasypayDescription.setText(descriptionText);
			
			// The callback is set before the refresh starts, so the refresh's results can reach
			// this fragment.
			paymentInstance.setCallback(this);
			
			paymentInstance.refreshPaymentCodes();
		}
	}
	
	@Override
	public void onDestroyView()
	{
		view.setVisibility(View.GONE);
		
		if(popUp != null && popUp.isShowing() == true)
		{
			popUp.dismiss();
		}
		
		// The popup is rebuilt with the new view's adapter on the next tap.
		popUp = null;
		
		// onComplete and invalidate check paymentInstance, set to null just below, before reading
		// a code.
		if(paymentInstance != null)
		{
			paymentInstance.setCallback(null);
		}
		
		paymentInstance = null;
		
		super.onDestroyView();
	}
	
	
	/**
	 * Builds the amount drop-down at the given width. Amounts and the click handler are attached
	 * only when the payment instance and its parameters were loaded; otherwise the list opens
	 * empty.
	 */
	private void initPopup(int dialogWidth)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		View layout = layoutInflater.inflate(R.layout.ux1_payment_method_easypay_amount_dropdown_list, null);
		
		popUp = new PopupWindow(layout, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
		popUp.setBackgroundDrawable(new BitmapDrawable());
		popUp.setTouchable(true);
		
		ListView listAmounts = (ListView)popUp.getContentView().findViewById(R.id.listPaymentMethodDropDown);
		
		if(adapter == null)
		{
			adapter = new PresenterEasypayAmountsAdapter(getContext());
		}
		
		listAmounts.setAdapter(adapter);
		
		if(paymentInstance != null && mPaymentParameters != null)
		{
			adapter.setAmounts(mPaymentParameters.getAmounts());
			
			listAmounts.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) 
				{
					// Choosing an amount shows it and fetches any code already held for it, so the
					// button is disabled if a code exists and enabled if not.
					selectedAmount = adapter.getItem(position);
					txtPaymentMethodEasypayAmount.setText(FormatHelper.formatUnSignedAmount((long)selectedAmount));
					
					String code = paymentInstance.getTransactionCodeByAmount(selectedAmount);
					
					generateButtonProcess(code);
					
					popUp.dismiss();
				}
			});
		}
	}

	/**
	 * call back from payment instance
	 */
	@Override
	public void onComplete() 
	{
		// View updates are posted through the injected handler rather than done in the calling
		// thread, and the code shown is the one for the amount selected when the runnable runs.
		handler.post(new Runnable() 
		{
			public void run() 
			{
				if(paymentInstance != null)
				{		
					String code = paymentInstance.getTransactionCodeByAmount(selectedAmount);
					
					generateButtonProcess(code);
				}
			}
		});
	}

	/**
	 * call back from payment instance
	 */
	@Override
	public void onError() 
	{
		handler.post(new Runnable() 
		{
			public void run() 
			{
				// On error the field resets to the placeholder and the button is enabled again.
				generateButtonProcess("");
			}
		});
	}
	
	/**
	 * Only the exact empty string counts as no code: it shows the placeholder and enables the
	 * generate button. Any other value, including null, is shown as the code and disables the
	 * button.
	 */
	private void generateButtonProcess(String code)
	{
		if("".equals(code) == true)
		{
			txtPaymentMethodEasypayCode.setText(TRANSACTION_CODE_TEMPLATE);
			
			btnPaymentMethodEasypayGenerateCode.setEnabled(true);
			btnPaymentMethodEasypayGenerateCode.setTextColor(payment_method_generate_default_color);
		}
		else
		{
			btnPaymentMethodEasypayGenerateCode.setEnabled(false);
			btnPaymentMethodEasypayGenerateCode.setTextColor(payment_method_generate_disable_color);
			
			txtPaymentMethodEasypayCode.setText(code);
		}
	}
	
	/**
	 * Needs onViewInflated to have run, since the host views are looked up there.
	 */
	private void hideHosts()
	{
		hostProgressDialog.setVisibility(View.GONE);
		hostErrorDialog.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() 
	{
		// Shows the progress overlay alone, hiding any visible error first.
		handler.post(new Runnable() 
		{
			public void run() 
			{
				hideHosts();
				
				hostProgressDialog.setVisibility(View.VISIBLE);
			}
		});
	}
	
	/**
	 * Hides only the progress overlay, leaving any error overlay as it is.
	 */
	@Override
	public void hideProgress()
	{
		handler.post(new Runnable() 
		{
			public void run() 
			{
				hostProgressDialog.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void showErrorDialog(String text) 
	{
		// not implemented
	}

	@Override
	public void showErrorDialog(final int key) 
	{
		// Shows only the error overlay, with its text looked up by key in the preferences and
		// rendered as HTML; the dialog button closes both overlays through hideHosts.
		handler.post(new Runnable() 
		{
			public void run() 
			{
				hideHosts();
				
				dialogTextBox.setText(Html.fromHtml(mPreferencies.getString(key)));
				
				hostErrorDialog.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void hideErrorDialog() 
	{
		handler.post(new Runnable() 
		{
			public void run() 
			{
				hostErrorDialog.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Re-reads the stored code for the current amount and refreshes the button state, the same
	 * work onComplete does.
	 */
	@Override
	public void invalidate() 
	{
		handler.post(new Runnable() 
		{
			public void run() 
			{
				if(paymentInstance != null)
				{		
					String code = paymentInstance.getTransactionCodeByAmount(selectedAmount);
					
					generateButtonProcess(code);
				}
			}
		});	
	}
}
