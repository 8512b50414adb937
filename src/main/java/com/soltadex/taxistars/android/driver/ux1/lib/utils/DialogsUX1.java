/*
 * Shows full-screen dialogs for the driver screens through two independent slots: a raw two-button
 * dialog held in lastDialog, and a factory-built dialog held in the dialog field. Each show method
 * first dismisses whatever is still showing in its own slot and then stores the new one, so at
 * most one dialog per slot is tracked at a time. Both slots are static and shared by every
 * instance, while the dialogs themselves are built with the activity context injected into the
 * instance.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogType;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.DialogsFactory;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogBaseCommands;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCommands;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

@Singleton
public class DialogsUX1 implements IDialogCommands
{
	private IDriverPreferencies mPreferencies = null;

	/**
	 * Static and shared, asked for a new dialog on every showDialog call.
	 */
	private static DialogsFactory factory = new DialogsFactory();

	/**
	 * Most recent two-button dialog; set by showDialogTwoButtons and cleared by
	 * dismissTwoButtonDialog.
	 */
	private static Dialog lastDialog;

	/**
	 * Most recent factory dialog, independent of lastDialog, so a two-button dialog and a factory
	 * dialog can be open at the same time.
	 */
	private static IDialogBaseCommands dialog = null;

	private Context mActivityContext = null;

	@Inject
	public DialogsUX1(IDriverPreferencies preferencies, @Named("ACTIVITY_CONTEXT") Context activityContext)
	{
		mPreferencies = preferencies;
		mActivityContext = activityContext;
	}

	/**
	 * Builds the dialog but does not show it; the content view is set first, then the window is
	 * forced to fill the screen in both directions.
	 */
	private Dialog createBaseDialog(int layoutResId)
	{
		Dialog retVal = new Dialog(mActivityContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		retVal.setContentView(layoutResId);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(retVal.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		retVal.getWindow().setAttributes(lp);
		retVal.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);

		return retVal;
	}

	public void showDialogTwoButtons(String header,
									 String message,
									 String button1Name,
									 String button2Name,
									 View.OnClickListener button1ClickListener,
									 View.OnClickListener button2ClickListener)
	{
		Dialog dialog = createBaseDialog(R.layout.ux1_payment_dialog_header_message_two_buttons);
		((TextView) dialog.findViewById(R.id.txtPaymentDialogHeaderMessageTwoButtonsHeader)).setText(header);
		((TextView) dialog.findViewById(R.id.txtPaymentDialogHeaderMessageTwoButtonsMessage)).setText(message);
		((Button) dialog.findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton1)).setText(button1Name);
		((Button) dialog.findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton2)).setText(button2Name);
		// Listeners are passed through unchanged and neither button dismisses on its own, so
		// callers close the dialog from their listeners or through dismissTwoButtonDialog.
		dialog.findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton1).setOnClickListener(button1ClickListener);
		dialog.findViewById(R.id.btnPaymentDialogHeaderMessageTwoButtonsButton2).setOnClickListener(button2ClickListener);

		// A previous two-button dialog still on screen is dismissed before the new one takes its
		// place, so they do not stack.
		if(lastDialog != null && lastDialog.isShowing())
		{
			lastDialog.dismiss();
		}

		lastDialog = dialog;
		lastDialog.show();
	}

	public void dismissTwoButtonDialog()
	{
		if(lastDialog != null)
		{
			lastDialog.dismiss();
		}
		// The slot is cleared even when it was already empty, so the next show starts with no
		// previous dialog.
		lastDialog = null;
	}

	@Override
	public void showDialog(final Context context, final DialogType dialogType, View view, IDialogCallbacks dialogCallbacks)
	{
		if(dialog != null && dialog.isShowing())
		{
			dialog.dismissDialog();
		}

		// The context parameter is not used; the injected activity context goes to the factory. A
		// null result leaves the slot empty and nothing is shown, although any previous dialog has
		// already been dismissed.
		dialog = factory.getDialog(mActivityContext, dialogType, mPreferencies, view, dialogCallbacks);
		if(dialog != null)
		{
			dialog.showDialog();
		}
	}

	@Override
	public void dismissDialog()
	{
		if(dialog != null)
		{
			dialog.dismissDialog();
		}

		dialog = null;
	}

	@Override
	public boolean isShowed()
	{
		boolean retVal = false;

		// A slot that was never filled, or was cleared by dismissDialog, counts as not showing.
		if(dialog == null)
		{
			retVal = false;
		}
		else
		{
			retVal = dialog.isShowing();
		}

		return retVal;
	}
}
