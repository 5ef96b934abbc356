/*
 * Shows the first locally stored "main" slide in the gradient image view and acts on a tap.
 * getSlideList starts a background fetch through SlideHttp.getList. The handler created with this
 * object receives message 0 when the fetch ends and calls initSlide, which reloads the slides from
 * SlideDBHelper. A tap either opens login or runs toSlideDetail, which chooses between a URL, a
 * package or copy command, and an activity launch.
 */
package com.ww.phone.activity.main.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.bmob.v3.BmobUser;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.SlideDBHelper;
import com.ww.phone.activity.main.entity.Slide;
import com.ww.phone.activity.main.http.SlideHttp;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;

import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class SlideUtil {
	private Activity mContext;
	private ImageView mGradient;
	private BitmapUtils bitmapUtils;
	private List<Slide> slideList;
	
	/**
	 * The handler is bound to the looper of the thread that constructs this object, so initSlide
	 * runs there when SlideHttp reports back.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { // handle message
			switch (msg.what) {
			case 0:
				initSlide();
				break;
			default:
				break;
			}
		}
	};

	public SlideUtil(Activity mContext) {
		this.mContext = mContext;
		mGradient = (ImageView) mContext.findViewById(R.id.gradient);
		bitmapUtils = new BitmapUtils(mContext);
	}

	/**
	 * 初始化Slide
	 */
	public void initSlide() {
		slideList = new SlideDBHelper(mContext).getSlideList("main");
		// Only the first slide is used; with no stored slides the view keeps no image and no click
		// listener.
		if (slideList.size() > 0) {
			bitmapUtils.display(mGradient, slideList.get(0).getImage());
			mGradient.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// A slide marked "true" needs a signed-in Bmob user; otherwise the tap opens
					// LoginActivity and the slide is not opened.
					if ("true".equals(slideList.get(0).getNeedLogin())) {
						T_User user = BmobUser
								.getCurrentUser(T_User.class);
						if (user == null) {
							mContext.startActivity(new Intent(mContext,
									LoginActivity.class));
						} else {
							toSlideDetail(0);
						}
					} else {
						toSlideDetail(0);
					}
				}
			});	
		}
	}

	public void getSlideList() {
		// Nothing is fetched without a network, and the view keeps showing the cached slide.
		if (DeviceUtil.checkNet2(mContext)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					SlideHttp.getList(mContext,handler);
				}
			}).start();
		}
	}

	// 轮播图点击
	private void toSlideDetail(int index) {
		// A non-empty URL takes precedence over content. URLs starting with "http" open in
		// WebActivity; anything else, such as a market: or app scheme URI, goes to ACTION_VIEW.
		if (StringUtils.isNotEmpty(slideList.get(index).getUrl())) {
			if (slideList.get(index).getUrl().startsWith("http")) {
				Intent webIntent = new Intent(mContext, WebActivity.class);
				webIntent.putExtra("title", slideList.get(index).getTitle());
				webIntent.putExtra("url", slideList.get(index).getUrl());
				mContext.startActivity(webIntent);
			} else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(slideList.get(index).getUrl());
				intent.setData(uri);
				mContext.startActivity(intent);
			}
		} else if (StringUtils.isNotEmpty(slideList.get(index).getContent())) {
			// Content is a comma-separated list of key=value pairs, and each part must contain
			// "=". For example, "package=com.a,copy=abc" opens the app com.a and then puts "abc"
			// on the clipboard.
			if (slideList.get(index).getContent().startsWith("package")) {
				String[] str = slideList.get(index).getContent().split(",");
				for (int i = 0; i < str.length; i++) {
					String key = str[i].split("=")[0];
					String value = str[i].split("=")[1];
					if ("package".equals(key)) {
						DeviceUtil.openApk(mContext, value,
								new HashMap<String, String>());
					} else if ("copy".equals(key)) {
						ClipboardManager cmb = (ClipboardManager) mContext
								.getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(value);// 将内容放入粘贴管理器,
					}
				}
			} else if (slideList.get(index).getContent().startsWith("activity")) {
				// For example, "activity=com.x.Foo,id=5" makes an explicit intent for com.x.Foo
				// with an extra id="5", along with the slide's title and url.
				String[] str = slideList.get(index).getContent().split(",");
				Intent activityIntent = new Intent();
				activityIntent.putExtra("title", slideList.get(index).getTitle());
				activityIntent.putExtra("url", slideList.get(index).getUrl());
				for (int i = 0; i < str.length; i++) {
					String key = str[i].split("=")[0];
					String value = str[i].split("=")[1];
					if ("activity".equals(key)) {
						// setClassName is resolved inside this app's package, so the value must be
						// the full class name of an activity in it.
						activityIntent.setClassName(mContext, value);
					} else {
						activityIntent.putExtra(key, value);
					}
				}
				mContext.startActivity(activityIntent);
			}
		}
	}
}
