/*
 * Tells the driver the app does not work with the current operator. The header is hidden and the
 * message comes from preferences, and the single button only closes the dialog. The content box is
 * sized from the base class's recorded display size.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class ApplicationOperatorNotSupportedDialog extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

   public ApplicationOperatorNotSupportedDialog(Activity activity, IDriverPreferencies preferencies) {
      super(activity, preferencies, R.layout.dialog_header_message_button);
      // Example: on a 1080×1920 display the box is 540 wide and at least 960 tall, with 320 above
      // and below.
      int _layoutDialogWidth = getDisplayWidth() / 2;
      int _layoutDialogHeight = getDisplayHeight() / 2;
      int _layoutDialogMargin = getDisplayHeight() / 6;

      View layoutDialog = findViewById(R.id.layoutDialog);
      layoutDialog.setMinimumHeight(_layoutDialogHeight);
      layoutDialog.getLayoutParams().width = _layoutDialogWidth;
      // This cast requires the layoutDialog parent to be a LinearLayout, otherwise it throws
      // ClassCastException.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDialog.getLayoutParams();
      layoutParams.setMargins(0, _layoutDialogMargin, 0, _layoutDialogMargin);

      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setVisibility(View.GONE);
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(mPreferencies.getString(R.string.labelAppNotWorkingWithCurrentOperator));
      // The dialog is not cancelable, so this button is the only way to close it.
      findViewById(R.id.dialogButton).setOnClickListener(this);
   }

   public void onClick(View view) {
      if (view.getId() == R.id.dialogButton) {
         dismiss();
      }
   }
}
