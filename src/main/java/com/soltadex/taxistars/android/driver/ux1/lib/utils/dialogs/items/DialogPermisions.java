/*
 * Full-screen permissions notice built from its own layout, which differs from the other dialogs.
 * No text is set here, so all wording comes from the layout. The single button closes the dialog
 * and notifies any callbacks.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;

public class DialogPermisions extends DialogBase {
	
	@SuppressWarnings("unused")
	private TextView message										= null;
	private TextView header											= null;
	
	@Inject
	public DialogPermisions(Context context, View attachedTo, IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_permisions_button, attachedTo, callbacks);
		
		message = (TextView)dialog.findViewById(R.id.permisionsDialogText);
		header = (TextView)dialog.findViewById(R.id.permisionsDialogHeader);
		
		// The button id belongs to the permissions layout, not the shared dialogButton id.
		Button acceptButton = (Button)dialog.findViewById(R.id.dialogPermisionsButton);
		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		
	}

}
