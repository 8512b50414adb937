/*
 * Holds stateless handlers for common menu actions, each taking the Context or View it needs. Each
 * handler either shows a dialog or popup, or launches an activity through an Intent. The class has
 * no fields, so a single instance can serve any number of clicks. rotateScreen is the only handler
 * that writes preferences, and it restarts the application once the new value is stored.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.TaxiDriverApplicationMultiUX;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.ChangeOrientationDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.DriverHelpWebViewDialog;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

/**
 * Handlers for common menu click actions.
 */
public class ClickEvents {

    /**
     * Shows a dialog that toggles the screen orientation and restarts the application.
     */
    public void rotateScreen(final Context ctx, final IDriverPreferencies preferencies) {
        new ChangeOrientationDialog(ctx, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 0 and 1. A stored 0 becomes 1, and any other stored value,
                // including 1, becomes 0.
                int currentOrientation = preferencies.getScreenOrientation();
                int nextOrientation;
                if (currentOrientation == 0) {
                    nextOrientation = 1;
                } else {
                    nextOrientation = 0;
                }
                preferencies.setScreenOrientation(nextOrientation);
                // The new orientation is saved before the restart is requested.
                TaxiDriverApplicationMultiUX.getDriverAppInstance().restartApplication();
            }
        }).show();
    }

    /**
     * Opens the driver registration page in a browser.
     */
    public void joinToUs(Context ctx) {

        // Builds the URL from the server address returned by the injected IPAddressResolver, with
        // the app's package name as the operatorPkg query value.
        String url = String.format("http://%s/EasyTaxiResources/driverwebinfo/registration_redirector.html?operatorPkg=%s", GuiceIngector.getInstance(IPAddressResolver.class).getIP(), OmgApplication.getInstance().getAppPackageName());

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no app can handle the view intent,
        // and nothing in this method catches it.
        ctx.startActivity(browserIntent);
    }

    /**
     * Opens the default GPS system settings activity.
     */
    public void gpsSettings(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Without FLAG_ACTIVITY_NEW_TASK, a non-Activity context cannot start this activity. ctx
        // therefore needs to be an Activity.
        ctx.startActivity(intent);
    }

    /**
     * Opens the default data connection activity.
     */
    public void dataConnectionSettings(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        ctx.startActivity(intent);
    }

    /**
     * Displays the languages pop up.
     */
    public void selectLanguage(View view, final Languages languages){
        languages.showLAanguagesPopUp(view);
    }

    /**
     * Opens the help web view dialog.
     */
    public void help(Context ctx) {
        DriverHelpWebViewDialog.showWebViewDialog(ctx);
    }
}
