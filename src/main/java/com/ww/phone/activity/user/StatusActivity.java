/*
 * Shows the user's sharing statistics as a pie chart in a WebView. onCreate shows a loading panel
 * and asks StatusHttp for the data. StatusHttp answers through the handler: message 1 carries a
 * list of Status, and message 2 means failure. The handler turns the list into a JavaScript data
 * array and a tip line, then loads a generated HTML page whose script draws the chart. The loading
 * panel is hidden when the page finishes loading or when the request fails.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.user.entity.Status;
import com.ww.phone.activity.user.http.StatusHttp;

import java.util.List;

/**
 * 统计分析
 */
@SuppressLint("JavascriptInterface")
public class StatusActivity extends MyActivity {
	private LinearLayout loading;
	private Activity context;
	private WebView mWebView;
	
	/**
	 * Messages from StatusHttp arrive here, so view changes happen on this handler's thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String data = "";
				String tip = "";
				List<Status> list = (List<Status>) msg.obj;
				if(list.size()>0){
					int fxcs = 0;
					for (int i = 0; i < list.size(); i++) {
						// Each entry becomes a JavaScript object whose value is getFxcs and whose
						// label joins type, getWzsl and getFxcs. The label goes through jsString
						// so it cannot end the quoted string. The trailing comma after the last
						// entry is allowed in a JavaScript array literal.
						data += " {value:"+list.get(i).getFxcs()+", name:'"+jsString(list.get(i).getType()+":"+list.get(i).getWzsl()+"篇:"+list.get(i).getFxcs()+"次")+"'},";
						// A strictly greater count is needed to replace the current leader, so
						// among ties the first type wins. For counts 3, 5, 5 the tip names the
						// second entry. If no entry has a count above 0, the tip stays empty.
						if(list.get(i).getFxcs()>fxcs){
							fxcs = list.get(i).getFxcs();
							tip = "系统发现您分享的"+htmlText(String.valueOf(list.get(i).getType()))+"类型的文章更受欢迎";
						}
					}
				}else{
					tip = "您还没有分享过任何文章哦";
				}
				// A null base URL with inline data means the page's only outside content is the
				// scripts and stylesheets it links to.
				mWebView.loadDataWithBaseURL(null, html(data,tip), "text/html", "utf-8", null);
				break;
			case 2:
				loading.setVisibility(View.GONE);
				showMessage("获取数据失败，请重试");
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_status);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));  
		setTitle("统计分析");
		context = this;
		loading = (LinearLayout) findViewById(R.id.loading);
		mWebView = (WebView) findViewById(R.id.webview);
		initWebView();
		if (DeviceUtil.checkNet(this)) {
			loading.setVisibility(View.VISIBLE);
			StatusHttp.status(this, handler);
		}
	}

	// 初始化WebView
	private void initWebView() {
		WebSettings webSetting = mWebView.getSettings();
		// JavaScript must be on, because the chart is drawn entirely by the page's script.
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLightTouchEnabled(true);
		mWebView.setHapticFeedbackEnabled(false);
		webSetting.setPluginState(WebSettings.PluginState.ON);

		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);

		mWebView.setVisibility(View.VISIBLE);
		mWebView.requestFocus();
		mWebView.setWebViewClient(new WebViewClient() {
			// Returning true after loadUrl keeps any link navigation inside this WebView and out
			// of an external browser.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// This is the normal path that hides the loading panel shown in onCreate. Case 2
				// of the handler covers failures.
				loading.setVisibility(View.GONE);
			}
		});
	}
	
	private static String jsString(String s) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private static String htmlText(String s) {
		// The ampersand is replaced first so the entities added afterwards are not escaped again.
		// For example, a<b becomes a&lt;b, not a&amp;lt;b.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	private String html(String data, String tip ){
		StringBuffer sb = new StringBuffer();
		sb.append("<!DOCTYPE html>");
		sb.append("<html>");
		sb.append("	<head>");
		sb.append("		<meta charset='utf-8'>");
		sb.append("		<title></title>");
		sb.append("		<meta name='viewport' content='width=device-width, initial-scale=1,maximum-scale=1,user-scalable=no'>");
		sb.append("		<meta name='apple-mobile-web-app-capable' content='yes'>");
		sb.append("		<meta name='apple-mobile-web-app-status-bar-style' content='black'>");
		sb.append("		<link rel='stylesheet' href='http://www.dcloud.io/hellomui/css/mui.min.css'>");
		sb.append("		<link rel='stylesheet' type='text/css' href='http://www.dcloud.io/hellomui/css/app.css' />");
		sb.append("			<style>");
		sb.append("			.chart {");
		sb.append("				height: 200px;");
		sb.append("				margin: 0px;");
		sb.append("				padding: 0px;");
		sb.append("			}");
		sb.append("		</style>");
		sb.append("	</head>");
		sb.append("	<body>");
		sb.append("		<div class='mui-content'>");
		sb.append("			<div class='mui-content-padded'>");
		sb.append("				<div class='chart' id='pieChart'></div>");
		sb.append("			</div>");
		// tip is inserted as-is. The only variable part added by the handler, the type, has
		// already passed through htmlText.
		sb.append("			<p style='text-align: center;color:#6495ed;'>"+tip+"</p>");
		sb.append("		</div>");
		sb.append("		<script src='http://www.dcloud.io/hellomui/js/mui.min.js'></script>");
		sb.append("		<script src='http://www.dcloud.io/hellomui/libs/echarts-all.js'></script>");
		sb.append("		 <script type='text/javascript'>");
		sb.append("		option3 = {");
		sb.append("			    series : [");
		sb.append("			        {");
		sb.append("			            name:'',");
		sb.append("			            type:'pie',");
		sb.append("			            radius : '60%',");
		sb.append("			            center: ['50%', '50%'],");
		// The chart sorts the entries ascending by value, so the order of the Java list does not
		// matter.
		sb.append("			            data:["+data+"].sort(function (a, b) { return a.value - b.value; })");
		sb.append("			        }");
		sb.append("			    ]");
		sb.append("			};");
		sb.append("			var byId = function(id) {");
		sb.append("				return document.getElementById(id);");
		sb.append("			};");
		sb.append("			var pieChart = echarts.init(byId('pieChart'));");
		sb.append("			pieChart.setOption(option3);");
		sb.append("		</script>");
		sb.append("	</body>");
		sb.append("</html>");
		return sb.toString();
	}
}
