package com.garnovan.taxi.android.driver.lib.android_impl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Utility methods for apps communications
 */
public class AppUtils {

    private static final String ALLIANZ_MPOS_APP_PACKAGE = "com.printecgroup.application";

    /**
     * return true if application with given package name is installed false otherwise
     */
    public static boolean isAppInstalled(Context context, String uri) {
        // getApplicationInfo throws NameNotFoundException when no package has this name, which is
        // reported as false; flag 0 asks for no extra metadata.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAllianzMPosAppInstalled(Context context) {
        return isAppInstalled(context, ALLIANZ_MPOS_APP_PACKAGE);
    }

    /**
     * return given string if not empty and default resource string if is empty
     * @param context
     * @param value
     * @param defResId
     * @return init string
     */
    public static String checkEmptyString(Context context, String value, int defResId) {
        // A resource id of zero or less yields "" instead of a resource lookup.
        return isEmptyString(value) ? (defResId > 0 ? context.getResources().getString(defResId) : "") : value;
    }

    /**
     * return given string if not empty and default string if is empty
     * @param value
     * @param defValue
     * @return init string
     */
    public static String checkEmptyString(String value, String defValue) {
        return isEmptyString(value) ? defValue : value;
    }

    public static boolean isEmptyString(String value) {
        // Whitespace-only text counts as empty, so "  " is replaced by the default.
        return value == null || "".equals(value.trim());
    }
}
