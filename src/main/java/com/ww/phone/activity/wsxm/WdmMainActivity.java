/*
 * Shows a bundled local HTML page in a full-screen WebView with a customer-service button, and
 * turns every finger lift on the page into a WsxmUtils.checkApk call with type "wdm". The page
 * itself never receives touches, because the touch listener consumes them all. Intent extras shape
 * the behavior: a non-empty "type" hides the back button, and "from" equal to "tab" makes the back
 * key open an exit dialog instead of closing the screen.
 */
package com.ww.phone.activity.wsxm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.widget.ExitDialog;

@SuppressLint("JavascriptInterface")
public class WdmMainActivity extends MyActivity  {
	private WebView mWebView;
	private Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wsxm_main);
		mWebView = (WebView) findViewById(R.id.webview);
		setTitle("超级人脉");
		if (StringUtils.isNotEmpty(getIntent().getStringExtra("type"))) {
	        findViewById(R.id.back).setVisibility(View.GONE);
        }
		loadurl();
		setRightText("咨询客服", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tap is recorded through WsxmUtils.save before the chat URI is passed with
				// ACTION_VIEW to whichever app handles it.
				WsxmUtils.save("zixun");
				String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1&src_type=web&web_src=partner.example";
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		
		mWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 获取事件的类型
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// 打印按下事件
					System.out.println("---action down-----");
					break;
				case MotionEvent.ACTION_UP:
					// 打印松开事件
					System.out.println("---action up-----");
					// Only ACTION_UP runs the check, so a tap or the end of a drag calls it once;
					// down and move events only log.
					WsxmUtils.checkApk(context, "wdm");
					break;
				case MotionEvent.ACTION_MOVE:
					// 打印移动事件
					System.out.println("---action move-----");
					break;
				}
				// 消费所有触摸事件
				return true;
			}
		});
		
	}

	@SuppressWarnings("deprecation")
	private void loadurl() {
		WebSettings webSetting = mWebView.getSettings();
		// JavaScript is switched on so the page's scripts run, and the page is loaded from the
		// APK's assets rather than the network.
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLightTouchEnabled(true);
		mWebView.setHapticFeedbackEnabled(false);
		webSetting.setPluginState(WebSettings.PluginState.ON);
		mWebView.requestFocus();
		mWebView.loadUrl("file:///android_asset/wdm.html");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// When launched from a tab, back calls ExitDialog.exitApp and is consumed. Otherwise
			// the activity finishes and the key still goes on to the default handling.
			if ("tab".equals(getIntent().getStringExtra("from"))) {
				ExitDialog exit = new ExitDialog(this);
				exit.exitApp();
				return true;
			} else {
				WdmMainActivity.this.finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);
	}
}
