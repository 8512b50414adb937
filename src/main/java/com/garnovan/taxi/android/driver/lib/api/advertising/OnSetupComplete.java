/*
 * Callback with one method to run when a setup step finishes.
 */
package com.garnovan.taxi.android.driver.lib.api.advertising;

public interface OnSetupComplete {
    void onSetupComplete();
}
