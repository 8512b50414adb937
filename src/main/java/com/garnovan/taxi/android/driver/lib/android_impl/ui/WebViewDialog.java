/*
 * A full-screen dialog that shows a web page whose address is built from a resolved server
 * address, the driver's taxi company id and the app language, and keeps the screen awake. The
 * constructor injects dependencies, builds the window and WebView and acquires a full wake lock.
 * show() loads the page, and onStop releases the lock. The static showWebViewDialog and
 * dismissWebDialog keep at most one tracked dialog: the previous one is dismissed before a new one
 * is created. Links whose host contains "facebook.com" open in an external activity; all other
 * links load inside the dialog.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverPreferences;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;

    private ImageButton close = null;
    private WebView webView = null;
    private ProgressBar progress = null;

    @Inject
    private DriverModel mModel = null;

    @Inject
    private IPAddressResolver mIPResolver = null;

    @Inject
    private DriverPreferences mPreferences = null;

    /**
     * show() fills the three %s placeholders in order: the resolved server address, the taxi
     * company id, then the app language in lower case, so a language of "EN" is sent as lang=en.
     */
    private static final String URL_TO_LOAD_TEMPLATE = "http://%s/EasyTaxiResources/redirect.jsp?discriminatorType=tc&discriminatorID=%s&resourceName=driverwebinfo&lang=%s";

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * Holds the dialog most recently created by showWebViewDialog, so dismissWebDialog can close
     * it. Dialogs built directly with the constructor are not tracked here.
     */
    private static WebViewDialog dialog;
    
    public WebViewDialog(Context context) {
        super(context);

        // Injection must happen before show(), which reads mModel, mIPResolver and mPreferences.
        GuiceIngector.injectMembers(this);

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.web_view_dialog, null);
        // requestFeature has to come before setContentView, because Android rejects window
        // features requested after the content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(view);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(null);

        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock is held from construction until onStop, so the screen stays on while the dialog
        // is open.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "wakeLock");

        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();

        // initialization of view components
        close = (ImageButton)findViewById(R.id.close);
        close.setOnClickListener(this);

        progress = (ProgressBar)findViewById(R.id.progress);

        webView = (WebView)findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        // With the app cache off and LOAD_NO_CACHE set, each load and reload fetches the page from
        // the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlProccessing(view, url);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return urlProccessing(view, request.getUrl().toString());
            }
            
            // Both shouldOverrideUrlLoading overloads, the older String form and the
            // WebResourceRequest form, route here, so the same rule applies on any API level. The
            // method always returns true, meaning the WebView does not navigate by itself. A host
            // such as "m.facebook.com" goes to an ACTION_VIEW intent, and any other URL is loaded
            // in place. A string that URL cannot parse is also loaded in place.
            private boolean urlProccessing(WebView view, String url) {
                try {
                    URL urlObj = new URL(url);
                    String host = urlObj.getHost();
                    if (host.contains("facebook.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getContext().startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (MalformedURLException e) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                progress.setProgress(newProgress);
            }
        });

        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        // Resets the bar to 0 so a dialog shown again does not start with the previous page's full
        // bar.
        progress.setProgress(0);

        mModel.getDriverBean();
        // Any exception while building the address, for example a null language from preferences
        // failing at toLowerCase, dismisses the dialog instead of leaving it blank.
        try {
            webView.loadUrl(String.format(URL_TO_LOAD_TEMPLATE,
                    mIPResolver.getIP(), 
                    DriverDataHelper.getDriverTaxiCompanyId(),
                    mPreferences.getAppLanguage().toLowerCase()));
        } catch (Exception e) {
            this.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Release is guarded by isHeld because releasing a reference-counted lock that is not held
        // throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            this.dismiss();
        }
    }

    public static void showWebViewDialog(Context context) {
        // Closes the previously tracked dialog first, so only the newest one stays open.
        dismissWebDialog();

        dialog = new WebViewDialog(context);
        dialog.show();
    }

    public static void dismissWebDialog() {
        // Both checks are needed: nothing may have been created yet, or the last dialog may
        // already be closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Re-requests the current page, which fetches it from the network again because of the
     * no-cache settings.
     */
    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }
}
