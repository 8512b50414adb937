/*
 * Shows the message for an empty new-password confirmation in the shared header, message and
 * button layout. The button simply closes the dialog, which also notifies any callbacks.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogMenuChangePasswordNewPasswordConfirmEmpty extends DialogBase {

	private TextView message						= null;
	private IDriverPreferencies mPreferencies		= null;
	
	public DialogMenuChangePasswordNewPasswordConfirmEmpty(Context context, IDriverPreferencies preferencies, View attachedTo, 
			IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This goes through DialogBase.dismissDialog, so callbacks receive attachedTo
				// after the window closes.
				dismissDialog();
			}
		});
		
		// The header view is left as the layout defines it.
		message.setText(mPreferencies.getString(R.string.menuProfileChangePasswordDialogNewPasswordConfirmEmpty));
		
	}

}
