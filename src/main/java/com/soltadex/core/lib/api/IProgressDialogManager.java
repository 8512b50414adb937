/*
 * Declares showing a progress dialog by int type, optionally with a message, and dismissing it.
 */
package com.soltadex.core.lib.api;

public interface IProgressDialogManager {
	
	public static final int COMMUNICATION_PROGRESS_DIALOG_MESSAGE_DEFAULT = 1;
	
	public void showProgress(int progressType);

	public void showProgress(String allowHide, String message, int progressType);

	public void dismissProgress();

}
