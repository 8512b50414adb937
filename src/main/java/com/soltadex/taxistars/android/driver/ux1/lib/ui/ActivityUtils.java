/*
 * Static UI helpers: a minutes:seconds formatter, and full-screen error dialogs built from one
 * shared setup routine with an extra sizing pass on tablets.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class ActivityUtils
{
	public static String formatCountdown(long time)
	{
		// The remainder and quotient by 60 give the two fields, and seconds under 10 get a leading
		// zero, so 125 becomes "2:05" and 130 becomes "2:10".
		long seconds = time % 60;
		return time / 60 + (seconds > 9 ? ":" : ":0") + seconds;
	}

	private static Dialog createDialog(final Context activity, int layoutId)
	{
		// Uses a full-screen, no-title theme, then stretches the window attributes to match the
		// parent on both axes and applies the shared dialog background color.
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutId);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);
		// On tablets the context must be an Activity, or the cast throws, and the layout must
		// contain a LinearLayout with id layoutDialog. On a 1280x800 display the box gets width
		// 640, minimum height 400, and top and bottom margins of 133.
		if (activity.getResources().getBoolean(R.bool.is_tablet))
		{
			final Activity host = ((Activity) activity);
			final int w = (host.getWindowManager().getDefaultDisplay().getWidth() / 2);
			final int h = (host.getWindowManager().getDefaultDisplay().getHeight() / 2);
			final int m = ((host.getWindowManager().getDefaultDisplay().getHeight()) / 6);
			LinearLayout layout = ((LinearLayout) dialog.findViewById(R.id.layoutDialog));
			layout.setMinimumHeight(h);
			layout.getLayoutParams().width = w;
			((LinearLayout.LayoutParams) layout.getLayoutParams()).setMargins(0, m, 0, m);
		}
		return dialog;
	}

	/**
	 * Shows default error layout with given message.
	 * 
	 * @param message
	 *            text to show
	 * @param activity
	 *            where this method was called
	 * @return holder of shown dialog
	 */
	public static Dialog showErrorBox(String message, final Context activity)
	{
		final Dialog dialog = createDialog(activity, R.layout.dialog_error);
		TextView txt = (TextView) dialog.findViewById(R.id.dialogTextBox);
		txt.setText(message);

		Button btnOk = (Button) dialog.findViewById(R.id.dialogButton);
		// The OK button only dismisses the dialog, and the dialog is already shown when it is
		// returned.
		btnOk.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}

	public static Dialog showPosPaymentErrorBox(String message, final Context activity)
	{
		// Same flow as showErrorBox but with the pos_dialog_error layout. That layout must also
		// hold dialogTextBox and dialogButton, or findViewById returns null and the next call
		// throws.
		final Dialog dialog = createDialog(activity, R.layout.pos_dialog_error);
		TextView txt = (TextView) dialog.findViewById(R.id.dialogTextBox);
		txt.setText(message);

		Button btnOk = (Button) dialog.findViewById(R.id.dialogButton);
		btnOk.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
		return dialog;
	}
}
