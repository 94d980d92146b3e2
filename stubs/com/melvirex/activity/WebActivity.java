/*
 * Stand-in for an activity of the maker's push SDK (com.melvirex.activity), which no registry
 * serves: shows the push's URL (extra "av") in a WebView, titled with the push message
 * ("message"); without a status bar ("existStatusBar" false) it runs full screen. "popover" is
 * always false from the callers, so it shows as a plain screen.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!getIntent().getBooleanExtra("existStatusBar", true)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (getIntent().getStringExtra("message") != null) {
			setTitle(getIntent().getStringExtra("message"));
		}
		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("av"));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
