/*
 * Shows a full-screen one-button dialog with a fixed header and a message rendered as HTML with
 * tappable links. Callers must use show(message) or show(message, listener); plain show() throws,
 * and both overloads do nothing for a null or blank message. The confirm button runs the stored
 * listener if one was given, or else dismisses the dialog.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;

public class SystemMessageDialog extends Dialog implements View.OnClickListener{
	
	private Button btnSystemDialogConfirm = null;
	
	private TextView txtSystemDialogMessage = null;
	
	private TextView txtSystemDialogHeader = null;
	
	private View.OnClickListener listener = null;
	 
	@Inject 
	public SystemMessageDialog(@Named("ACTIVITY_CONTEXT") Context context) {
		 super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		 this.setContentView(R.layout.system_dialog_message_one_button);
		 // Copies the current window attributes so only width and height change to fill the
		 // screen.
		 WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		 lp.copyFrom(getWindow().getAttributes());
		 lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		 lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		 this.getWindow().setAttributes(lp);
		 this.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
		 btnSystemDialogConfirm =(Button)findViewById(R.id.btnSystemDialogConfirm);
		 txtSystemDialogMessage =(TextView)findViewById(R.id.txtSystemDialogMessage);
		 txtSystemDialogHeader =(TextView)findViewById(R.id.txtSystemDialogHeader);
		 btnSystemDialogConfirm.setOnClickListener(this);
		 // Lets links inside the HTML message respond to taps.
		 txtSystemDialogMessage.setMovementMethod(new LinkMovementMethod());
 }
	

	public void show (String message, View.OnClickListener listener){
		if(message != null && !"".equals(message.trim())){
			// A stored listener replaces dismissal on confirm, so that listener must dismiss the
			// dialog itself if it should close.
			this.listener = listener;
			btnSystemDialogConfirm.setText(TaxiDriverApplication.getInstance().getString(R.string.menuManualOrderOKButton));
			txtSystemDialogHeader.setText(TaxiDriverApplication.getInstance().getString(R.string.systemDialogHeader));
			// Newlines become <br> because Html.fromHtml folds raw line breaks into spaces; "a\nb"
			// shows on two lines.
			txtSystemDialogMessage.setText(Html.fromHtml(message.replace("\n", "<br>")));
			super.show();
		}
	}	 
	
	public void show(String message){
		// Leaves listener unchanged, so one set by an earlier show(message, listener) still
		// handles confirm.
		if(message != null && !"".equals(message.trim())){
			btnSystemDialogConfirm.setText(TaxiDriverApplication.getInstance().getString(R.string.menuManualOrderOKButton));
			txtSystemDialogHeader.setText(TaxiDriverApplication.getInstance().getString(R.string.systemDialogHeader));
			txtSystemDialogMessage.setText(Html.fromHtml(message.replace("\n", "<br>")));
			super.show();
		}
	}
	
	@Override
	public void show() {
		// Blocks the no-argument show so the dialog never appears without message text.
		throw new IllegalStateException("Please use show(String message)");
	}
	
	@Override
	public void onClick(View v) {
		
		if(v == btnSystemDialogConfirm){
			if(listener != null ){
				listener.onClick(v);
			}else{
				dismiss();
			}
		}	
	}
}
