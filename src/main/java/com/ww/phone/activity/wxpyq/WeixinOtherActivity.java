/*
 * Shows an article in a WebView from a local HTML file named after the hash of the "url" extra,
 * building and caching that file on a worker thread through a `JsUtils` method chosen by the
 * "source" extra. `onCreate` also writes a history entry and wires a favourite button that saves a
 * `T_Store` through `StoreHttp`. The top and bottom buttons record `location` and then run the
 * inherited `top`/`bottom` gates. When `MyAdvListActivity` returns `RESULT_OK` with data,
 * `onActivityResult` forwards the article's extras, the returned html, the location and the built
 * page text to `PreviewActivity`.
 */
package com.ww.phone.activity.wxpyq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.FileUtil;
import com.ww.core.util.Logger;
import com.ww.phone.R;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.db.HistoryDBHelper;
import com.ww.phone.activity.user.http.StoreHttp;
import com.ww.phone.bean.T_Store;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.Constants;
import com.ww.phone.util.JsUtils;

import java.io.File;

/**
 * Extends `WeixinActivity` to reuse its `top`/`bottom` gates and to supply the `loading` view
 * their callbacks hide.
 */
public class WeixinOtherActivity extends WeixinActivity {
	private TextView addtop, addbottom, textView;
	private String filepath;
	/**
	 * Hides the parent's `context` field; the inherited methods keep using their own field, which
	 * refers to the same activity.
	 */
	private Context context = this;
	private WebView mWebView;
	/**
	 * Defaults to "bottom" and is overwritten by each button click before the gate runs, so
	 * `onActivityResult` sees the slot last chosen.
	 */
	private String location = "bottom", source = "";
	/**
	 * Built as a field while the activity is constructed, so its messages are handled on the main
	 * thread, where WebView and view calls are allowed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Loads from the saved file rather than from `news`, so the worker must have
				// written the file before sending message 1.
				mWebView.loadUrl("file:///" + filepath);
				loading.setVisibility(View.GONE);
				// The add buttons become visible here, once the page has been handed to the
				// WebView.
				addtop.setVisibility(View.VISIBLE);
				addbottom.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	private String news;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_webview_other);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		String title = getIntent().getStringExtra("title");
		source = getIntent().getStringExtra("source");
		mWebView = (WebView) findViewById(R.id.content);
		textView = (TextView) findViewById(R.id.title);
		loading = (LinearLayout) findViewById(R.id.loading);
		setTitle(title);
		addtop = (TextView) findViewById(R.id.addtop);
		addbottom = (TextView) findViewById(R.id.addbottom);
		new AdvUtils().showBannerAd(this);
		// The "url" extra must be present. For example, a url whose hashCode is 12345 maps to
		// `Constants.PATH` + "12345.html", and a negative hash gives a name such as "-12345.html".
		filepath = Constants.PATH + getIntent().getStringExtra("url").hashCode() + ".html";
		addtop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before `top()` so a later result is tagged with the slot the user picked.
				location = "top";
				top();

			}
		});
		addbottom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				location = "bottom";
				bottom();
			}
		});
		setRightText("收藏", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a logged-in user, the login screen opens and nothing is saved.
				final T_User user = BmobUser.getCurrentUser(T_User.class);
				if (user == null)
					startActivity(new Intent(context, LoginActivity.class));
				else {
					T_Store t = new T_Store();
					t.setGzh(getIntent().getStringExtra("gzh"));
					t.setImage(getIntent().getStringExtra("image"));
					t.setTime(getIntent().getStringExtra("time"));
					t.setTitle(getIntent().getStringExtra("title"));
					t.setUrl(getIntent().getStringExtra("url"));
					t.setSource(source);
					t.setType(getIntent().getStringExtra("type"));
					StoreHttp.save(WeixinOtherActivity.this, t);
				}

			}
		});
		// Starts the page load in the background before the history entry is written.
		loadurl();
		T_Article t = new T_Article();
		t.setGzh(getIntent().getStringExtra("gzh"));
		t.setImage(getIntent().getStringExtra("image"));
		t.setTime(getIntent().getStringExtra("time"));
		t.setTitle(getIntent().getStringExtra("title"));
		t.setUrl(getIntent().getStringExtra("url"));
		t.setType(getIntent().getStringExtra("type"));
		// A history entry is inserted each time `onCreate` runs for this article.
		new HistoryDBHelper(context).insert(t, source);
	}

	/**
	 * Without a network connection, nothing is started, so the spinner is not shown and `news`
	 * stays null.
	 */
	private void loadurl() {
		if (DeviceUtil.checkNet(this)) {
			loading.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {

				@Override
				public void run() {
					// A non-empty cached copy is reused; otherwise the page is fetched again
					if (new File(filepath).exists()
							&& (!new File(filepath).exists() || new File(filepath).length() != 0)) {
						news = FileUtil.getString(filepath, "utf-8");
					} else {
						// Reached when the file is missing or empty; an empty file is deleted so
						// the fresh copy replaces it.
						if ((new File(filepath).exists())) {
							new File(filepath).delete();
						}
						// The source extra selects the page builder: "fnz", "搜索", "rensheng5" and
						// "diy" each have their own method, and any other value, including null,
						// uses `getKanSha`.
						if ("fnz".equals(source)) {
							news = JsUtils.getFnz(WeixinOtherActivity.this, getIntent().getStringExtra("title"),
									getIntent().getStringExtra("url"), getIntent().getStringExtra("gzh"),
									getIntent().getStringExtra("time"));
							Logger.info("---------------------" + news);
						} else if ("搜索".equals(source)) {
							news = JsUtils.getSoGou(WeixinOtherActivity.this, getIntent().getStringExtra("title"),
									getIntent().getStringExtra("url"), getIntent().getStringExtra("gzh"),
									getIntent().getStringExtra("time"));
						} else if ("rensheng5".equals(source)) {
							news = JsUtils.rensheng5(WeixinOtherActivity.this, getIntent().getStringExtra("title"),
									getIntent().getStringExtra("url"), getIntent().getStringExtra("gzh"),
									getIntent().getStringExtra("time"));
						} else if ("diy".equals(source)) {
							news = JsUtils.diy(WeixinOtherActivity.this, getIntent().getStringExtra("title"),
									getIntent().getStringExtra("url"), getIntent().getStringExtra("gzh"),
									getIntent().getStringExtra("time"));
						} else {
							news = JsUtils.getKanSha(WeixinOtherActivity.this, getIntent().getStringExtra("title"),
									getIntent().getStringExtra("url"), getIntent().getStringExtra("gzh"),
									getIntent().getStringExtra("time"));
						}

						// Saved under `filepath` so the next visit to the same url takes the
						// cached branch.
						FileUtil.saveFile(filepath, news);
					}
					// Sent on both branches, so the page is shown whether it came from the cache
					// or was freshly built.
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the `startActivityForResult` calls in `WeixinActivity`; a
		// cancelled or data-less result only hides the spinner.
		if (requestCode == 1 && data != null && resultCode == Activity.RESULT_OK) {
			String html = data.getStringExtra("html");
			Intent intent = new Intent(this, PreviewActivity.class);
			intent.putExtra("image", getIntent().getStringExtra("image"));
			// For example, a url hash of 12345, location "top" and objectId "abc" give the mark
			// "12345topabc".
			intent.putExtra("mark", getIntent().getStringExtra("url").hashCode() + location
					+ data.getStringExtra("objectId"));
			intent.putExtra("html", html);
			intent.putExtra("title", textView.getText().toString());
			intent.putExtra("url", getIntent().getStringExtra("url"));
			intent.putExtra("location", location);
			intent.putExtra("source", getIntent().getStringExtra("source"));
			intent.putExtra("gzh", getIntent().getStringExtra("gzh"));
			intent.putExtra("type", getIntent().getStringExtra("type"));
			// `news` is still null if the background load has not finished or never ran for lack
			// of network.
			intent.putExtra("content", news);
			startActivity(intent);
		}
		// Runs for every result, so the spinner left by `bottom`'s count-zero path is hidden when
		// the user returns.
		loading.setVisibility(View.GONE);
	}
}
