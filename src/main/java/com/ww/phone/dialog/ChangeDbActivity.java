/*
 * Shows a bundled HTML page full-screen in a WebView, with a button that runs the version check.
 * ChangeDbUtil.check opens it when the stored migration version is at least the app's version
 * code.
 */
package com.ww.phone.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ww.bmob.upgrade.VersionUtil;
import com.ww.phone.R;

/**
 * 数据迁移
 */
public class ChangeDbActivity extends Activity {

	private Context context;
	private WebView mWebView;

	public ChangeDbActivity() {
		// Kept so the anonymous click listener can hand the activity to VersionUtil.
		this.context = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.changedb);
		mWebView = (WebView) findViewById(R.id.webview);

		loadurl();
		findViewById(R.id.addbottom).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						VersionUtil.checkVersion(context, true);
					}
				});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips Activity's own back-key tracking, so
		// pressing back does not close this screen.
		return false;
	}

	private void loadurl() {

		WebSettings webSetting = this.mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLightTouchEnabled(true);
		mWebView.setHapticFeedbackEnabled(false);
		// Exposes this activity to the page's script under the name android.
		mWebView.addJavascriptInterface(this, "android");
		webSetting.setPluginState(WebSettings.PluginState.ON);
		mWebView.setVisibility(View.VISIBLE);
		mWebView.requestFocus();

		mWebView.loadUrl("file:///android_asset/shujuqianyi.html");

	}
}
