package com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs;

/**
 * Commands for a single dialog instance that has already been built.
 */
public interface IDialogBaseCommands {

	/**
	 * Show dialog
	 * */
	public void showDialog();
	
	/**
	 * Hide dialog
	 * */
	public void dismissDialog();
	
	/**
	 * Is showing
	 * */
	public boolean isShowing();
	
	/**
	 * Obtain dialog instance
	 * */
	public IDialogBaseCommands getDialog();
	
}
