/*
 * Lists the three kinds of voice message: CC, SCC and CLI.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice;

public enum VoiceMessageType {
    CC,
    SCC,
    CLI;
}
