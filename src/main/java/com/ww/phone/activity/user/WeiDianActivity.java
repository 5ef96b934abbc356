/*
 * Lets the signed-in user submit an order number from an external shop for review. Pressing add
 * saves a T_Order with status "dsh", channel "weidian", a generated description and the current
 * user. A successful save pushes a review notice to "admin". Two other controls open the purchase
 * page in a browser and a help page inside WebActivity.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.Logger;
import com.ww.core.widget.edittext.CleanEditText;
import com.ww.phone.R;
import com.ww.phone.bean.T_Order;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.PushHttp;

@SuppressLint({ "JavascriptInterface", "NewApi" })
public class WeiDianActivity extends MyActivity {
	private CleanEditText text;
	private Button add;
	private Activity mContext;
	// Overlay shown while the order save is in flight.
	private LinearLayout loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weidian);
		AndroidBug54971Workaround
				.assistActivity(findViewById(android.R.id.content));
		mContext = this;
		setTitle("会员充值");
		text = (CleanEditText) findViewById(R.id.text);
		add = (Button) findViewById(R.id.add);
		loading = (LinearLayout) findViewById(R.id.loading);

		// Shown every time the screen opens.
		showMessage("为了保障您的利益请您使用微店购买。");
		findViewById(R.id.goumai).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// A generic VIEW intent with an http URI, so whatever app handles web links opens
				// the page.
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri
						.parse("http://shop.example/i/item?wfr=c&ifr=itemdetail");
				intent.setData(uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.tip).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WebActivity.class);
				intent.putExtra("url",
						"https://articles.example/s/order-tip");
				startActivity(intent);
			}
		});
		add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a zero-length field is rejected before any network call; text made only of
				// spaces is still submitted.
				if (text.getText().length() > 0) {
					loading.setVisibility(View.VISIBLE);
					T_Order p = new T_Order();
					p.setOrderId(text.getText().toString());
					p.setStatus("dsh");
					p.setDesc(getOrderText());
					p.setChannel("weidian");
					p.setUser(BmobUser.getCurrentUser(T_User.class));
					// The save is asynchronous; the overlay is hidden in done for both success and
					// failure.
					p.save(new SaveListener<String>() {
						@Override
						public void done(String objectid, BmobException e) {
							loading.setVisibility(View.GONE);
							if (e == null) {
								showMessage("提交成功");
								// The admin is notified only after the order has been stored.
								PushHttp.push2User(mContext, "admin", "审核提醒",
										"您有一条新的微店订单需要审核", "ddsh");
							} else {
								// 401: the order number has already been submitted
								if (e.getErrorCode() == 401)
									showMessage("该订单号已存在");
								else
									showMessage("提交失败，请重试");
								Logger.info(e.getErrorCode() + "   "
										+ e.getMessage());
							}
						}
					});
				} else
					showMessage("请填写订单号");
			}
		});
	}

	// Builds the description from the current user, e.g. nick "n1" and objectId "x9" give
	// "利器会员：n1(x9)通过微店购买了会员。".
	public String getOrderText() {
		T_User user = BmobUser.getCurrentUser(T_User.class);
		StringBuffer sb = new StringBuffer();
		sb.append("利器会员：" + user.getNick() + "(" + user.getObjectId()
				+ ")通过微店购买了会员。");
		return sb.toString();
	}

}
