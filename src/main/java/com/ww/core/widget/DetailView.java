/*
 * WebView that keeps the last HTML passed to setText and renders it with JavaScript and local file
 * access enabled.
 */
package com.ww.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示一段 HTML 的视图, 保留原文以便编辑后重新设置; 可 draw 到 Canvas 生成图片
 */
public class DetailView extends WebView {
	private String html = "";

	public DetailView(Context context) {
		super(context);
		init();
	}

	public DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// pages such as the beautified QR code show pictures saved on the device
		settings.setAllowFileAccess(true);
	}

	public void setText(String html) {
		// Null is stored as "", so getText never returns null.
		this.html = html == null ? "" : html;
		loadDataWithBaseURL("file:///", this.html, "text/html", "utf-8", null);
	}

	public String getText() {
		return html;
	}
}
