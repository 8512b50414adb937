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
 * Reminds the driver of a future order, addressed to the driver, showing the order, its formatted time and start address.
 */
public class FutureOrderReminderDialog extends AbstractSystemEnvWarningDialog {

   /**
    * startTime is a long. It is boxed and formatted by FormatHelper.formatDateTime.
    */
   public FutureOrderReminderDialog(Activity activity, IDriverPreferencies preferencies, String driverPersonalID, String orderID, long startTime,
         String startAddress) {
      super(activity, preferencies, R.layout.dialog_header_message_button);
      // A missing start address is shown as "-" so the message never reads "null".
      if (startAddress == null) {
         startAddress = "-";
      }
      Resources resources = TaxiDriverApplication.getInstance().getResources();
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setText(resources.getString(R.string.messageTo, new Object[] { driverPersonalID }));
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(resources.getString(R.string.futureOrderReminderMessage, new Object[] { orderID, FormatHelper.formatDateTime(Long.valueOf(startTime)), startAddress }));
      findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            dismiss();
         }
      });
   }
}
