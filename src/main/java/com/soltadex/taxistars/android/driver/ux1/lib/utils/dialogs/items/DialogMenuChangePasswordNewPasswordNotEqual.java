/*
 * Shows the message for a new password and confirmation that do not match, using the shared
 * header, message and button layout. The button closes the dialog and notifies any callbacks.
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

public class DialogMenuChangePasswordNewPasswordNotEqual extends DialogBase {

	private TextView message						= null;
	private IDriverPreferencies mPreferencies		= null;
	
	public DialogMenuChangePasswordNewPasswordNotEqual(Context context, IDriverPreferencies preferencies, View attachedTo, 
			IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal runs through DialogBase, so callbacks get attachedTo once the window
				// is closed.
				dismissDialog();
			}
		});
		
		// Only the message text changes; the header keeps the layout's own content.
		message.setText(mPreferencies.getString(R.string.menuProfileChangePasswordDialogNewPasswordNotEqual));
		
	}

}
