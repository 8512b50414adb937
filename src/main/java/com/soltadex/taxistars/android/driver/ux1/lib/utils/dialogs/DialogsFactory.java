/*
 * Builds the concrete dialog for a DialogType from the shared context, preferences, view and
 * callbacks. The dialog is only constructed here, so the caller must still call showDialog on the
 * result. Every case except the application update passes the same four arguments straight
 * through.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs;

import android.content.Context;
import android.view.View;

import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogApplicationUpdate;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordError;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordNewPasswordConfirmEmpty;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordNewPasswordEmpty;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordNewPasswordNotEqual;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordSuccesfull;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogMenuChangePasswordWrongPassword;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items.DialogOrderCancelByClient;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogsFactory {
	
	/**
	 * Obtain dialog from factory
	 * */
	public IDialogBaseCommands getDialog(Context context, 
			DialogType dialogType, 
			IDriverPreferencies preferencies, 
			View attachedTo, 
			IDialogCallbacks callbacks){
		
		// This stays null when no case matches, so a DialogType without a case below yields a null
		// result that the caller must check.
		IDialogBaseCommands dialog = null;
		
		// A null dialogType makes this switch throw NullPointerException before any dialog is
		// built.
		switch(dialogType){
			
			case MENU_PROFILE_CHANGE_PASSWORD_SUCCESFULL:
				dialog = new DialogMenuChangePasswordSuccesfull(context, preferencies, attachedTo, callbacks);
			break;
			
			case MENU_PROFILE_CHANGE_PASSWORD_ERROR:
				dialog = new DialogMenuChangePasswordError(context, preferencies, attachedTo, callbacks);
			break;
			
			case MENU_PROFILE_CHANGE_PASSWORD_WRONG_PASSWORD:
				dialog = new DialogMenuChangePasswordWrongPassword(context, preferencies, attachedTo, callbacks);
			break;
			
			case MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_CONFIRM_EMPTY:
				dialog = new DialogMenuChangePasswordNewPasswordConfirmEmpty(context, preferencies, attachedTo, callbacks);
			break;
			
			case MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_EMPTY:
				dialog = new DialogMenuChangePasswordNewPasswordEmpty(context, preferencies, attachedTo, callbacks);
			break;
			
			case MENU_PROFILE_CHANGE_PASSWORD_NEW_PASSWORD_NOT_EQUAL:
				dialog = new DialogMenuChangePasswordNewPasswordNotEqual(context, preferencies, attachedTo, callbacks);
			break;
			
			case APPLICATION_UPDATE:
				// attachedTo and callbacks are deliberately replaced by null, so closing this
				// dialog notifies nothing even when the caller supplied callbacks.
				dialog = new DialogApplicationUpdate(context, preferencies, null, null);
			break;
			
			case ORDER_CANCEL_BY_CLIENT:
				dialog = new DialogOrderCancelByClient(context, preferencies, attachedTo, callbacks);
			break;
		
		}
		
		return dialog;
		
	}
	
}
