/*
 * Confirms a successful password change with the shared header, message and button layout. The
 * button closes the dialog. A dismiss listener then restarts the whole application, so dismissal
 * ends the current session rather than returning the driver to the previous screen.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogMenuChangePasswordSuccesfull extends DialogBase {
	
	private IDriverPreferencies mPreferencies		= null;
	private TextView message						= null;
	
	public DialogMenuChangePasswordSuccesfull(Context context, IDriverPreferencies preferencies, View attachedTo, 
			IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the back key swallowed by DialogBase, this button is the user's way to
				// close the dialog and so to trigger the restart.
				dismissDialog();
			}
		});
		
		message.setText(mPreferencies.getString(R.string.menuProfileChangePasswordDialogSuccesfull));
		
		// Restart the application once the password has been changed
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// This listener fires on any dismissal of the window, including a programmatic
				// dismissDialog, not only on a button press.
				TaxiDriverApplication.getDriverAppInstance().restartApplication();
			}
		});
		
	}

}
