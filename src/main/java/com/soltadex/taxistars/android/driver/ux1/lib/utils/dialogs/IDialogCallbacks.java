/*
 * Receives the attachedTo view when a DialogBase dialog is dismissed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs;

import android.view.View;

public interface IDialogCallbacks {

	/**
	 * Dialog dismissed
	 * */
	public void dismissed(View attachedTo);
	
}
