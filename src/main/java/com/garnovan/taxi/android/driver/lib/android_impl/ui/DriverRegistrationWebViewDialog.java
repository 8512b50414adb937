/*
 * Full-screen dialog that opens a fixed driver sign-up page in a WebView. It keeps one tracked
 * instance in a static field, replaced by each showWebViewDialog call, and holds a full wake lock
 * from construction until onStop releases it. Link handling matches the help dialog: a host
 * matching the checked domain goes to another app through ACTION_VIEW, anything else loads in
 * place. A failure while starting the load dismisses the dialog.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.taxi.android.driver.lib.R;

import java.net.MalformedURLException;
import java.net.URL;

public class DriverRegistrationWebViewDialog extends Dialog implements OnClickListener
{
	
	private ImageButton close = null;
	private WebView webView = null;
	private ProgressBar progress = null;
	
	/**
	 * Loaded exactly as written; it has no format placeholders.
	 */
	private static final String URL_TO_LOAD_TEMPLATE = "https://drivers.taxi-operator.example/driverjoin/resources/#/location/null";
	
	/**
	 * The instance from the latest showWebViewDialog call; onStop clears it.
	 */
	private static DriverRegistrationWebViewDialog dialog = null;
	
	private PowerManager powerManager;	
	private WakeLock wakeLock;
	
	public DriverRegistrationWebViewDialog(Context context) 
	{
		super(context);
		GuiceIngector.injectMembers(this);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View view = inflater.inflate(R.layout.web_view_dialog, null);
		// Must precede setContentView, which adds the window content.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(view);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(null);
		
        powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "wakeLock");
        
        // Acquired already at construction, so the screen stays on before show; the isHeld check
        // there then skips a second acquire on the reference-counted lock.
        if (wakeLock != null && !wakeLock.isHeld()) {
        	wakeLock.acquire();
        }
        
		close = (ImageButton)findViewById(R.id.close);
		close.setOnClickListener(this);
		
		progress = (ProgressBar)findViewById(R.id.progress);
		
		webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);  
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new  WebViewClient()
		{
			/* (non-Javadoc)
			 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				return urlProccessing(view, url);
			}
			
			/* (non-Javadoc)
			 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, android.webkit.WebResourceRequest)
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) 
			{
				// Newer platform versions call this overload; both route to the same handling.
				return urlProccessing(view, request.getUrl().toString());
			}
			
			private boolean urlProccessing(WebView view, String url)
			{
				try {
					URL obj = new URL(url);
					
					String link = obj.getHost();
					// Substring match, so any host containing this text opens outside the dialog.
					if (link.contains("facebook.com"))
					{
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						getContext().startActivity(browserIntent);
					}else {
						view.loadUrl(url);
					}	
				} catch (MalformedURLException e) {
					// Unparseable URLs, such as unknown schemes, still load in the WebView.
					view.loadUrl(url);
				}
				
				// True stops the WebView's own loading, since the URL was loaded or handed off
				// above.
				return true;
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient()
		{
			/* (non-Javadoc)
			 * @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int)
			 */
			@Override
			public void onProgressChanged(WebView view, int newProgress) 
			{
				super.onProgressChanged(view, newProgress);
				// Mirrors the page's 0 to 100 load progress.
				progress.setProgress(newProgress);
			}
		});
		
		setCancelable(true);
	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#show()
	 */
	@Override
	public void show() 
	{
		super.show();

		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}

		progress.setProgress(0);
		
		try {
			String urlToLoad = URL_TO_LOAD_TEMPLATE;
			webView.loadUrl(urlToLoad);
		} catch (Exception e) {
			// The dialog closes instead of staying open with no page.
			dismiss();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Dialog#onStop()
	 */
	@Override
	protected void onStop() 
	{
		// onStop runs as the dialog is dismissed, so the lock from construction or show is
		// released here.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// Clears the reference only if it still points to this dialog, leaving a newer one
		// tracked.
		if (DriverRegistrationWebViewDialog.dialog == this) DriverRegistrationWebViewDialog.dialog = null;
		super.onStop();
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.close) dismiss();
	}
	
	
	public static void showWebViewDialog(Context context)
	{
		// Dismisses the previous tracked dialog first, so at most one is shown through these
		// methods.
		dismissWebDialog();

		dialog = new DriverRegistrationWebViewDialog(context);
		dialog.show();
		
	}
	
	
	public static void dismissWebDialog()
	{
		if (dialog != null){
			// Does not clear the field; onStop does that.
			if (dialog.isShowing()) dialog.dismiss();
		}
	}
	
	public void refresh()
	{
		// Reloads whatever page the WebView currently holds.
		if (webView != null) webView.reload();
	}
	
}
