/*
 * Lets the user enter a web address, fetches that page with Jsoup on a background thread, and
 * returns its title, first absolute image URL and the address to the calling activity. The click
 * handler validates the input, and getDetail does the network work and posts message 1 or 2 to
 * handler. On success the handler packs the result into an intent and finishes. The title travels
 * from the worker thread to the handler as the EditText's tag.
 */
package com.ww.phone.activity.wxpyq;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.wxpyq.adapter.DiyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 自定义
 */
public class DiyActivity extends MyActivity {

	private Button queding;
	private EditText wangzhi;
	GridView grid;
	DiyAdapter diyAdapter;
	List<String> images = new ArrayList<String>();
	/**
	 * Stays empty unless the page's first img has a src starting with "http", so the result may
	 * carry an empty image.
	 */
	String image = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_diy);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("自定义");
		queding = (Button) findViewById(R.id.queding);
		wangzhi = (EditText) findViewById(R.id.wangzhi);
		grid = (GridView) findViewById(R.id.web);

		queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empty input and input not starting with "http" are rejected before any request;
				// "https" addresses also pass this prefix test.
				if (wangzhi.getText().length() == 0) {
					showMessage("请输入网址");
				} else {
					if (!wangzhi.getText().toString().startsWith("http")) {
						showMessage("请输入正确的网址");
					} else {
						showProgressDialog("正在解析网址");
						getDetail();
					}
				}
			}
		});
	}

	/**
	 * 得到文章详细
	 */
	private void getDetail() {
		new Thread() {
			public void run() {
				super.run();
				try {
					// An 8-second timeout applies; network errors, timeouts and HTTP error
					// statuses all land in the catch and send message 2.
					Document document = Jsoup.connect(wangzhi.getText().toString()).timeout(8000).get();
					// Assumes the page has at least one title element; otherwise get(0) throws,
					// and message 2 reports the failure.
					String title = document.getElementsByTag("title").get(0).text();
					Elements list = document.getElementsByTag("img");
					if (list.size() > 0) {
						// Only the first img is examined; if its src is relative or empty, later
						// images are not tried.
						String src = list.get(0).attr("src");
						if (src.startsWith("http")) {
							image = src;
						}
					}
					// Kept as the EditText's tag so handler case 1 can read it on the main thread.
					wangzhi.setTag(title);
					// Sent only after title and image are set, so the handler reads complete
					// values.
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		}.start();
	}

	TextWatcher urlWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (wangzhi.getText().length() != 0 && wangzhi.getText().toString().startsWith("http")) {
				showProgressDialog("正在解析网址");
				getDetail();
			}
		}
	};

	/**
	 * Created with the activity on the main thread, so its messages run there and UI calls and
	 * finish are allowed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					hideProgressDialog();
					// Returns image, address and title to the caller with RESULT_OK, then closes
					// the screen.
					Intent in = new Intent();
					in.putExtra("image", image);
					in.putExtra("wangzhi", wangzhi.getText().toString());
					in.putExtra("title", wangzhi.getTag().toString());
					setResult(RESULT_OK, in);
					finish();
					break;
				// The page could not be fetched or has no title: the user is told and may retry.
				case 2:
					hideProgressDialog();
					showMessage("获取数据失败，请稍后重试");
					break;
			}
		}
	};
}
