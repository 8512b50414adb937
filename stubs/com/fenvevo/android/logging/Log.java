// Stand-in for the card-reader SDK's logger (com.fenvevo.android.logging): writes to android.util.Log.
package com.fenvevo.android.logging;

public final class Log {
    private static final String TAG = "CardReader";

    private Log() {
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
