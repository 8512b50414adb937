/*
 * Shows the wrong-current-password message in the shared header, message and button layout. The
 * button closes the dialog and notifies any callbacks with attachedTo.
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

public class DialogMenuChangePasswordWrongPassword extends DialogBase {

	private IDriverPreferencies mPreferencies		= null;
	private TextView message						= null;
	
	public DialogMenuChangePasswordWrongPassword(Context context, IDriverPreferencies preferencies, View attachedTo, 
			IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing goes through DialogBase.dismissDialog, which dismisses the window before
				// calling callbacks.
				dismissDialog();
			}
		});
		
		// The preferences lookup requires preferencies to be non-null.
		message.setText(mPreferencies.getString(R.string.menuProfileChangePasswordDialogWrongPassword));
		
	}

}
