package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

/**
 * Tells the driver that a customer canceled a future order. Only the button closes it.
 */
public class FutureOrderCanceledByCustomerDialog extends AbstractSystemEnvWarningDialog {

   public FutureOrderCanceledByCustomerDialog(Activity paramActivity, IDriverPreferencies preferencies, String paramCustomerName, String paramStreets, String paramNote) {
      super(paramActivity, preferencies, R.layout.dialog_header_message_button);
      // A missing note is shown as "-" so the message never reads "null".
      if (paramNote == null) {
         paramNote = "-";
      }
      // Texts come from the application resources, not from mPreferencies.
      Resources localResources = TaxiDriverApplication.getInstance().getResources();
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonHeader)).setText(localResources.getString(R.string.messageTo, new Object[] { paramCustomerName }));
      ((TextView) findViewById(R.id.txtDialogHeaderMessageButtonMessage)).setText(localResources.getString(R.string.futureOrderCancelledByCustomerMessage, new Object[] { paramStreets, paramNote }));
      findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {
         public void onClick(View paramAnonymousView) {
            dismiss();
         }
      });
   }
}
