/*
 * A message addressed to the driver saying the customer cancelled a future order. The header is
 * formatted with the driver's personal ID, and the body with the order ID and start address.
 * Strings are read from the application's resources rather than from preferences, and the one
 * button just closes the dialog.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class FutureOrderCanceledByCustomerDialog extends AbstractSystemEnvWarningDialog {

   public FutureOrderCanceledByCustomerDialog(Activity activity, IDriverPreferencies preferencies, String driverPersonalID, String orderID, String startAddress) {
      super(activity, preferencies, R.layout.dialog_header_message_button);
      // A missing start address is shown as "-" so the message never reads "null".
      if (startAddress == null) {
         startAddress = "-";
      }
      // Taking the application instance's resources means the format strings do not depend on the
      // passed activity.
      Resources resources = TaxiDriverApplication.getInstance().getResources();
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setText(resources.getString(R.string.messageTo, new Object[] { driverPersonalID }));
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(resources.getString(R.string.futureOrderCancelledByCustomerMessage, new Object[] { orderID, startAddress }));
      // The dialog is not cancelable, so closing depends on this listener.
      findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            dismiss();
         }
      });
   }
}
