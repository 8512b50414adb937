/*
 * Shows the general help web page. When the view is inflated, it sets up a WebView with JavaScript
 * on and caching off, and sends link clicks through one handler that opens facebook.com hosts in
 * an external app. It mirrors page-load progress into the ProgressBar, then loads a URL built from
 * the resolved server address and URL-encoded app version, city, company, driver and car
 * identifiers, language and operator ID. Driver-specific values fall back to "N/A" when the model
 * has no driver bean.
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

public class DFHelpApp extends BaseTSFragment {

	/**
	 * Placeholders are filled in order: server host, version, city, company, mail (driver id and
	 * alias), anum (car number), language and operator ID. All except the host and operator ID are
	 * URL-encoded before formatting.
	 */
	private static final String HELR_APP_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/driverForms/redirect_general.html?ver=%s&city=%s&tcom=%s&mail=%s&anum=%s&lng=%s&operatorID=%s";

	@Inject
	private DriverModel mModel = null;

	@Inject
	private IPAddressResolver mIPResolver = null;

	private WebView webView = null;;
	private ProgressBar progress = null;
	private String urlToLoad = "";

	public DFHelpApp() {
		super();
		init();
	}

	public DFHelpApp( IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands ) {
		super(preferencies, model, commands);
		init();
	}

	@Override
	protected void onViewInflated() {
		progress = (ProgressBar) view.findViewById(R.id.progress);
		webView = (WebView) view.findViewById(R.id.webView1);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		// No-cache mode makes each visit fetch the help page from the server again.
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


			// Both shouldOverrideUrlLoading overloads, the string form and the request form,
			// funnel here, so links are handled the same on every platform version. Returning true
			// tells the WebView the app has handled the link, so pages change only through the
			// explicit loadUrl calls below.
			private boolean urlProccessing(WebView view, String url) {
				try {
					URL aURL = new URL(url);
					String host = aURL.getHost();
					if( host.contains("facebook.com") ) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					} else {
						view.loadUrl(url);
					}
				} catch (MalformedURLException ex) {
					// java.net.URL rejects strings it cannot parse; such links are still loaded
					// into the WebView as given.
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
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				// The outer-class reference is needed because the callback's progress parameter
				// hides the progress field.
				DFHelpApp.this.progress.setProgress(progress);
			}
		});

		progress.setProgress(0);

		DriverBeanWraper driverBean = mModel.getDriverBean();

		// "N/A" stays in the URL for driver info, car number and operator ID when no driver bean
		// is loaded.
		String driverBasicInfo = "N/A";
		String carnum = "N/A";

		try {

			if (driverBean != null) {
				driverBasicInfo = DriverDataHelper.getDriverPersonalId() + " / " + DriverDataHelper.getDriverAlias();
				carnum = DriverDataHelper.getCarNumber();
			}

			// For example, package "a.b" with version name "1.0" gives "a.b (1.0)", which
			// URLEncoder turns into "a.b+%281.0%29".
			String version = OmgApplication.getInstance().getAppPackageName() + " (" + OmgApplication.getInstance().getAppVersionName() + ")";

			String company = DriverDataHelper.getTaxiCompanyName();

			String urlEncodedVerson = URLEncoder.encode(version, "UTF-8");
			String urlEncodedCompany = URLEncoder.encode(company, "UTF-8");
			// "id / alias" encodes to "id+%2F+alias", so the slash is not read as a path
			// separator.
			String urlEncodedDriverBasicInfo = URLEncoder.encode(driverBasicInfo, "UTF-8");
			String urlEncodedCarNum = URLEncoder.encode(carnum, "UTF-8");
			String urlEncodedLng = URLEncoder.encode(mPreferencies.getAppLanguage(), "UTF-8");
			String urlEncodedCity = URLEncoder.encode(DriverDataHelper.getServiceAreaName(), "UTF-8");

			String url = String.format(HELR_APP_TEMPLATE, mIPResolver.getIP(), urlEncodedVerson, urlEncodedCity,  urlEncodedCompany, urlEncodedDriverBasicInfo, urlEncodedCarNum, urlEncodedLng, (driverBean != null ? driverBean.getDriverBean().getOperatorID() : "N/A"));
			webView.loadUrl(url);

		} catch (Exception e) {
			// Any failure while building the URL is logged and leaves the WebView without a page.
			// One example is a null company or city name reaching URLEncoder.
			Log.e("DFHelpApp", "Failed to build help URL", e);
		}

	}

	private void init() {
		mLayoutID = R.layout.web_view_help_app;
	}

}
