/*
 * Tells the driver that the order was cancelled, showing only a message from preferences while the
 * header is hidden. Its button reports attachedTo to the callbacks and closes the dialog. The
 * dialog object acts as the click listener.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogOrderCancelByClient extends DialogBase implements View.OnClickListener {
	
	private TextView message						= null;
	private TextView header							= null;
	private IDriverPreferencies mPreferencies		= null;
	
	@Inject
	public DialogOrderCancelByClient(Context context, IDriverPreferencies preferencies, View attachedTo, IDialogCallbacks callbacks) {
		
		super(context, R.layout.ux1_dialog_header_message_button, attachedTo, callbacks);
		
		mPreferencies = preferencies;
		message = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		header = (TextView)dialog.findViewById(R.id.txtDialogHeaderMessageButtonHeader);
		
		// The button is registered without a cast to Button, since only a click listener is
		// needed.
		dialog.findViewById(R.id.dialogButton).setOnClickListener(this);
		
		// Setting the header to GONE removes it from the layout, so the message stands alone.
		header.setText("");
		header.setVisibility(View.GONE);
		message.setText(mPreferencies.getString(R.string.orderCancelByCustomerTextViewHeaderLabel));
		
	}

	@Override
	public void onClick(View v) {
		
		// The id check limits the close action to dialogButton.
		if (v.getId() == R.id.dialogButton) {
			
			if(callbacks != null)
				callbacks.dismissed(attachedTo);
			
			dismissDialog();
			
		}
		
	}

}
