/*
 * Shared base for full-screen modal dialogs. The constructor builds an Android Dialog from a
 * layout resource, stretches its window to fill the screen, paints the background colour and
 * blocks the back key. Subclasses look up their views through the protected dialog field and wire
 * their buttons to dismissDialog. dismissDialog closes the window and then hands the attachedTo
 * view to the optional callbacks.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public abstract class DialogBase implements IDialogBaseCommands {
	
	protected Dialog dialog										= null;
	protected Context context									= null;
	/**
	 * This is never used for display here; it is only passed back unchanged to
	 * callbacks.dismissed.
	 */
	protected View attachedTo									= null;
	protected IDialogCallbacks callbacks						= null;
	
	public DialogBase(Context context, int layout, View attachedTo, IDialogCallbacks callbacks){
		
		this.context				= context;
		this.attachedTo				= attachedTo;
		this.callbacks				= callbacks;
		
		dialog = new Dialog(this.context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first means only width and height change and
        // every other window setting is kept.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;	
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
		
        // Swallow the back key so the dialog can only be closed by its buttons
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			    if (keyCode == KeyEvent.KEYCODE_BACK) {
			        return true;
			    }
			    return false;
			}
		});
        		
	}
	
	/**
	 * Show dialog
	 * */
	@Override
	public void showDialog(){
		dialog.show();
	}
	
	/**
	 * Hide dialog
	 * */
	@Override	
	public void dismissDialog(){
		
		dialog.dismiss();
		
		// Callbacks are optional, so with null the dialog closes without notifying anyone.
		if(callbacks != null)
			callbacks.dismissed(attachedTo);
		
	}

	/**
	 * Is showing
	 * */
	@Override
	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * Obtain instance of dialog
	 * */
	@Override
	public IDialogBaseCommands getDialog() {
		return this;
	}
	
}
