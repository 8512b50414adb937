/*
 * Single-method callback that asks the implementer to display a QR code.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.commands;

public interface IShowQrCode {
    void showQrCode();
}
