/*
 * Lists the groups owned by the signed-in user, newest first, by querying T_WXQ rows whose user
 * pointer matches the current user. A progress dialog covers the asynchronous query. On success,
 * the list gets a WxqMyAdapter, and the empty placeholder is shown only when zero rows come back.
 * On failure, a retry message appears and the list keeps no adapter.
 */
package com.ww.phone.activity.wxq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.wxq.adapter.WxqMyAdapter;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WXQ;
import com.ww.phone.util.AdvUtils;

import java.util.List;

/**
 * 我的群及审核状态
 */
public class WxqMyListActivity extends MyActivity {

	private ListView listView;
	private LinearLayout empty;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_mylist);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("我的群");
		listView = (ListView) findViewById(R.id.listView);
		empty = (LinearLayout) findViewById(R.id.empty);
		new AdvUtils().showBannerAd(this);

		showProgressDialog();
		BmobQuery<T_WXQ> bq = new BmobQuery<T_WXQ>();
		bq.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
		// The leading minus sorts by createdAt in descending order.
		bq.order("-createdAt");
		bq.findObjects(new FindListener<T_WXQ>() {
			@Override
			public void done(List<T_WXQ> object, BmobException e) {
				// The dialog is dismissed before either branch, so it closes on success and on
				// failure alike.
				hideProgressDialog();
				if (e == null) {
					listView.setAdapter(new WxqMyAdapter(WxqMyListActivity.this, object));
					empty.setVisibility(object.size() == 0 ? View.VISIBLE : View.GONE);
				} else {
					showMessage("加载失败，请重试");
				}
			}
		});
	}
}
