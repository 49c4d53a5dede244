/*
 * Shows a web page in a WebView with back, forward, reload and exit controls and a progress bar.
 * The title and URL come from the starting intent's WEBVIEW_TITLE and WEBVIEW_URL extras. A
 * missing title falls back to the help title and a missing URL to the bundled about page. Links
 * tapped in the page load in the same view through runLoadURL. Page progress reaches the bar
 * through a Handler, where message 2 shows it and message 1 hides it. Both the back arrow and the
 * back key step through the page history before closing.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HelpAct extends Activity implements DownloadListener {
	WebView webview;
	ImageView viewBack;
	ImageView viewForward;
	ImageView viewRefresh;
	ImageView viewExit;
	
	String strURL;
	String title;
	
	View adView;
	
	ProgressBar probressBar;
	
	/**
	 * Created in onCreate on the UI thread; progress callbacks post to it instead of changing the
	 * bar themselves.
	 */
	Handler handler;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AgentApp.getInstance().addActivity(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help_view);

		probressBar = (ProgressBar) findViewById(R.id.idProgress);
		probressBar.setVisibility(View.INVISIBLE);

		Intent intent = getIntent();

		if (intent == null) {
			title = getResources().getString(R.string.HelpTitle);
			strURL = "file:///android_asset/about.htm";
		} else {
			title = intent.getStringExtra("WEBVIEW_TITLE");
			if (title == null) {
				title = getResources().getString(R.string.HelpTitle);
			}

			strURL = intent.getStringExtra("WEBVIEW_URL");
			if (strURL == null) {
				strURL = "file:///android_asset/about.htm";
			}
		}
		
		
		handler = new Handler()
		{
			 public void handleMessage(Message msg) 
			 {
				 switch(msg.what)
				 {
				 	case 1:
				 		probressBar.setVisibility(View.INVISIBLE);
				 		break;
				 		
				 	case 2:
				 		probressBar.setVisibility(View.VISIBLE);
				 		break;			 		
				 }
			 }  
		};

		webview = (WebView)findViewById(R.id.webView);
		webview.getSettings().setJavaScriptEnabled(true);
		// Pages that declare no charset are decoded as GBK.
		webview.getSettings().setDefaultTextEncodingName("GBK") ;

	        webview.setWebViewClient(new WebViewClient() {
	            // Returning true keeps the navigation inside this WebView rather than handing the
	            // URL to another app.
	            @Override
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                runLoadURL(view, url);
	                return true;
	            }
	        });
	        
	        webview.setWebChromeClient(new WebChromeClient() {
	            // Returning true marks page console messages as handled, so they are not logged.
	            public boolean onConsoleMessage(ConsoleMessage cm) {
	                return true;
	            }
	            
	            // Each progress step posts 2 (show), and at 100 it also posts 1 (hide). The
	            // handler runs messages in order, so the bar ends up hidden.
	            public void onProgressChanged(WebView view, int progress) {
	                handler.sendEmptyMessage(2);
	                if (progress == 100) {
	                	handler.sendEmptyMessage(1);
	                }
	            }
	        });

		// Downloads are handed to the stock browser by explicit package and class name, else to
		// any app that views the URL, instead of being fetched here.
		webview.setDownloadListener(this);

		webview.loadUrl(strURL);

		TextView textView = (TextView) findViewById(R.id.topbar_title);
		textView.setText(title);

		viewBack = (ImageView) findViewById(R.id.webBack);
		// With no history left, back closes the screen, just as the back key does.
		viewBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webview.canGoBack()) {
					webview.goBack();
				} else {
					finish();
				}
			}
		});

		viewForward = (ImageView) findViewById(R.id.webForward);
		viewForward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webview.canGoForward()) {
					webview.goForward();
				}
			}
		});

		viewRefresh = (ImageView) findViewById(R.id.webRefresh);
		viewRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				webview.reload();
			}
		});

		viewExit = (ImageView) findViewById(R.id.webExit);
		viewExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		// resolveActivity returns null when no such component is installed. Clearing the component
		// then makes the intent implicit.
		if (getPackageManager().resolveActivity(intent, 0) == null)
			intent.setComponent(null);
		startActivity(intent);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isBack = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			} else {
				isBack = super.onKeyUp(keyCode, event);
			}
		}

		return isBack;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * runOnUiThread runs the load at once when already on the UI thread and posts it otherwise, so
	 * callers on any thread can use this method.
	 */
	public void runLoadURL(final WebView view, final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				view.loadUrl(url);
			}
		});
	}


	public void showAdView() {
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
	}
}
