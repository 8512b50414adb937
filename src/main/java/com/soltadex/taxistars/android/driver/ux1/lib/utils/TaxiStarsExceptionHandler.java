/*
 * Turns failures into dialogs for the user. showErrorBox(Throwable) picks a localized message by
 * exception type and, for failed driver login requests, by HTTP response code. It then either
 * posts the message to the shared error dialog, hands it to ActivityUtils, or opens the
 * application update dialog. createDialog lazily builds the static dialog sized relative to the
 * display, and showErrorBox(String) reuses it, swapping only the text and the button listener. The
 * injected activity context must be an Activity, because it is cast to one for ownership, display
 * size and the update dialog.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.ActivityUtils;
import com.garnovan.taxi.android.driver.lib.android_impl.system_env.dialogs.ApplicationUpdateDialog;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.net.HttpURLConnection;

/**
 * Singleton that turns exceptions into on-screen messages. The error dialog is static, built once
 * per activity and reused with new text.
 */
@Singleton
public class TaxiStarsExceptionHandler {

    /**
     * Static, so it is shared by every instance and kept until an instance with a different
     * activity context rebuilds it.
     */
    private static Dialog dialog;

    private IDriverPreferencies mPreferencies = null;
    private Context mActivityContext = null;
    private Handler mHandler = null;

    /**
     * Created the first time it is needed and reused afterwards, so repeated update responses do
     * not open a second copy.
     */
    private ApplicationUpdateDialog mApplicationUpdateDialog = null;

    @Inject
    public TaxiStarsExceptionHandler(IDriverPreferencies preferencies, @Named("ACTIVITY_CONTEXT") Context activityContext, Handler handler)
    {
        mPreferencies = preferencies;
        mActivityContext = activityContext;
        mHandler = handler;
    }


    /**
     * Formats seconds as minutes:seconds with two-digit seconds. For example, 125 gives modulo 5,
     * so "2:0" + 5 = "2:05"; 70 gives modulo 10 and "1:10".
     */
    public String formatCountdown(long value)
    {
        long modulo = value % 60;
        return (modulo > 9 ? (value / 60) + ":" : (value / 60) + ":0") + (value % 60);
    }

    private void createDialog()
    {
        // Built once per activity context, so it is rebuilt when a new instance brings a new
        // activity context.
        if (dialog != null && dialog.getOwnerActivity() == mActivityContext) return;
        dialog = new Dialog(mActivityContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // The context must be an Activity; the owner set here is what createDialog compares on the
        // next call.
        dialog.setOwnerActivity((Activity) mActivityContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background_color);

        // Example: on a 1080x1920 display the box is 540 wide and at least 960 tall, with 320 top
        // and bottom margins.
        int width = ((Activity) mActivityContext).getWindowManager().getDefaultDisplay().getWidth() / 2;
        int height = ((Activity) mActivityContext).getWindowManager().getDefaultDisplay().getHeight() / 2;
        int smallSideMarginTop = ((Activity) mActivityContext).getWindowManager().getDefaultDisplay().getHeight() / 6;

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.layoutDialog);
        layout.setMinimumHeight(height);

        // The width is changed on the existing layout params in place; the cast assumes the box's
        // parent supplies LinearLayout params.
        layout.getLayoutParams().width = width;
        ((LinearLayout.LayoutParams) layout.getLayoutParams()).setMargins(0, smallSideMarginTop, 0,
            smallSideMarginTop);
    }

    public void showErrorBox(final String errorDescription)
    {
        // Posted to the injected handler so the dialog is built and shown on that handler's
        // thread, whatever thread reports the error.
        mHandler.post(new Runnable()
        {

            @Override
            public void run() {
                createDialog();
                TextView tv = (TextView) dialog.findViewById(R.id.dialogTextBox);
                tv.setText(errorDescription);
                ((Button) dialog.findViewById(R.id.dialogButton)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }


    public void showErrorBox(Throwable e)
    {
        if(e instanceof EasyTaxiNetworkException)
        {
        	// Network failures go through the shared error dialog; the login branches below use
        	// ActivityUtils or the update dialog.
        	showErrorBox(mPreferencies.getString(R.string.exception_network_error));
        }
        else if(e instanceof EasyTaxiServiceRequestFailed)
        {
            EasyTaxiServiceRequestFailed error = (EasyTaxiServiceRequestFailed) e;
            // Only failed driver login requests are mapped. Other services, other response codes
            // and any other exception type show nothing.
            if( "DRIVER_LOGIN".equals(error.getRequestedService()) )
            {
                if(error.getResponseCode() == HttpURLConnection.HTTP_CONFLICT)
                {
                    ActivityUtils.showErrorBox(mPreferencies.getString(R.string.exception_not_autorized_invalid_car_number), mActivityContext);
                }
                else if(error.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE)
                {
                    ActivityUtils.showErrorBox(mPreferencies.getString(R.string.exception_not_autorized_blocked_profile), mActivityContext);
                }
                else if(error.getResponseCode() == HttpURLConnection.HTTP_GONE)
                {
                    ActivityUtils.showErrorBox(mPreferencies.getString(R.string.exception_not_autorized_used_car_from_other_driver), mActivityContext);
                }
                else if(error.getResponseCode() == HttpURLConnection.HTTP_UNAVAILABLE)
                {
                    // HTTP 503 on login opens the update dialog instead of an error text.
                    showApplicationUpdateDialog();
                }
            }
        }
    }

    private void showApplicationUpdateDialog()
    {
        if(mApplicationUpdateDialog == null)
        {
            mApplicationUpdateDialog = new ApplicationUpdateDialog((Activity) mActivityContext, mPreferencies);
        }

        // Skips show when the cached dialog is already on screen.
        if(!mApplicationUpdateDialog.isShowing())
        {
            mApplicationUpdateDialog.show();
        }
    }
}
