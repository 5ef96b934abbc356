/*
 * Shows one web page inside the app, taking the address and the title from the launching intent's
 * url and title extras. onCreate configures the WebView and loads the page. onKeyDown lets the
 * back key step back through the page history before it closes the screen.
 */
package com.ww.core.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ww.core.R;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.StringUtils;

/**
 * 网页: extras url, title
 */
public class WebActivity extends MyActivity {
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_webview_title);
		// Keeps the page content above the soft keyboard.
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		// A missing extra becomes an empty string rather than null, here and for the url.
		setTitle(StringUtils.checkEmpty(getIntent().getStringExtra("title")));
		webview = (WebView) findViewById(R.id.webview);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// With a WebViewClient set, clicked links load inside this WebView instead of an external
		// browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(StringUtils.checkEmpty(getIntent().getStringExtra("url")));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves the activity only once the WebView has no earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
