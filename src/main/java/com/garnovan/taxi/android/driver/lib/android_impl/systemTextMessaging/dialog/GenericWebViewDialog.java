/*
 * Shows a full-screen dialog with a WebView that loads an http or https URL as given, or for any
 * other string a page URL built from the resolved server address, the driver's taxi company id and
 * the app language. The constructor inflates the layout, injects the model, resolver and
 * preferences through GuiceIngector, and wires the close button and a progress bar fed by
 * WebChromeClient progress. showWebViewDialog keeps one static instance, dismissing a showing one
 * before creating and showing a new one; show(url) dismisses the dialog if building or loading the
 * URL throws.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.preferencies.DriverPreferences;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

public class GenericWebViewDialog extends Dialog implements android.view.View.OnClickListener {

	@Inject 
	private DriverModel mModel = null;
	
	@Inject 
	private IPAddressResolver mIPResolver = null;
	
	@Inject 
	private DriverPreferences mPreferences = null;
		
	private ImageButton close = null;
	
	private WebView webView = null;
	
	private ProgressBar progress = null;

	/**
	 * Written only by showWebViewDialog; instances created any other way are not tracked here.
	 */
	private static GenericWebViewDialog dialog = null;
	
	/**
	 * The three %s slots are filled in order with the server IP, the taxi company id and the
	 * lowercased app language.
	 */
	private static final String URL_TO_LOAD_TEMPLATE = 
			"http://%s/EasyTaxiResources/redirect.jsp?discriminatorType=tc&discriminatorID=%s&resourceName=driverwebinfo&lang=%s";

	@Inject
	public GenericWebViewDialog(@Named("ACTIVITY_CONTEXT") Context context) {
		super(context);
		// The injected fields are read in show, so field injection must run here or they stay
		// null.
		GuiceIngector.injectMembers(this);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.web_view_dialog, null);
		// Must come before setContentView, since Android rejects window feature requests once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(v);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawable(null);
        close = (ImageButton)findViewById(R.id.close);
        close.setOnClickListener(this);
        progress = (ProgressBar)findViewById(R.id.progress);
        webView = (WebView)findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
         
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				progress.setProgress(newProgress);
			}
			
        });
        
        this.setCancelable(true);
	}
	
	public void show(String url){
		super.show();
		// Resets the bar so it does not start at the previous page's position.
		progress.setProgress(0); 
		mModel.getDriverBean();
		try{ 
			if(URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)){
				webView.loadUrl(url);
			}else{
				String cookie = String.format(URL_TO_LOAD_TEMPLATE, 
						mIPResolver.getIP(), DriverDataHelper.getDriverTaxiCompanyId(), 
						mPreferences.getAppLanguage().toLowerCase());
				webView.loadUrl(cookie);
			}
		}catch (Exception e) {
			this.dismiss();
		}
	}
 
	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.close) {
			this.dismiss();
		}	
	}
	 

	/**
	 * Shows the url in a new dialog, closing the one shown before.
	 */
	public static void showWebViewDialog(Context context, String url) {
		// A showing dialog is dismissed; a hidden earlier one is simply replaced.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new GenericWebViewDialog(context);
		dialog.show(url);
	}
}
