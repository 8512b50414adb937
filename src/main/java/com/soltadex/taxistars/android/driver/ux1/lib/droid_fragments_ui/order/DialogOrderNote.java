/*
 * Builds a dialog from DialogBase with a fixed header, the order note as its message, and a button
 * that dismisses it. Touching outside also cancels it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogBase;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DialogOrderNote extends DialogBase {

	private TextView message = null;
	private TextView header = null;
	private IDriverPreferencies mPreferencies = null;
	private String mNote = null;

	@Inject
	public DialogOrderNote(Context context,
			IDriverPreferencies mPreferencies, View anchor, IDialogCallbacks callback, String aNote ) {
		super(context, R.layout.ux1_dialog_header_message_button,anchor , callback);
		
		this.mNote = aNote;
		this.mPreferencies = mPreferencies;
		// Views are looked up on the dialog the base constructor built from the given layout, so
		// the super call must come first.
		this.message = (TextView) this.dialog.findViewById(R.id.txtDialogHeaderMessageButtonMessage);
		this.header = (TextView) this.dialog.findViewById(R.id.txtDialogHeaderMessageButtonHeader);
				
		Button btnDismiss = (Button) this.dialog.findViewById(R.id.dialogButton);
		btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});

		
		// Only the header is filled here. The note text is set when the dialog is shown.
		this.header.setText( mPreferencies.getString(R.string.headerOrderNote) );
		
		this.dialog.setCancelable(true);
		this.dialog.setCanceledOnTouchOutside(true);
	}
	
	// Closes right away when there is no note to show.
	@Override
	public void showDialog() {
		super.showDialog();
		// The dialog is shown before this check, so an empty note briefly opens and then closes. A
		// note of only whitespace counts as empty.
		if( mNote == null || "".equals(mNote.trim()) ) {
			dismissDialog();
		}
		else {
			message.setText(mNote);
		}
	}
	

}
