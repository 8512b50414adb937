/*
 * Shows a help form for one past order inside a WebView. onViewInflated sets up the WebView:
 * JavaScript on, caching off, no popups, script dialogs answered automatically and page progress
 * fed to a progress bar. The order comes in through setOrder, and processOrder runs both from
 * there and from onStart, so the page loads on whichever call comes last once the fragment is
 * added and an order is set. processOrder posts a Runnable to the WebView that gathers order,
 * driver, company and app details, URL-encodes each, fills them into the redirect template and
 * loads the result.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

public class DFSimpleHelpOrder extends BaseTSFragment {
	/**
	 * Eleven %s slots, filled in order: host, version, city, company, order label, trip status,
	 * personal id and alias (sent as mail), car number, start address, language and operator ID;
	 * the String.format arguments below must keep this order.
	 */
	private static final String HELR_ORDER_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/driverForms/redirect.html?ver=%s&city=%s&tcom=%s&ord=%s&sta=%s&mail=%s&anum=%s&addr=%s&lng=%s&operatorID=%s";
	private WebView webView = null;
	private ProgressBar progress = null;
	/**
	 * Stays null until setOrder is called, and processOrder does nothing while it is null.
	 */
	private OrderHistoryReportBean selectedOrder = null;
	/**
	 * Set by Guice injection; supplies the unencoded host part of the help URL.
	 */
	@Inject
	private IPAddressResolver mIPResolver = null;
	
	public DFSimpleHelpOrder() {
		super();
		init();
	}

	public DFSimpleHelpOrder(IDriverPreferencies preferences, DriverModel model, DriverStatesCommands commands) {
		super(preferences, model, commands);
		init();
	}
	
	@Override
	protected void onViewInflated() {
		
		progress = (ProgressBar)view.findViewById(R.id.progress);
		
		webView = (WebView)view.findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportMultipleWindows(false);

		// Caching is off so that each load fetches the form fresh for the current order.
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

		// Every navigation goes through urlProccessing, which returns true, so the WebView never
		// follows a link on its own.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return urlProccessing(view, url);
			}
			
			// The WebResourceRequest overload funnels into the same handler as the String
			// overload, so both platform paths behave alike.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request){
				return urlProccessing(view, request.getUrl().toString());
			}
			
			// facebook links go to an external app, everything else stays in the web view
			private boolean urlProccessing(WebView view, String url){
				try {
						URL parsedUrl = new URL(url);
						if(parsedUrl.getHost().contains("facebook.com")){
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(i);
						} else {
							view.loadUrl(url);
						}
					} catch (MalformedURLException e) {
						// A URL that java.net.URL cannot parse, such as one with an unknown
						// scheme, is still loaded inside the WebView.
						view.loadUrl(url);
					}
			// The loads above already started the navigation, so returning true stops the WebView
			// from loading the same URL a second time.
			return true;	
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The toast shows the platform's error text, then " <> ", then the numeric error
				// code.
				Toast.makeText(mContext, description + " <> " +errorCode, Toast.LENGTH_LONG).show();
			}
		});

		// Script dialogs never reach the user: alerts and before-unload are confirmed at once,
		// while confirm and prompt are cancelled, so page scripts read a confirm as false and a
		// prompt as null.
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
				super.onJsBeforeUnload(view, url, message, result);
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				result.cancel();
				return true;
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				result.cancel();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// progress is assigned before this client is attached, so it is set whenever a
				// page reports progress, which runs from 0 to 100.
				progress.setProgress(newProgress);
			}
		});

		// Starts the bar empty until the first page reports progress.
		progress.setProgress(0);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void init() {
		// The base fragment inflates this layout; onViewInflated looks up R.id.progress and
		// R.id.webView1 in it.
		mLayoutID = R.layout.simple_web_view_help_order;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Picks up an order that was set before the fragment was added, since processOrder returns
		// early until isAdded is true.
		processOrder();
	}
	
	/**
	 * The order is kept in any case; processOrder then loads it at once or leaves it for onStart.
	 */
	public void setOrder(OrderHistoryReportBean order){
		selectedOrder = order;
		processOrder();
	}
	
	private void processOrder(){
		if(selectedOrder==null)
			return;
		
		if(!isAdded())
			return;
		
		// The body is queued on the WebView's message queue, so it runs on the UI thread after the
		// current work and setOrder returns before the URL is built.
		webView.post(new Runnable() {
			@Override
			public void run() {						
						
						Integer oID = selectedOrder.getOrderID();
		
						// The label is the ID, or N/A when the ID is null, and " / " plus the
						// formatted end time is added when an end time exists; for example ID 1234
						// with an end time gives "1234 / " followed by the date text.
						String orderNumber = null;
						if(oID==null) {
							orderNumber = "N/A";
						} else {
							orderNumber = "" + selectedOrder.getOrderID();
						}
						
						Date tstamp = selectedOrder.getServiceEndedTime();
						if(tstamp != null) {
							orderNumber += " / "  + FormatHelper.formatDateTime(tstamp.getTime());
						}
						
						DriverBeanWraper driverWrappper = mModel.getDriverBean();
		
						// Defaults used when data is missing; tripStatus is sent empty when the
						// status is absent or is not one of the six names handled below.
						String alias = "N/A";
						String carNumber = "N/A";
						String tripStatus = "";
						
						
						try{
	
							if(driverWrappper!=null) {
								// The wrapper is only checked for existence; the id, alias and car
								// number come from DriverDataHelper's static accessors.
								alias = DriverDataHelper.getDriverPersonalId() + " / " + DriverDataHelper.getDriverAlias();
								carNumber = DriverDataHelper.getCarNumber(); 
							}
							
							if(selectedOrder.getOrderStatus()!=null) {
								try {
									// valueOf throws IllegalArgumentException for a name with no
									// matching constant; the catch below logs it and tripStatus
									// stays empty.
									OrderHistoryReportBean.OrderStatus status_enum = 
											OrderHistoryReportBean.OrderStatus.valueOf(selectedOrder.getOrderStatus());
									
									// Each handled constant maps to a localized label from
									// preferences; any other constant leaves tripStatus empty.
									switch(status_enum) {
										case ACCIDENT:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumACCIDENT);
											break;
										}					
										case CANCELED_BY_CUSTOMER:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_CUSTOMER);
											break;
										}					
										case CANCELED_BY_DRIVER:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_DRIVER);
											break;
										}					
										case COMPLETED:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumCOMPLETED); 
											break;
										}					
										case NO_CLIENT:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumNO_CLIENT); 
											break;
										}				
										case TERMINATED:{
											tripStatus = mPreferencies.getString(R.string.tripStatusEnumTERMINATED); 
											break;
										}
									}
								} catch(IllegalArgumentException e) {
									GuiceIngector.getLogger().logExceptions(e);
								}
								
								
							}
							
							// The package name followed by the version name in parentheses.
							String appVersion = OmgApplication.getInstance().getAppPackageName() + " (" 
											+ OmgApplication.getInstance().getAppVersionName() + ")";
							
							
							String taxiComapanyName = DriverDataHelper.getTaxiCompanyName();
							// Each value is encoded as UTF-8 so that spaces, slashes and non-ASCII
							// letters survive as query parameters; for example "1234 / x" becomes
							// "1234+%2F+x".
							String APP_VERSION = URLEncoder.encode(appVersion,"UTF-8");
							String TAXI_COMPANY = URLEncoder.encode(taxiComapanyName,"UTF-8");
							String ORDER_NUM = URLEncoder.encode(orderNumber,"UTF-8");
		
							String T_STATUS = URLEncoder.encode(tripStatus,"UTF-8");
		
							String UA = URLEncoder.encode(alias,"UTF-8");
							String CNUM = URLEncoder.encode(carNumber,"UTF-8");
		
							String startAddress = selectedOrder.getStartAddressResolved();
		
							// A missing start address is sent as N/A.
							String ord_addr_resolved = startAddress != null? startAddress : "N/A";
							String ADDR = URLEncoder.encode(ord_addr_resolved,"UTF-8");
		
							String LNG = URLEncoder.encode(mPreferencies.getAppLanguage(),"UTF-8");
		
							String CITY = URLEncoder.encode(DriverDataHelper.getServiceAreaName(),"UTF-8");
							
							// The operator ID becomes N/A when there is no driver wrapper.
							String url = String.format(
									HELR_ORDER_TEMPLATE, 
									mIPResolver.getIP(),
									APP_VERSION, 
									CITY, 
									TAXI_COMPANY, 
									ORDER_NUM,
									T_STATUS,
									UA, 
									CNUM,
									ADDR,
									LNG,
									driverWrappper != null ? driverWrappper.getDriverBean().getOperatorID() : "N/A"
							);
		
							// A placeholder is written into the current page first, and the real
							// URL is loaded right after it.
							webView.loadUrl("javascript:document.write('Loading...')");
							webView.loadUrl(url);
						} catch(Exception e) {
							// An exception thrown while the URL is built is printed and shown as a
							// toast, and in that case no page is loaded.
							e.printStackTrace(System.err);
							Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
						}
			  }
		});
	}
}
