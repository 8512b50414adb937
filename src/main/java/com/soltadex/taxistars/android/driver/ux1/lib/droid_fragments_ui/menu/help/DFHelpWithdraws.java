/*
 * Shows a driver request web form in a WebView, loaded once when the view is inflated.
 * onViewInflated sets up the WebView and its link routing, then builds the form URL from app
 * version, city, company, driver user name, car number and language, each URL-encoded as UTF-8.
 * Progress of the page load drives the progress bar.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class DFHelpWithdraws extends BaseTSFragment {
    private WebView webView = null;
    private ProgressBar progress = null;

    @Inject
    private IPAddressResolver mIPResolver = null;

    /**
     * Seven %s slots filled in order: server host from mIPResolver, app version, city, company,
     * user name, car number and language.
     */
    private static final String HELP_APP_WITHDRAWS_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/driverRequest/?ver=%s&city=%s&tcom=%s&mail=%s&anum=%s&lng=%s";

    public DFHelpWithdraws(IDriverPreferencies aPreferencies, DriverModel aModel, DriverStatesCommands aStateCommands) {
        super(aPreferencies, aModel, aStateCommands);
        init();
    }

    public DFHelpWithdraws() {super(); init();}

    @Override
    protected void onViewInflated() {
        progress = (ProgressBar)view.findViewById(R.id.progress);
        webView = (WebView)view.findViewById(R.id.webView1);

        // JavaScript is on and caching off, so the form is fetched afresh each time.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlProccessing(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return urlProccessing(view, request.getUrl().toString());
            }

            // Hosts containing facebook.com open in an external ACTION_VIEW activity; other URLs,
            // and ones java.net.URL cannot parse, load in this WebView. Returning true stops the
            // WebView from loading the URL itself.
            private boolean urlProccessing(WebView view, String url) {
                try {
                    URL aUrl = new URL(url);
                    String host = aUrl.getHost();
                    if (host.contains("facebook.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (MalformedURLException e) {
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
            }
        });
        // Resets the bar before the form load starts, so it climbs from 0 as onProgressChanged
        // reports.
        progress.setProgress(0);


        // User name and car number come straight from the driver bean here; both stay "N/A" when
        // there is no bean.
        DriverBeanWraper driverBean = mModel.getDriverBean();
        try {
            String aCarNumber = "N/A";
            String aUserName = "N/A";
            if(driverBean != null){
                aUserName = driverBean.getUsername();
                aCarNumber = driverBean.getCarNumber();
            }
            String appVersion = OmgApplication.getInstance().getAppPackageName() + " (" + OmgApplication.getInstance().getAppVersionName() + ")";
            String company = DriverDataHelper.getTaxiCompanyName();

            appVersion = URLEncoder.encode(appVersion, "UTF-8");
            company = URLEncoder.encode(company, "UTF-8");
            aUserName = URLEncoder.encode(aUserName, "UTF-8");
            aCarNumber = URLEncoder.encode(aCarNumber, "UTF-8");
            String aLanguage = URLEncoder.encode(mPreferencies.getAppLanguage(), "UTF-8");
            String city = URLEncoder.encode(DriverDataHelper.getServiceAreaName(), "UTF-8");

            String htmlCall = String.format(HELP_APP_WITHDRAWS_TEMPLATE, mIPResolver.getIP(), appVersion, city, company, aUserName,  aCarNumber, aLanguage);
            webView.loadUrl(htmlCall);
        }catch (Exception e){
            Log.e("DFHelpWithdraws", "Unable to build help page URL", e);
        }
    }

    /**
     * Sets the layout id for this fragment; both constructors call it.
     */
    private void init() {
        mLayoutID = R.layout.web_view_help_withdraws;
    }
 }
