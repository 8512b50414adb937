/*
 * Shows the help contacts web page. Its WebView is set up like the other help pages. Its link
 * handler passes tel:, mailto:, sms:, smsto:, mms: and mmsto: links, and facebook.com hosts, to
 * external apps through ACTION_VIEW intents, and loads every other link in place. The page URL
 * combines the resolved server address, the encoded app language, and the operator ID and taxi
 * company ID from the driver bean. When the view is torn down, the WebView is pointed at
 * about:blank.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class DFHelpContacts extends BaseTSFragment {

	/**
	 * Placeholders, in order: server host, language, operator ID and taxi company ID. type is
	 * fixed at 1.
	 */
	private static final String URL_TO_LOAD_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/help/redirect_general.html?lng=%s&operatorID=%s&taxiCompanyID=%s&type=1";

	private WebView webView = null;;
	private ProgressBar progress = null;

	@Inject
	private IPAddressResolver mIPResolver = null;

	public DFHelpContacts() {
		super();
		init();
	}

	public DFHelpContacts( IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands ) {
		super(preferencies, model, commands);
		init();
	}

	@Override
	protected void onViewInflated() {
		progress = (ProgressBar) view.findViewById(R.id.progress);
		webView = (WebView) view.findViewById(R.id.webView1);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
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


			private boolean urlProccessing(WebView view, String url) {
				try {
					// Messaging and dialer schemes are checked before any URL parsing, so they
					// always go to an external app.
					if( url.startsWith("tel:") || url.startsWith("mailto:")
							|| url.startsWith("sms:") || url.startsWith("smsto:")
							|| url.startsWith("mms:") || url.startsWith("mmsto:")  ) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					} else if(new URL(url).getHost().contains("facebook.com") )  {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					}else {
						view.loadUrl(url);
					}
				} catch (MalformedURLException ex) {
					// Strings that java.net.URL cannot parse are loaded into the WebView as given.
					view.loadUrl(url);
				}
				// Returning true means the WebView never follows a link by itself; every page
				// change goes through the branches above.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});

		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// The outer-class reference is needed because the parameter named progress hides
				// the field.
				DFHelpContacts.this.progress.setProgress(progress);
			}
		});

		progress.setProgress(0);

		try {
			String language = URLEncoder.encode(mPreferencies.getAppLanguage(), "UTF-8");
			// Expects a loaded driver bean. If getDriverBean returns null, the
			// NullPointerException is caught and logged and no page loads.
			String url = String.format(URL_TO_LOAD_TEMPLATE, mIPResolver.getIP(), language, mModel.getDriverBean().getDriverBean().getOperatorID(), mModel.getDriverBean().getDriverBean().getTaxiCompanyID());
			webView.loadUrl(url);
		} catch (Exception e) {
			Log.e("DFHelpContacts", "Unable to build help contacts URL", e);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Loading about:blank replaces the help page as the view goes away, so the page does not
		// keep loading.
		webView.loadUrl("about:blank");
	}

	private void init() {
		// Uses the same layout as DFHelpInstructions, which must contain the progress and webView1
		// views that onViewInflated looks up.
		mLayoutID = R.layout.web_view_help_withdraws;
	}

}
