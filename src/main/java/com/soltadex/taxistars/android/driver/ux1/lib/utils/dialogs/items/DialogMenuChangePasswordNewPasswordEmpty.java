/*
 * Shows the message for an empty new password in the shared header, message and button layout. The
 * dialog object acts as its own click listener.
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

public class DialogMenuChangePasswordNewPasswordEmpty extends DialogBase implements View.OnClickListener {

	private IDriverPreferencies mPreferencies		= null;
	private TextView message						= null;
	
	public DialogMenuChangePasswordNewPasswordEmpty(Context context, IDriverPreferencies preferencies, View attachedTo, 
			IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		acceptButton.setOnClickListener(this);
		
		// Only the message is set, and preferencies must be non-null for the lookup.
		message.setText(mPreferencies.getString(R.string.menuProfileChangePasswordDialogNewPasswordEmpty));
		
	}

	@Override
	public void onClick(View v) {
		
		// The id check means only dialogButton closes the dialog if this listener is attached to
		// other views.
		if (v.getId() == R.id.dialogButton) {
			
			dismissDialog();
			
		}
		
	}

}
