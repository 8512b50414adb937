/*
 * Callback the GPS and mock-location dialogs call when their logout countdown expires.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs;

public interface OnSystemEnvDialogTimerFinish {

   public void onTimerFinish();
}
