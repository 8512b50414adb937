/*
 * Full-screen warning that mock locations are enabled. The driver can open device settings, and an
 * optional one-minute logout countdown is shown. Showing requires an overload with a finish
 * callback and the model states exempt from the countdown. While counting, a handler ticks each
 * second: it redraws mm:ss and asks the settings observer whether mock locations are still on.
 * Once they are off, the dialog closes without the callback. When time runs out, it shows 00:00,
 * calls the callback and closes.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.SystemSettingsObserver;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.IDriverCommonModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MockLocationEnabledDialog extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

   /**
    * -1 means no countdown is running. Otherwise it holds the millisecond time at which show
    * started it.
    */
   private long turnOOnMockLocationTimestamp = -1;
   private IDriverCommonModel mModel = null;
   private SystemSettingsObserver mSystemSettingsObserver = null;
   private OnSystemEnvDialogTimerFinish mOnSystemEnvDialogTimerFinishCallback = null;

   private TextView mTimeToLogoutTimer = null;
   private View turnedOnMockLocationLogoutTimer = null;

   /**
    * One minute in milliseconds before the finish callback fires.
    */
   private static final int MOCK_LOCATION_ON_LOGOUT_TIME = 60000;

   public MockLocationEnabledDialog(Activity activity, IDriverPreferencies preferencies, SystemSettingsObserver systemSettingsObserver,
         IDriverCommonModel model) {
      // Cancelable is already false from the base constructor.
      super(activity, preferencies, R.layout.system_evn_dialog);
      mSystemSettingsObserver = systemSettingsObserver;
      mModel = model;

      ((TextView) findViewById(R.id.txtSystemEnvDialogMessage)).setText(Html.fromHtml(mPreferencies.getString(R.string.EnabledMockLocationDialogMessage)));
      ((Button) findViewById(R.id.btnSystemEnvDialogAction)).setText(Html.fromHtml(mPreferencies.getString(R.string.OpenDeviceSettings)));

      // This host view is made visible or gone on each show, depending on the current state.
      turnedOnMockLocationLogoutTimer = findViewById(R.id.hostSystemEnvDialogTimer);
      ((TextView) findViewById(R.id.txtSystemEnvDialogTimerLabel))
            .setText(Html.fromHtml(mPreferencies.getString(R.string.TurnedOffGPSDialogLogoutMessage)));
      mTimeToLogoutTimer = (TextView) findViewById(R.id.txtSystemEnvDialogTimer);

      findViewById(R.id.btnSystemEnvDialogAction).setOnClickListener(this);
   }

   public void onClick(View view) {
      if (view.getId() == R.id.btnSystemEnvDialogAction) {
         // A null uri gives a bare settings intent in a new task. Dismissing stops further ticks.
         startActivity(Settings.ACTION_SETTINGS, null);
         dismiss();
      }
   }

   /**
    * Null or empty varargs become an empty set. No state matches it, so the countdown always runs.
    */
   public void show(OnSystemEnvDialogTimerFinish timerFinishCallback, String... states) {
      if (states != null && states.length > 0) {
         show(timerFinishCallback, new HashSet<String>(Arrays.asList(states)));
      }
      else {
         show(timerFinishCallback, new HashSet<String>());
      }
   }

   /**
    * The callback is stored before anything else. The countdown starts only if the model's current
    * state is outside states. A null set hides the timer and resets the timestamp.
    */
   public void show(OnSystemEnvDialogTimerFinish timerFinishCallback, Set<String> states) {
      mOnSystemEnvDialogTimerFinishCallback = timerFinishCallback;
      if (states != null && !states.contains(mModel.getCurrentState())) {
         turnOOnMockLocationTimestamp = System.currentTimeMillis();
         turnedOnMockLocationLogoutTimer.setVisibility(View.VISIBLE);
         // The first refresh is posted one second later, so the timer text is first updated then.
         mTurnedOnMockLocationHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
      }
      else {
         turnedOnMockLocationLogoutTimer.setVisibility(View.GONE);
         turnOOnMockLocationTimestamp = -1;
      }
      super.show();
   }

   public void show() {
      // The plain show is rejected so that every show goes through the timer setup above.
      throw new IllegalStateException("please use show(String... states) OR show(Set<String> states)");
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // The callback is cleared after closing, so it cannot be called again until the next show
      // stores a new one.
      mOnSystemEnvDialogTimerFinishCallback = null;
   }

   private static final long REFRESH_TIMEOUT_MILLIS = 1000;
   private static final int MESSAGE_REFRESH = 1010;
   /**
    * Created with no looper, so it is tied to the thread that constructs the dialog, normally the
    * UI thread.
    */
   private Handler mTurnedOnMockLocationHandler = new Handler() {
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case MESSAGE_REFRESH: {
               // Stops the tick chain once the dialog is closed or no countdown was started.
               if (isShowing() && turnOOnMockLocationTimestamp > -1) {
                  if (mSystemSettingsObserver.isMockLocationEnabled()) {
                     if (mTimeToLogoutTimer != null) {
                        // Example: shown at t, and checked at t + 59,200 ms, this leaves 800 ms,
                        // which becomes 0 s and displays "00:00".
                        long timeToLogout = (turnOOnMockLocationTimestamp + MOCK_LOCATION_ON_LOGOUT_TIME) - System.currentTimeMillis();
                        // Only a negative remainder ends the countdown. At exactly 0 ms, the next
                        // tick does it.
                        if (timeToLogout < 0) {
                           mTimeToLogoutTimer.setText("00:00");
                           if (mOnSystemEnvDialogTimerFinishCallback != null) {
                              mOnSystemEnvDialogTimerFinishCallback.onTimerFinish();
                           }
                           // Closing here also clears the callback, so it fires once.
                           dismiss();
                        }
                        else {
                           timeToLogout = timeToLogout / 1000;
                           mTimeToLogoutTimer.setText(String.format("%02d:%02d", timeToLogout / 60, timeToLogout % 60));
                        }
                     }
                     // Re-posted only while mock locations stay on, even if the timer view is
                     // missing.
                     mTurnedOnMockLocationHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
                  }
                  else {
                     // Mock locations are off again: close without calling the finish callback.
                     dismiss();
                  }
               }
               break;
            }
            default: {
               super.handleMessage(msg);
            }
         }
      }
   };
}
