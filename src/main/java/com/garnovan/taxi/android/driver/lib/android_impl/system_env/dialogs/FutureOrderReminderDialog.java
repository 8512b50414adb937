package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

/**
 * Reminds the driver of a future order, showing the customer, streets, formatted time and note.
 */
public class FutureOrderReminderDialog extends AbstractSystemEnvWarningDialog {

   /**
    * paramInt is a long. It is boxed and formatted by FormatHelper.formatDateTime.
    */
   public FutureOrderReminderDialog(Activity paramActivity, IDriverPreferencies preferencies, String paramCustomerName, String paramStreets, long paramInt,
         String paramNote) {
      super(paramActivity, preferencies, R.layout.dialog_header_message_button);
      // A missing note is shown as "-" so the message never reads "null".
      if (paramNote == null) {
         paramNote = "-";
      }
      Resources localResources = TaxiDriverApplication.getInstance().getResources();
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setText(localResources.getString(R.string.messageTo, new Object[] { paramCustomerName }));
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(localResources.getString(R.string.futureOrderReminderMessage, new Object[] { paramStreets, FormatHelper.formatDateTime(Long.valueOf(paramInt)), paramNote }));
      findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {
         public void onClick(View paramAnonymousView) {
            dismiss();
         }
      });
   }
}
