/*
 * A dialog that reports a failed withdraw request, built by WithdrawsFragment with the response
 * code of the failed call. The constructor sizes the panel from the display, clears the header,
 * picks the message text from the response code, and wires the button to dismiss the dialog.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.AbstractSystemEnvWarningDialog;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class WithdrawsErrorDialog extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

	public WithdrawsErrorDialog(Activity activity, IDriverPreferencies preferencies, int responseCode) {
		super(activity, preferencies, R.layout.dialog_header_message_button);

		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// Sizes come from the display: on a 1080 by 1920 screen the panel is 540 wide and at least
		// 960 tall, with 320 margins above and below.
		int w = getDisplayWidth()/2;
		int h = getDisplayHeight()/2;
		int marginTop = getDisplayHeight()/6;

		View dialog = findViewById(R.id.layoutDialog);
		dialog.setMinimumHeight(h);
		dialog.getLayoutParams().width = w;
		// The cast succeeds only when layoutDialog's parent uses LinearLayout.LayoutParams.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)dialog.getLayoutParams();
		params.setMargins(0, marginTop, 0, marginTop);

		TextView txtDialogHeader = (TextView)findViewById(R.id.txtDialogHeaderMessageButtonHeader);
		txtDialogHeader.setText("");

		TextView txtDialogMessage = (TextView)findViewById(R.id.txtDialogHeaderMessageButtonMessage);

		// The generic text covers any code not matched below, including the -1 that
		// WithdrawsFragment passes when the error carried no response code.
		String message = mPreferencies.getString(R.string.withdrawsRequestFailedToCreateTicket);

		// message depends on the HTTP status returned by the cashout service
		if(responseCode == 406) {
			message = mPreferencies.getString(R.string.withdrawsRequestNotEnoughAmount);
		} else if(responseCode == 412) {
			message = mPreferencies.getString(R.string.withdrawsRequestMinBalanceAmount);
		} else if(responseCode == 501) {
			message = mPreferencies.getString(R.string.withdrawsRequestNoPaymentInstance);
		} else if(responseCode == 307) {
			message = mPreferencies.getString(R.string.withdrawsRequestCreateTicket);
		}

		txtDialogMessage.setText(message);

		findViewById(R.id.dialogButton).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the dialog's own button closes it here.
		if(v.getId() == R.id.dialogButton) {
			this.dismiss();
		}
	}
}
