/*
 * Shows a bundled local HTML page in a WebView. When the add button is tapped, it puts a prompt
 * text on the clipboard, shows a message dialog, and passes a package name with an empty map to
 * DeviceUtil.openApk.
 */
package com.ww.phone.activity.main;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;

import java.util.HashMap;

@SuppressLint({ "JavascriptInterface", "NewApi" })
public class ZfblhbActivity extends MyActivity {

	
	private WebView mWebView;
	private Context context=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Must run after super.onCreate and before setContentView, because the platform rejects
		// window features requested once the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_zfbhb);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("支付宝领红包");
		mWebView = (WebView) findViewById(R.id.web);
		mWebView.loadUrl("file:///android_asset/zfb.html");
		findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {		
		@Override
		public void onClick(View arg0) {			
			 // The text is on the clipboard before the dialog appears and before the app switch is
			 // requested, so it is ready when the other app opens.
			 ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		     cmb.setText("打开支付宝首页搜“123456789”领红包，领到大红包的小伙伴赶快使用哦！");
		     MsgDialog.show(context, "即将跳转到支付宝去领红包");
		     DeviceUtil.openApk(context, "com.eg.android.AlipayGphone", new HashMap<String,Object>());
			}
		});
		
	}

}
