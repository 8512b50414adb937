/*
 * Shows two fixed driver account slots on the login screen and turns taps or a pending push
 * message into calls on the hosting login activity. Accounts 1 and 2 are read from preferences
 * once, at construction. On inflation each slot is drawn either as a profile button with name and
 * car number or as an add-profile button. The callback always identifies an account by its slot
 * number, 1 or 2. Push handling runs from setCallback, onResume and refresh, but acts only once a
 * callback has been set.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverAccountBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public class LoginAccountsListFragment extends BaseTSFragment implements View.OnClickListener
{
	
	private ImageButton imgbtnEditAccount1 = null;
	private ImageButton imgbtnEditAccount2 = null;
	private Button btnAccount1 = null;
	private Button btnAccount2 = null;
	
	/**
	 * Snapshot of the stored accounts taken in init; null means the slot is empty. Only init reads
	 * preferences, so later changes to the stored accounts are not seen by this fragment instance.
	 */
	private DriverAccountBean			account1					= null;
	private DriverAccountBean			account2					= null;
	private ActivityLoginWithAccounts	callback					= null;
	
	
	public LoginAccountsListFragment()
	{
		super();
		
		init();
	}
	
	
	@Inject
	public LoginAccountsListFragment(IDriverPreferencies preff, DriverModel model, DriverStatesCommands command)
	{
		super(preff, model, command);
		
		init();
	}
	

	/**
	 * Records the layout resource and loads both accounts. When mPreferencies is null, both
	 * accounts stay null and both slots render in the add-profile state.
	 */
	private void init()
	{
		mLayoutID = R.layout.ux1_login_accounts_list;
		
		if (mPreferencies != null)
		{
			account1 = mPreferencies.getDriverAccount1();
			account2 = mPreferencies.getDriverAccount2();
		}
	}
	

	@Override
	protected void onViewInflated()
	{
		imgbtnEditAccount1 = (ImageButton) view.findViewById(R.id.imgbtnEditAccount1);
		imgbtnEditAccount2 = (ImageButton) view.findViewById(R.id.imgbtnEditAccount2);
		
		btnAccount1 = (Button) view.findViewById(R.id.btnAccount1);
		btnAccount2 = (Button) view.findViewById(R.id.btnAccount2);
		
		imgbtnEditAccount1.setOnClickListener(this);
		imgbtnEditAccount2.setOnClickListener(this);
		
		btnAccount1.setOnClickListener(this);
		btnAccount2.setOnClickListener(this);
		
		if (account1 != null)
		{
			btnAccount1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profile_button, 0, 0, 0);
			
			// The display name falls back to the username when the stored name is null or only
			// whitespace; for example, a name of "  " shows the username instead.
			String name = account1.getUsername();
			if (account1.getName() != null && !"".equals(account1.getName().trim()))
			{
				name = account1.getName();
			}
			
			// Html.fromHtml turns the <br> into a line break, so the button shows the name on one
			// line and the car number below it.
			btnAccount1.setText(Html.fromHtml(name + "<br>" + account1.getCarNumber()));
			imgbtnEditAccount1.setVisibility(View.VISIBLE);
		}
		else
		{
			btnAccount1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_profile_button, 0, 0, 0);
			btnAccount1.setText(R.string.addProfile);
			// INVISIBLE hides the edit button while keeping its layout space, unlike GONE.
			imgbtnEditAccount1.setVisibility(View.INVISIBLE);
		}
		
		if (account2 != null)
		{
			btnAccount2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profile_button, 0, 0, 0);
			
			String name = account2.getUsername();
			if (account2.getName() != null && !"".equals(account2.getName().trim()))
			{
				name = account2.getName();
			}
			
			btnAccount2.setText(Html.fromHtml(name + "<br>" + account2.getCarNumber()));
			imgbtnEditAccount2.setVisibility(View.VISIBLE);
		}
		else
		{
			btnAccount2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_profile_button, 0, 0, 0);
			btnAccount2.setText(R.string.addProfile);
			imgbtnEditAccount2.setVisibility(View.INVISIBLE);
		}
	}
	

	/**
	 * Push handling is run again here because earlier attempts from onResume or refresh do nothing
	 * while callback is still null.
	 */
	public void setCallback(ActivityLoginWithAccounts clb)
	{
		this.callback = clb;
		
		Log.d("PM", "setCallback: ");
		
		proccessPushMessage();
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		Log.d("PM", "onResume: ");
		
		proccessPushMessage();
	}
	

	@Override
	public void refresh()
	{
		super.refresh();
		
		Log.d("PM", "refresh: ");
		
		proccessPushMessage();
	}
	
	
	/**
	 * Routes a pending push message with a non-empty receiver. If the receiver matches slot 1's
	 * username, that account is selected; otherwise slot 2 is checked. If neither matches, the
	 * first empty slot is opened for editing with a null account. When both slots are filled and
	 * neither matches, nothing happens.
	 */
	private void proccessPushMessage()
	{
		if (callback != null)
		{
			PushMessageBean msgBean = mModel.getPushMessage();
			
			Log.d("PM", "msgBean: " + msgBean);
			
			if (msgBean != null)
			{
				String toName = msgBean.getEmail();
				Log.d("PM", "msgBean receiver: " + toName);
				
				if (!AppUtils.isEmptyString(toName))
				{
					// Slot 1 is tried first, so if both accounts have the receiver's username,
					// slot 1 is the one selected.
					if (account1 != null && msgBean.isReceiverSameAs(account1.getUsername()))
					{
						if (callback != null)
						{
							Log.d("PM", "1: ");
							
							callback.onAccountSelected(account1, 1, false);
						}
					}
					else if (account2 != null && msgBean.isReceiverSameAs(account2.getUsername()))
					{
						if (callback != null)
						{
							Log.d("PM", "2: ");
							
							callback.onAccountSelected(account2, 2, false);
						}
					}
					else
					{
						if (account1 == null)
						{
							if (callback != null)
							{
								Log.d("PM", "1 e: ");
								
								callback.onEditAccount(account1, 1);
							}
						}
						else if (account2 == null)
						{
							if (callback != null)
							{
								Log.d("PM", "2 e: ");
								
								callback.onEditAccount(account2, 2);
							}
						}
					}
					
					Log.d("PM", "empt");
				}
				
				Log.d("PM", "5");
			}
		}
	}
	

	/**
	 * Edit buttons forward their slot number even when that slot's account is null. Account
	 * buttons select a filled slot or open editing for an empty one. Clicks that arrive before
	 * setCallback are dropped.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == imgbtnEditAccount1)
		{
			if (callback != null)
			{
				callback.onEditAccount(account1, 1);
			}
		}
		else if (v == imgbtnEditAccount2)
		{
			if (callback != null)
			{
				callback.onEditAccount(account2, 2);
			}
		}
		else if (v == btnAccount1)
		{
			if (callback != null)
			{
				if (account1 != null)
				{
					callback.onAccountSelected(account1, 1, false);
				}
				else
				{
					callback.onEditAccount(account1, 1);
				}
			}
		}
		else if (v == btnAccount2)
		{
			if (callback != null)
			{
				if (account2 != null)
				{
					callback.onAccountSelected(account2, 2, false);
				}
				else
				{
					callback.onEditAccount(account2, 2);
				}
				}
		}
	}
	
	
}
