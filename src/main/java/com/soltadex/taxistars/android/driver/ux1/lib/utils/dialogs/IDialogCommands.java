/*
 * Declares showing a dialog of a given DialogType for a view, dismissing it, and asking whether
 * one is shown.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs;

import android.content.Context;
import android.view.View;

public interface IDialogCommands {

	public void showDialog(Context context, DialogType dialogType, View attachedTo, IDialogCallbacks callbacks);
	public void dismissDialog();
	public boolean isShowed();
	
}
