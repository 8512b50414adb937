/*
 * Asks the driver to update the app. It shows a header and message from preferences, and its
 * button opens the store page for this package before closing. The content box is sized like the
 * other header-message-button dialogs, from the base class's display size.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class ApplicationUpdateDialog extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

   public ApplicationUpdateDialog(Activity activity, IDriverPreferencies preferencies) {
      super(activity, preferencies, R.layout.dialog_header_message_button);
      // Half the display width, a minimum of half its height, and vertical margins of one sixth of
      // the height. For example, 720×1280 gives 360, 640 and about 213.
      int layoutDialogWidth = getDisplayWidth() / 2;
      int layoutDialogHeight = getDisplayHeight() / 2;
      int layoutDialogMargin = getDisplayHeight() / 6;

      View layoutDialog = findViewById(R.id.layoutDialog);
      layoutDialog.setMinimumHeight(layoutDialogHeight);
      layoutDialog.getLayoutParams().width = layoutDialogWidth;
      // Setting margins on the same params object mutates them in place. This requires a
      // LinearLayout parent.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDialog.getLayoutParams();
      layoutParams.setMargins(0, layoutDialogMargin, 0, layoutDialogMargin);

      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setText(mPreferencies.getString(R.string.applicationUpdateHeader));
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(mPreferencies.getString(R.string.applicationUpdateMessage));
      findViewById(R.id.dialogButton).setOnClickListener(this);
   }

   /**
    * Opens the store page, then closes. If no app can handle the link, the dialog still closes.
    */
   public void onClick(View view) {
      if (view.getId() == R.id.dialogButton) {
         try {
            // A non-null uri makes the base set the store details link as data. The launch uses
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity("android.intent.action.VIEW", Uri.parse("market://details?id=" + mActivity.getPackageName()));
         } catch (ActivityNotFoundException e) {
            // No app can open the store link.
         }
         dismiss();
      }
   }
}
