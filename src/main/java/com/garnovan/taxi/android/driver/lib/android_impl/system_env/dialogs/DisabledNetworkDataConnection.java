/*
 * Warns that there is no network data connection. Its button opens the device's general settings
 * screen and closes the dialog. The message and button texts are reloaded from preferences on
 * every show, not at construction.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class DisabledNetworkDataConnection extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

   private TextView txtSystemEnvDialogMessage = null;
   private Button btnSystemEnvDialogAction = null;

   public DisabledNetworkDataConnection(Activity activity, IDriverPreferencies preferencies) {
      super(activity, preferencies, R.layout.system_evn_network_data_connection_dialog);
      // The views are kept in fields because show sets their text each time it is called.
      txtSystemEnvDialogMessage = (TextView)findViewById(R.id.txtSystemEnvDialogMessage);
      btnSystemEnvDialogAction = (Button)findViewById(R.id.btnSystemEnvDialogAction);
      btnSystemEnvDialogAction.setOnClickListener(this);
   }

   public void show() {
      // The text is fetched here, so each show reflects the current preference strings.
      txtSystemEnvDialogMessage.setText(mPreferencies.getString(R.string.dialogSystemNoNetworkMessage));
      btnSystemEnvDialogAction.setText(mPreferencies.getString(R.string.OpenDeviceSettings));
      super.show();
   }

   public void onClick(View view) {
      // The view is compared against the button's own id rather than a resource constant.
      if (view.getId() == btnSystemEnvDialogAction.getId()) {
         // A null uri launches the settings screen with no data.
         startActivity(Settings.ACTION_SETTINGS, null);
         dismiss();
      }
   }
}
