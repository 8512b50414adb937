/*
 * Shows one push message as a web page with a progress bar. The driver bean in the model builds
 * the page URL from the message. loadUrl can be called before or after the view exists: it stores
 * the message, and view setup loads that message once the WebView is ready. A WebViewClient
 * intercepts navigation inside the page. When the view is destroyed, the WebView is blanked and
 * destroyed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.push_messages;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.push_messages.PushMessageBean;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.MalformedURLException;
import java.net.URL;

public class MenuPushMessagesUrlLoadFragment extends BaseTSFragment {

    private WebView webView = null;
    private ProgressBar progress = null;

    private PushMessageBean msg;

    public MenuPushMessagesUrlLoadFragment() {
        init();
    }

    public MenuPushMessagesUrlLoadFragment(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands stateMachine) {
        super(preferencies, model, stateMachine);
        init();
    }

    @Override
    protected void onViewInflated() {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        webView = (WebView) view.findViewById(R.id.webView1);
        // JavaScript is on and caching is off, so each load fetches the page again from the
        // network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads route to one handler: the platform calls the String form on older
                // versions and the request form on newer ones.
                return urlProccessing(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return urlProccessing(view, request.getUrl().toString());
            }

            // Facebook links open in an external app, everything else stays in the WebView
            private boolean urlProccessing(WebView view, String url) {
                // Returning true stops the WebView from following the link by itself; the handler
                // either hands the link to another app or loads it explicitly.
                try {
                    URL parsedUrl = new URL(url);
                    String host = parsedUrl.getHost();
                    // This is a substring test on the host, so a host such as m.facebook.com also
                    // matches.
                    if (host.contains("facebook.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (MalformedURLException e) {
                    // A URL that java.net.URL cannot parse, for example one with a scheme it does
                    // not know, is still loaded in the WebView.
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
                // Progress arrives as 0 to 100 and is copied straight onto the bar.
                progress.setProgress(newProgress);
            }
        });
        progress.setProgress(0);
        // Loads a message that was stored by an earlier loadUrl call made while no WebView existed
        // yet.
        if (msg != null) {
            try {
                String url = mModel.getDriverBean().fillPushMessageUrl(msg.getUrl(), msg.getRelativePath());
                this.webView.loadUrl(url);
            } catch (Exception e) {
                // Any failure while building or loading the URL is only printed, and the page
                // stays blank.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The blank page is loaded before destroy, and the field is cleared so that a later
        // loadUrl call only stores the message.
        webView.loadUrl("about:blank");
        webView.destroy();
        webView = null;
    }

    private void init() {
        mLayoutID = R.layout.web_view_help_withdraws;
    }

    public void loadUrl(PushMessageBean msg) {
        this.msg = msg;
        // Without a view, only the message is kept, and onViewInflated loads it later.
        if(this.webView != null) {
            try {
                String url = mModel.getDriverBean().fillPushMessageUrl(msg.getUrl(), msg.getRelativePath());
                this.webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
