/*
 * Decides on each run whether to launch the advertising screen over the dispatcher activity. A
 * launch needs the driver to be in the busy or travelling state and the host to be in the
 * foreground. It also needs more time to have passed since the shared
 * AdvertisingActivity.lastTouchTime than a state-specific timeout allows. Before the first show
 * after entering one of these states, it sets music volume to half and resets the ad queue.
 * stateChanged re-arms this first-show path, and isFirstStart also selects the shorter first
 * timeout or the longer repeat timeout.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.android_impl.advertising.AdvertisingProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxistars.android.driver.advertising.AdvertisingActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.mina.statemachine.State;

public class AdvWatcher implements Runnable{
    private ActivityDispatcherMultiUX activity = null;
    /**
     * Stays true from state entry until an ad activity is launched; it controls the timeout choice
     * and the volume and queue reset.
     */
    private AtomicBoolean isFirstStart = new AtomicBoolean(true);

    private DriverModel model = null;
    private AudioManager audioManager = null;
    private AdvertisingProcess advertisingProcess = null;

    // ====================================================
    public AdvWatcher(ActivityDispatcherMultiUX activity) {
        this.activity = activity;
        this.model = GuiceIngector.getInstance(DriverModel.class);
        this.advertisingProcess = GuiceIngector.getInstance(AdvertisingProcess.class);
        // Used to set the music stream volume before the first ad.
        this.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void run() {
        // If an adv activity is already started
        if(isAdvActivityOnTop()) {
            // Skips the run while an ad is already showing, so ads do not stack.
            return;
        }

        String stateId = model.getCurrentState();
        long lastTouchTime = AdvertisingActivity.lastTouchTime.get();

        // Ads are only considered in these two states; any other state leaves everything
        // untouched.
        if (   "DRV_STATE_BUSY".equals(stateId)
            || "ORD_TRAVELING".equals(stateId)) {

            // If it's time for first adv show - hit it
            if((lastTouchTime + getStartTimeout(stateId) < System.currentTimeMillis())
                    &&(!activity.isBackground)) {
                // Preparations and reset of play queue before first hit after state changed
                if(isFirstStart.get()) {
                    // Sets half of the maximum volume, rounded down by integer division (a maximum
                    // of 15 gives 7), with no volume UI flags.
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2,
                        0);

                    advertisingProcess.resetAdvertisingIndex();
                }

                // If nothing is queued, isFirstStart stays true, so the next run repeats the
                // volume setting and the queue reset.
                if(advertisingProcess.hasAdvertisingToPlay()) {
                    Log.d("ADVERTISING", "has adv to play");
                    runAdvActivity();
                }
            }
        }
    }

    // ====================================================
    private long getStartTimeout(String stateId) {
        // Default of 60 seconds for any other state; run only calls this for the two ad states.
        long timeout = 60*1000;
        if("DRV_STATE_BUSY".equals(stateId)) {
            timeout = (long)DriverDataHelper.getAdvInBusyTimeoutInMils();
        }
        else if ("ORD_TRAVELING".equals(stateId)) {
            timeout = (long)DriverDataHelper.getAdvInTravellingTimeoutInMils();
        }

        // The first show waits at least 10 seconds, and each repeat waits half the configured
        // value but at least 20 seconds. For example, 30000 ms configured gives 30000 first and
        // max(15000, 20000) = 20000 on repeats.
        return isFirstStart.get()
                ? Math.max(timeout,            10 * 1000)
                : Math.max(timeout / 2,   20 * 1000);
    }

    // ====================================================
    public void stateChanged(State oldState, State newState) {
        // Only entering the busy or travelling state restarts the adv cycle
        if(oldState!=null && !newState.getId().equals(oldState.getId()) &&
           (   "ORD_TRAVELING".equals(newState.getId())
            || "DRV_STATE_BUSY".equals(newState.getId()))) {
                // Enable the process of startup and reset lastTouchTime
                advertisingProcess.enable();
                // Restarts the idle clock, so the first ad waits a full first timeout counted from
                // state entry.
                AdvertisingActivity.lastTouchTime.set(System.currentTimeMillis());
                // A null oldState never re-arms the cycle, and neither does staying in the same
                // state.
                isFirstStart.set(true);
        }
    }

    private void runAdvActivity() {
        if(activity != null) {
            // Cleared before the launch is posted, so the following runs already use the repeat
            // timeout.
            isFirstStart.set(false);
            // startActivity is posted to the UI thread because run may be executing on another
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent advIntent = new Intent(activity, AdvertisingActivity.class);
                    activity.startActivity(advIntent);
                }
            });
        }
    }

    /**
     * Only the activity currently hosted by the dispatcher's LocalActivityManager is checked.
     */
    private boolean isAdvActivityOnTop() {
        // Check if task activity is on top
        return activity.getLocalActivityManager().getCurrentActivity() instanceof AdvertisingActivity;
    }
}
