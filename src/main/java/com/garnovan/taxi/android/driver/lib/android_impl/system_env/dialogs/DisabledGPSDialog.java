/*
 * Full-screen warning that GPS is off. The driver can open location settings, and an optional
 * one-minute logout countdown is shown. The caller must use a show overload that takes a finish
 * callback and the model states in which no countdown runs. While it counts, a handler ticks every
 * second: it redraws the remaining mm:ss and re-checks GPS through the settings observer. If GPS
 * comes back on, the dialog closes without the callback. If time runs out, it shows 00:00, calls
 * the callback and closes.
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

public class DisabledGPSDialog extends AbstractSystemEnvWarningDialog implements View.OnClickListener {

   private IDriverCommonModel mModel = null;

   /**
    * -1 means no countdown. Otherwise it holds the time show was called, in milliseconds.
    */
   private long turnOffGpsTimestamp = -1;
   private SystemSettingsObserver mSystemSettingsObserver = null;
   private OnSystemEnvDialogTimerFinish mOnSystemEnvDialogTimerFinishCallback = null;

   private TextView mTimeToLogoutTimer = null;
   private View turnedOffGpsLogoutTimer = null;

   /**
    * One minute, in milliseconds.
    */
   private static final int GPS_OFF_LOGOUT_TIME = 60000;

   public DisabledGPSDialog(Activity activity, IDriverPreferencies preferencies, SystemSettingsObserver systemSettingsObserver, IDriverCommonModel model) {
      super(activity, preferencies, R.layout.system_evn_dialog);
      setCancelable(false);
      // Touches outside the content do not close it either.
      setCanceledOnTouchOutside(false);
      mSystemSettingsObserver = systemSettingsObserver;
      mModel = model;

      turnedOffGpsLogoutTimer = findViewById(R.id.hostSystemEnvDialogTimer);
      ((TextView) findViewById(R.id.txtSystemEnvDialogMessage)).setText(Html.fromHtml(mPreferencies.getString(R.string.TurnedOffGPSDialogMessage)));
      ((TextView) findViewById(R.id.txtSystemEnvDialogTimerLabel)).setText(Html.fromHtml(mPreferencies.getString(R.string.TurnedOffGPSDialogLogoutMessage)));
      mTimeToLogoutTimer = (TextView) findViewById(R.id.txtSystemEnvDialogTimer);
      ((Button) findViewById(R.id.btnSystemEnvDialogAction)).setText(Html.fromHtml(mPreferencies.getString(R.string.TurnedOffGPSDialogGPSSettingsButton)));
      findViewById(R.id.btnSystemEnvDialogAction).setOnClickListener(this);
   }

   public void onClick(View view) {
      if (view.getId() == R.id.btnSystemEnvDialogAction) {
         // A null uri opens the location settings screen with no data. Dismissing ends the ticks,
         // because the handler checks isShowing.
         startActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS, null);
         dismiss();
      }
   }

   /**
    * Null or empty varargs become an empty set. That set never contains the current state, so the
    * countdown always starts.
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
    * The countdown runs only when the model's current state is not in states. A null set hides the
    * timer.
    */
   public void show(OnSystemEnvDialogTimerFinish timerFinishCallback, Set<String> states) {
      mOnSystemEnvDialogTimerFinishCallback = timerFinishCallback;
      if (states != null && !states.contains(mModel.getCurrentState())) {
         turnOffGpsTimestamp = System.currentTimeMillis();
         turnedOffGpsLogoutTimer.setVisibility(View.VISIBLE);
         // The first tick comes one second after showing. The label keeps its layout text until
         // then.
         mTurnedOffGpsHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
      }
      else {
         turnedOffGpsLogoutTimer.setVisibility(View.GONE);
         turnOffGpsTimestamp = -1;
      }
      super.show();
   }

   public void show() {
      // Blocks the plain show, which would skip setting up the timer and callback.
      throw new IllegalStateException("please use show(String... states) OR show(Set<String> states)");
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // The callback is cleared after closing, so later ticks or shows cannot call a stale one.
      mOnSystemEnvDialogTimerFinishCallback = null;
   }

   private static final long REFRESH_TIMEOUT_MILLIS = 1000;
   private static final int MESSAGE_REFRESH = 1010;
   /**
    * Created without a looper argument, so it runs on the looper of the thread that builds the
    * dialog.
    */
   private Handler mTurnedOffGpsHandler = new Handler() {
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case MESSAGE_REFRESH: {
               // A dismissed dialog or a hidden timer stops the tick chain, because no new message
               // is posted.
               if (isShowing() && turnOffGpsTimestamp > -1) {
                  if (!mSystemSettingsObserver.isGPSEnabled()) {
                     if (mTimeToLogoutTimer != null) {
                        // Example: 34,600 ms left becomes 34 s, which displays as "00:34".
                        long timeToLogout = (turnOffGpsTimestamp + GPS_OFF_LOGOUT_TIME) - System.currentTimeMillis();
                        // With exactly 0 ms left, the else branch shows "00:00" and the callback
                        // fires on the next tick.
                        if (timeToLogout < 0) {
                           mTimeToLogoutTimer.setText("00:00");
                           if (mOnSystemEnvDialogTimerFinishCallback != null) {
                              mOnSystemEnvDialogTimerFinishCallback.onTimerFinish();
                           }
                           // dismiss clears the callback, so it runs at most once per show.
                           dismiss();
                        }
                        else {
                           timeToLogout = timeToLogout / 1000;
                           mTimeToLogoutTimer.setText(String.format("%02d:%02d", timeToLogout / 60, timeToLogout % 60));
                        }
                     }
                     mTurnedOffGpsHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
                  }
                  else {
                     // GPS is back on: close without calling the finish callback.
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
