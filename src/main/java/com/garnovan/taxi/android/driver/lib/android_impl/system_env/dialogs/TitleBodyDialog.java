/*
 * A generic dialog showing a caller-supplied title, with an icon to its left, and a message. The
 * single button closes it. A null title or message is shown as empty text.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class TitleBodyDialog extends AbstractSystemEnvWarningDialog {

   public TitleBodyDialog(Activity activity, IDriverPreferencies preferencies, String title, String message) {
      super(activity, preferencies, R.layout.dialog_header_message_button);
      Resources resources = TaxiDriverApplication.getInstance().getResources();
      // The icon is loaded from the application's resources, independent of the passed activity.
      Drawable icon = resources.getDrawable(R.drawable.system_dialog_icon);
      TextView txtHeader = (TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader);
      // 10 is in pixels, the gap between the icon and the header text.
      txtHeader.setCompoundDrawablePadding(10);
      // Intrinsic bounds place the icon at its natural size on the left side only.
      txtHeader.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
      // A null title becomes empty text instead of being passed to setText.
      txtHeader.setText(title == null ? "" : title);
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(message == null ? "" : message);
      // The dialog cannot be cancelled, so this button is the only way to close it.
      findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {

         public void onClick(View view) {
            dismiss();
         }
      });
   }
}
