/*
 * Asks for the password of one chosen driver account and hands it back to the login activity.
 * setAccount must be called before the view is inflated, because onViewInflated reads the account
 * only once to build the description line. One second after inflation, the password field gets
 * focus and the soft keyboard is shown. Sign-in returns the account, its slot number, the entered
 * text and the from-edit flag to the callback. Back delegates to the activity, and both buttons
 * hide the keyboard.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ILocalizationKeys;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverAccountBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class LoginEnterPasswordFragment extends BaseTSFragment implements View.OnClickListener
{
	
	private EditText					loginEditTextPasswordInput	= null;
	private TextView					txtDescription				= null;
	private Button						loginButtonSignin			= null;
	private ImageButton					btnBack						= null;
	
	private ActivityLoginWithAccounts	callback					= null;
	
	private DriverAccountBean			account						= null;
	/**
	 * Stays -1 until setAccount supplies the slot number, which is passed back unchanged on
	 * sign-in.
	 */
	private int							accountId					= -1;
	private boolean						isFromEdit					= false;
	
	
	public LoginEnterPasswordFragment()
	{
		super();
		
		init();
	}
	
	
	@Inject
	public LoginEnterPasswordFragment(IDriverPreferencies preff, DriverModel model, DriverStatesCommands command)
	{
		super(preff, model, command);
		
		init();
	}
	

	private void init()
	{
		mLayoutID = R.layout.ux1_login_enter_pass;
	}
	

	@Override
	protected void onViewInflated()
	{
		loginEditTextPasswordInput = (EditText) view.findViewById(R.id.loginEditTextPasswordInput);
		loginButtonSignin = (Button) view.findViewById(R.id.loginButtonSignin);
		btnBack = (ImageButton) view.findViewById(R.id.btnBack);
		
		txtDescription = (TextView) view.findViewById(R.id.txtDescription);
		
		btnBack.setOnClickListener(this);
		loginButtonSignin.setOnClickListener(this);
		
		if (account != null)
		{
			String email = account.getUsername();
			String car = account.getCarNumber();
			
			if (!TextUtils.isEmpty(email))
			{
				txtDescription.setText(email);
				
				if (!TextUtils.isEmpty(car))
				{
					txtDescription.append(" / " + car);
				}
			}
			else
			{
				if (!TextUtils.isEmpty(car))
				{
					txtDescription.setText(car);
				}
				else
				{
					txtDescription.setText("");
				}
			}
		}
		else
		{
			txtDescription.setText("");
		}
		
		// Focus and the keyboard request are posted through the field with a 1000 ms delay, so
		// they run one second after inflation rather than during it.
		loginEditTextPasswordInput.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				loginEditTextPasswordInput.requestFocus();
				
				showKeyboard(loginEditTextPasswordInput);
			}
		}, 1000);
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		loginEditTextPasswordInput.requestFocus();
	}
	

	@Override
	public void onClick(View v)
	{
		if (v == loginButtonSignin)
		{
			String password = loginEditTextPasswordInput.getText().toString();
			// A password made only of spaces counts as empty and shows a localized toast.
			// Otherwise the untrimmed text is passed on exactly as entered; for example, " pw "
			// keeps its spaces.
			if (password == null || "".equals(password.trim()))
			{
				Toast.makeText(mContext, mPreferencies.getString(ILocalizationKeys.LOGIN_ERROR_MESSAGE_EMPTY_PASSWORD), Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (callback != null)
				{
					callback.onAccountSelected(account, accountId, loginEditTextPasswordInput.getText().toString(), isFromEdit);
				}
				
				hideKeyboard(loginEditTextPasswordInput);
			}
		}
		else if (v == btnBack)
		{
			if (callback != null)
			{
				callback.onBackPressed();
			}
			
			hideKeyboard(loginEditTextPasswordInput);
		}
	}
	

	public void setCallback(ActivityLoginWithAccounts clb)
	{
		this.callback = clb;
	}
	

	public void setAccount(DriverAccountBean account, int accountId, boolean fromEdit)
	{
		this.account = account;
		this.accountId = accountId;
		this.isFromEdit = fromEdit;
	}
	

	/**
	 * Both keyboard helpers do nothing when the fragment has no activity, because getActivity then
	 * returns null.
	 */
	private void hideKeyboard(View editText)
	{
		Activity activity = getActivity();
		
		if (activity != null)
		{
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
		}
	}
	
	
	private void showKeyboard(View editText)
	{
		Activity activity = getActivity();
		
		if (activity != null)
		{
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, 0);
		}
	}
	
}
