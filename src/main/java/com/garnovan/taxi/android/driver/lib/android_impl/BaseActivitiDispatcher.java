/*
 * Listens to a state machine as an abstract activity group and forwards each state event, on the
 * UI thread, to the activity the subclass's getActivityByState picks for that state. On a
 * transition to a state whose class in stateActivities differs from the current activity, it shows
 * the new activity's decor view through setUIView and makes that activity current. It also holds a
 * full wake lock while in the foreground, shows over the lock screen, swallows the back key and
 * checks Google Play services on every resume. The static instance and isBackground let
 * goToScreeen and finishAndExit act without a reference.
 */
package com.garnovan.taxi.android.driver.lib.android_impl;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.core.lib.statemachine.StateMachineListener;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiRuntimeException;

import java.util.HashMap;

import org.apache.mina.statemachine.State;

public abstract class BaseActivitiDispatcher extends ActivityGroup implements StateMachineListener {

	/**
	 * Maps a state id to the activity class expected for it; onTransitionEnd compares the current
	 * activity's class with this entry. Being static, it is shared by every dispatcher.
	 */
	protected static HashMap<String, Class<?>> stateActivities = new HashMap<String, Class<?>>();
	/**
	 * Set in onCreate and never cleared here, so it refers to the last dispatcher created.
	 */
	protected static BaseActivitiDispatcher instance = null;
	/**
	 * Starts true, becomes false in onResume and true again in onPause; goToScreeen only acts
	 * while it is true.
	 */
	protected static boolean isBackground = true;

	/**
	 * Filled lazily from getActivityByState by the first state event, then replaced whenever a
	 * transition switches activities.
	 */
	protected Activity currentActivity = null;
	private PowerManager pm = null;
	private PowerManager.WakeLock wl = null;
	/**
	 * Read in onCreate, so a subclass must clear it before this onCreate runs to avoid creating
	 * the lock. Once the lock exists, acquireWakeLock releases it while the flag is false.
	 */
	protected boolean isWakeLockEnabled = true;
	private Dialog gpDialog = null;

	private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	
	/*
	 * @see android.app.ActivityGroup#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		if(isWakeLockEnabled)
		{
			pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken. It is taken in
			// onResume and released in onPause.
			wl = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "My Tag");
		}
	}

	public static void goToScreeen() {
		// Does nothing when no dispatcher exists or when it is already in the foreground.
		if (instance != null && isBackground) {
			instance.appBringToForeground();
			instance.unlockScreen();
		}
	}
	
	/**
	 * Empty by default; goToScreeen calls it right after appBringToForeground.
	 */
	public void unlockScreen()
	{
		
	}
	
	public static final void finishAndExit() {
		// Finishes the dispatcher if there is one, then calls kill on the OmgApplication instance
		// even when there is none.
		if (instance != null) {
			instance.finish();
		}
		OmgApplication.getInstance().kill();
	}

	protected void sendStartIntent() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// FLAG_ONE_SHOT allows the pending intent to be sent once. The RTC alarm fires it
				// about 100 ms later and relaunches the app's launcher activity.
				final PendingIntent appIntent = PendingIntent.getActivity(instance, 192837, intent, PendingIntent.FLAG_ONE_SHOT);
				final AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
				alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 100, appIntent);
			}
		});
	}

	protected abstract void appBringToForeground();

	protected abstract void setUIView(View view);

	protected abstract Activity getActivityByState(State enteringState);

	protected void onPause() {
		super.onPause();
		isBackground = true;
		releaseWakeLock();
	};

	protected void onResume() {
		super.onResume();

		// When Play services are available, any error dialog left from an earlier check is
		// dismissed. Otherwise checkPlayServices has already shown a dialog or finished the
		// activity.
		if (checkPlayServices()) {
			if (gpDialog != null && gpDialog.isShowing()) {
				gpDialog.dismiss();
				gpDialog = null;
			}
		} else {
			System.out.println("gp is nok");
		}


		isBackground = false;
		acquireWakeLock();
	};

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) { // before any other key event happens
		// Back is consumed on both key down and key up, so it never reaches the activity group.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // skip back press...
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onLeavingState(final State fromState) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Null states are ignored. Every activity from getActivityByState must implement
				// StateMachineListener, or the cast below throws ClassCastException.
				if(fromState == null)
				{
					return;
				}
				if (currentActivity == null) {
					currentActivity = getActivityByState(fromState);
				}
				if (currentActivity != null) {
					((StateMachineListener) currentActivity).onLeavingState(fromState);
				}
			}
		});
	}

	@Override
	public void onEnteringState(final State enteringState) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(enteringState == null)
				{
					return;
				}
				if (currentActivity == null) {
					currentActivity = getActivityByState(enteringState);
				}
				if (currentActivity != null) {
					((StateMachineListener) currentActivity).onEnteringState(enteringState);
				}
			}
		});
	}

	@Override
	public void onTransitionError(final State oldState, final EasyTaxiRuntimeException e) {
		// Logged at once on the calling thread, before the UI hand-off, with a null id when
		// oldState is null.
		GuiceIngector.getLogger().logExceptions("onTransitionError: " + (oldState == null ? null : oldState.getId()), e);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(oldState == null)
				{
					return;
				}
				if (currentActivity == null) {
					currentActivity = getActivityByState(oldState);
				}
				if (currentActivity != null) {
					((StateMachineListener) currentActivity).onTransitionError(oldState, e);
				}
			}
		});
	}

	@Override
	public void onTransitionEnd(final State oldState, final State newState) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no current activity yet, the one for oldState is used, or the one for
				// newState on a first transition where oldState is null.
				if (currentActivity == null) {
					if (oldState != null) {
						currentActivity = getActivityByState(oldState);
					} else {
						currentActivity = getActivityByState(newState);
					}
				}

				if (currentActivity != null) {

					// newState must be non-null here. A change of state id, or a first transition,
					// notifies the current activity and may switch activities; a transition to the
					// same id only notifies.
					if (oldState == null || !oldState.getId().equals(newState.getId())) {

						((StateMachineListener) currentActivity).onTransitionEnd(oldState, newState);

						// Example: the current activity has class A and stateActivities maps
						// newState's id to B. B is fetched, its decor view is shown, it is
						// notified and it becomes current. If the map gives A, nothing switches. A
						// first transition always fetches and switches.
						if (oldState == null || !currentActivity.getClass().equals(stateActivities.get(newState.getId()))) {

							final Activity newActivity = getActivityByState(newState);
							setUIView(newActivity.getWindow().getDecorView());
							((StateMachineListener) newActivity).onTransitionEnd(oldState, newState);
							currentActivity = newActivity;
						}
					} else {
						((StateMachineListener) currentActivity).onTransitionEnd(oldState, newState);
					}
				}
			}
		});
	}

	/**
	 * With the flag on, the lock is taken only if not already held, because a second acquire on a
	 * reference-counted lock would need a second release. With the flag off, a held lock is
	 * released.
	 */
	protected void acquireWakeLock() {
		if(isWakeLockEnabled){
			if (wl != null && !wl.isHeld()) {
				wl.acquire();
			}
		}else{
			if (wl != null && wl.isHeld()) {
				wl.release();
			}
		}
	}

	protected void releaseWakeLock() {
		// Does nothing while the flag is false; acquireWakeLock handles the release in that case.
		if(isWakeLockEnabled){
			if (wl != null && wl.isHeld()) {
				wl.release();
			}
		}
	}

	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// A recoverable problem shows Google's error dialog; any other problem shows a toast and
		// finishes the activity. Both paths return false.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				showErrorDialog(resultCode);
			} else {
				Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * Cancelling the dialog reruns the check, which shows a fresh dialog as long as the problem
	 * stays recoverable. getErrorDialog may give null, in which case nothing is shown.
	 */
	void showErrorDialog(int code) {
		gpDialog = GooglePlayServicesUtil.getErrorDialog(code, this,
				REQUEST_CODE_RECOVER_PLAY_SERVICES, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				checkPlayServices();
			}
		});
		if (gpDialog != null) {
			gpDialog.show();
		}
	}

}
