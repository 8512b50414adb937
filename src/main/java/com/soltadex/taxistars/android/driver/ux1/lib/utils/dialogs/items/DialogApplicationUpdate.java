/*
 * Full-screen notice asking the driver to update the app. Its header and message come from
 * preferences by resource id. Its single button tries to open the store listing for the running
 * package and then closes the dialog.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogApplicationUpdate extends DialogBase {
	
	private TextView message						= null;
	private TextView header							= null;
	private IDriverPreferencies mPreferencies		= null;
	
	@Inject
	public DialogApplicationUpdate(Context context, IDriverPreferencies preferencies, View attachedTo, IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		header = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonHeader);
		
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogButton);
		
		acceptButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Open the app's store page; ignore if no store is installed
				try{
					// Only ActivityNotFoundException is caught, which is the case where no
					// installed app handles market: URIs; the dialog still closes.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The package name is read at run time, so the link follows whichever package
					// is running this code.
					intent.setData(Uri.parse("market://details?id=" + DialogApplicationUpdate.this.context.getPackageName()));
					DialogApplicationUpdate.this.context.startActivity(intent);
				}catch(ActivityNotFoundException anfe){
				}
				
				// This runs whether or not the store opened; the factory gives this dialog null
				// callbacks.
				dismissDialog();
				
			}
		});
		
		// preferencies must be non-null here, because both texts are looked up through it.
		header.setText(mPreferencies.getString(R.string.applicationUpdateHeader));
		message.setText(mPreferencies.getString(R.string.applicationUpdateMessage));
		
	}

}
